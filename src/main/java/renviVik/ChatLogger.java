package renviVik;

/** Chat output under another name (see {@link ChatUtil}); log and displayMessage print a line into the chat. */
public class ChatLogger extends ChatUtil {
    public static void log(String message) {
        print(message);
    }

    public static void displayMessage(String message) {
        print(message);
    }
}
