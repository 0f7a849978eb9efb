package renviVik;

public interface ModuleListener extends Advice {
}
