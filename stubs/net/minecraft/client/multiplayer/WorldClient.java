// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WorldClient extends World {
    public void func_73027_a(int entityId, Entity entity) {
        entity.func_145769_d(entityId);
        field_72996_f.add(entity);
    }

    public Entity func_73028_b(int entityId) {
        for (Entity entity : field_72996_f) {
            if (entity.func_145782_y() == entityId) {
                field_72996_f.remove(entity);
                return entity;
            }
        }
        return null;
    }
}
