// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public Entity field_72308_g;
    private BlockPos blockPos;

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
