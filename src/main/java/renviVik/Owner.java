package renviVik;

public interface Owner {
}
