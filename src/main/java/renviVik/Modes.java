package renviVik;

/**
 * Holds the two-valued type that LegitAura switches on (its switch table is LegitAura$4).
 */
class Modes {

    enum Type {
        FIRST,
        SECOND
    }
}
