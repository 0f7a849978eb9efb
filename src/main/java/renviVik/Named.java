package renviVik;

public interface Named {
}
