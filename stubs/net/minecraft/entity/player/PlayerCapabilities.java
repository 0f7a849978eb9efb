// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75100_b;
    private float flySpeed = 0.05F;

    public float func_75093_a() {
        return flySpeed;
    }

    public void func_75092_a(float speed) {
        this.flySpeed = speed;
    }
}
