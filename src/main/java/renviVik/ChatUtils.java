package renviVik;

/** Chat output under another name; see {@link ChatUtil}. */
public class ChatUtils extends ChatUtil {
}
