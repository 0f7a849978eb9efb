package renviVik;

public class KeyedException extends Setting3 {

	public String detail;

	public KeyedException(String name, String detail) {
		super(name);
		"  ".length();
		" ".length();
		this.detail = detail;
	}

}
