package renviVik;

public interface Expression {
    /**
     * A named part of an expression path; its toString names it.
     */
    interface Qualified {
    }
}
