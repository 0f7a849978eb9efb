package renviVik;

/** The move event: handlers set the motion the player moves by and whether it stops at edges (safe walk). */
public class Event extends IntegrityCheck {
    private double x;
    private double y;
    private double z;
    private boolean safeWalk;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setSafeWalk(boolean safeWalk) {
        this.safeWalk = safeWalk;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public boolean isSafeWalk() {
        return safeWalk;
    }
}
