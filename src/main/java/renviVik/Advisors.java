package renviVik;

public interface Advisors {
    /**
     * A named advisor; its toString names it.
     */
    interface Qualified {
    }
}
