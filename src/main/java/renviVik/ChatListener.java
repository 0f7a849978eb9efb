package renviVik;

/**
 * Told the name the listener is registered under.
 */
public interface ChatListener {
    void onChatMessage(String source);
}
