package renviVik;

public interface ObjectRef {
}
