package renviVik;

public class LoadException extends Exception {
}
