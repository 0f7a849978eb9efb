package renviVik;

/**
 * Carries a MemberInfo out as an unchecked exception.
 */
public class MemberInfoCopy extends RuntimeException {

    public MemberInfoCopy(MemberInfo info) {
        super(String.valueOf(info), info.getCause());
    }
}
