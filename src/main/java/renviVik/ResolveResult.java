package renviVik;

public interface ResolveResult {
}
