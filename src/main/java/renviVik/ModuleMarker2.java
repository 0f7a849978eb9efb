package renviVik;

import java.util.Random;

import net.minecraft.client.Minecraft;

/**
 * One of ParticleManager's particles: a dot that drifts across the window, turns back at its
 * edges and is drawn with a line to each near particle it is connected to.
 */
public class ModuleMarker2 {

    private static final Random RANDOM = new Random();

    public float x, y;
    public final float size;
    private float motionX, motionY;

    public ModuleMarker2(int x, int y) {
        this.x = x;
        this.y = y;
        this.size = 0.5F + RANDOM.nextFloat() * 1.5F;
        this.motionX = (RANDOM.nextFloat() - 0.5F) * 0.6F;
        this.motionY = (RANDOM.nextFloat() - 0.5F) * 0.6F;
    }

    /** Turns the particle back when it has left the window. */
    public void update() {
        Minecraft mc = Minecraft.func_71410_x();
        if (x < 0 || x > mc.field_71443_c) motionX = -motionX;
        if (y < 0 || y > mc.field_71440_d) motionY = -motionY;
    }

    public void move() {
        x += motionX;
        y += motionY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void connect(float otherX, float otherY) {
        RenderUtils.drawLine(x, y, otherX, otherY);
    }
}
