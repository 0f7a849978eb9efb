package renviVik;

public interface MapFactory {
}
