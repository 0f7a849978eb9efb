package renviVik;

public interface Listener2 {
}
