package renviVik;

/** A module the module manager registers, whose static movement helpers hand on to {@link MovementUtil2}. */
public class MovementUtil extends Module3 {
    public static boolean isMoving() {
        return MovementUtil2.isMoving();
    }

    public static void setSpeed(float speed) {
        MovementUtil2.setSpeed(speed);
    }

    public static void setMotionSpeed(float speed) {
        MovementUtil2.setSpeed(speed);
    }
}
