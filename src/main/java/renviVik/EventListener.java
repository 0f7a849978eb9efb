package renviVik;

public interface EventListener {
    void onStart(MemberInfo context);

    void onFinish(MemberInfo context);

    void onFail(MemberInfo context);
}
