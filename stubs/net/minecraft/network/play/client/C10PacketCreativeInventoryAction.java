// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class C10PacketCreativeInventoryAction implements Packet {
    public C10PacketCreativeInventoryAction(int slotId, ItemStack stack) {
    }
}
