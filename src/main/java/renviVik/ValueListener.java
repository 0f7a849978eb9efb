package renviVik;

public interface ValueListener extends Listener2
{
	boolean matches(Object object);

	void setProperty(Object object, String value) throws ClientException2;
}
