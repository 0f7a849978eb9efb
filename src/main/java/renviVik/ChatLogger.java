package renviVik;

/** Chat output under another name (see {@link ChatUtil}); log prints a line into the chat. */
public class ChatLogger extends ChatUtil {
    public static void log(String message) {
        print(message);
    }
}
