package renviVik;

public interface Packet4 {
}
