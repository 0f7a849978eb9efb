// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.entity;

import net.minecraft.scoreboard.Team;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class Entity {
    private static int nextEntityId;
    private int entityId = nextEntityId++;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70128_L;
    public boolean field_70145_X;
    protected boolean field_70134_J;
    private final float width = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70143_R;
    public float field_70138_W = 0.5F;
    public Entity field_70154_o;
    public boolean inWater;
    public boolean inLava;
    private boolean sneaking;

    /**
     * Ignores the world, unlike the game's entity, which stores it and sets up its tracked data.
     */
    public Entity(World world) {
    }

    public int func_145782_y() {
        return entityId;
    }

    public void func_145769_d(int entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the class's simple name, where the game returns a custom name if one is set, or else
     * the translated entity name.
     */
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    public IChatComponent func_145748_c_() {
        return new ChatComponentText(func_70005_c_());
    }

    /**
     * Always null here; the game looks the entity up among the world scoreboard's teams.
     */
    public Team func_96124_cp() {
        return null;
    }

    /**
     * Recomputed on each call from the position, with a fixed width of 0.6, where the game returns
     * a stored box that moving and resizing keep up to date.
     */
    public AxisAlignedBB func_174813_aQ() {
        double w = width / 2.0F;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5, field_70161_v);
    }

    public EnumFacing func_174811_aO() {
        int i = (int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5) & 3;
        return new EnumFacing[] {EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.NORTH, EnumFacing.EAST}[i];
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public float func_70032_d(Entity entity) {
        double dx = field_70165_t - entity.field_70165_t, dy = field_70163_u - entity.field_70163_u, dz = field_70161_v - entity.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double func_70068_e(Entity entity) {
        double dx = field_70165_t - entity.field_70165_t, dy = field_70163_u - entity.field_70163_u, dz = field_70161_v - entity.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_174818_b(BlockPos pos) {
        double dx = pos.func_177958_n() - field_70165_t, dy = pos.func_177956_o() - field_70163_u, dz = pos.func_177952_p() - field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        field_70142_S = x;
        field_70137_T = y;
        field_70136_U = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_82149_j(Entity entity) {
        func_70080_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
    }

    public boolean func_70090_H() {
        return inWater;
    }

    public boolean func_180799_ab() {
        return inLava;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void func_70031_b(boolean sprinting) {
    }
}
