package renviVik;

public interface ModuleMarker3
extends Marker2 {
}
