package renviVik;

public interface ThrowingFunction extends Resolvable {

	Object apply(MethodInvocation t) throws Throwable;

}
