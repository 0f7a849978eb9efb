package renviVik;

/** Joining command words under another name; see {@link StringArrayUtil}. */
public class StringDecoder extends StringArrayUtil {
}
