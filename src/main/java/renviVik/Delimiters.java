package renviVik;

/**
 * Variable delimiters.
 */
public interface Delimiters {
    public final static Delimiters DEFAULT = new Delimiters() {
        @Override
        public String getOpen() {
            return "#{";
        }

        @Override
        public String getClose() {
            return "}";
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    };

    boolean isEnabled();

    String getOpen();

    String getClose();
}
