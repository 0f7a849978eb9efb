// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71069_bz = new Container(0);
    public Container field_71070_bA = field_71069_bz;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected boolean field_71083_bS;
    public int itemInUseCount;
    private final GameProfile gameProfile;

    public EntityPlayer(World world, GameProfile gameProfile) {
        super(world);
        this.gameProfile = gameProfile;
        // Slots 0 to 4 stay empty here, unlike the game's crafting slots.
        for (int i = 0; i < 45; i++) {
            int index = i < 5 ? -1 : i < 9 ? 36 + 8 - i : i < 36 ? i : i - 36;
            field_71069_bz.slots.add(new Slot(index < 0 ? null : field_71071_by, index));
        }
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    public boolean func_70608_bn() {
        return field_71083_bS;
    }

    public boolean func_71039_bw() {
        return itemInUseCount > 0;
    }

    public int func_71057_bx() {
        return itemInUseCount;
    }

    public void func_71034_by() {
        itemInUseCount = 0;
    }

    public void func_71038_i() {
    }

    /**
     * Copies the main and armor arrays whatever the flag; the game does so only on return from the
     * End or under keepInventory.
     */
    public void func_71049_a(EntityPlayer oldPlayer, boolean respawnFromEnd) {
        System.arraycopy(oldPlayer.field_71071_by.mainInventory, 0, field_71071_by.mainInventory, 0, field_71071_by.mainInventory.length);
        System.arraycopy(oldPlayer.field_71071_by.field_70460_b, 0, field_71071_by.field_70460_b, 0, field_71071_by.field_70460_b.length);
    }
}
