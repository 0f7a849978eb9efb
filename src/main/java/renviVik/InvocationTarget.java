package renviVik;

public interface InvocationTarget {
}
