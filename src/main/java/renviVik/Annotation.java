package renviVik;

public interface Annotation {
}
