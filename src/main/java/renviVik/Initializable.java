package renviVik;

public interface Initializable {
    void initPreferences();
}
