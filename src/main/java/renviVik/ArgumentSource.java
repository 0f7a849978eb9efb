package renviVik;

public interface ArgumentSource extends ValueSupplier {
	Object[] getArgs();
}
