// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class C10PacketCreativeInventoryAction implements Packet {
    private final ItemStack stack;

    public C10PacketCreativeInventoryAction(int slotId, ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack func_149625_d() {
        return stack;
    }
}
