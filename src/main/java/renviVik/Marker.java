package renviVik;

public interface Marker {

}
