package renviVik;

public interface ClassSupplier {
  Class<?> getTargetClass();
}
