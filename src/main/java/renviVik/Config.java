package renviVik;

/** Movement helpers under another name (see {@link MovementUtil2}), and the switches the menu buttons flip. */
public class Config extends MovementUtil2 {
    public static boolean enabled;
    public static boolean toggled;
    public static boolean soundEnabled;
    public static boolean rainbowEnabled;

    /** Whether the player is moving. */
    public static boolean isEnabled() {
        return isMoving();
    }
}
