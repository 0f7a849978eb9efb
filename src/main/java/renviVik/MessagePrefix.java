package renviVik;

/** Player names as the friend list keeps them. */
class MessagePrefix {
    /** The name without its colour and format codes. */
    static String format(String name) {
        return name.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
