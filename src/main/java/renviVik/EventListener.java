package renviVik;

public interface EventListener {
    void onStart(ErrorContext context);

    void onFinish(ErrorContext context);

    void onFail(ErrorContext context);
}
