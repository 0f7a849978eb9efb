package renviVik;

public interface Renderable {
}
