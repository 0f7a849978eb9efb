// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

/**
 * Records and prints a chat message locally; the game's version shows it in the in-game chat.
 */
public class EntityPlayerSP extends AbstractClientPlayer {
    public MovementInput field_71158_b = new MovementInput();
    public final List<String> chatMessages = new ArrayList<>();
    /** The chat messages the player sent to the server. */
    public final List<String> sentMessages = new ArrayList<>();
    private final Minecraft mc;

    public EntityPlayerSP(Minecraft mc, World world) {
        super(world, new GameProfile(null, mc.func_110432_I().func_111285_a()));
        this.mc = mc;
    }

    public void func_145747_a(IChatComponent message) {
        String text = message.func_150260_c();
        chatMessages.add(text);
        System.out.println("[CHAT] " + text);
    }

    /**
     * Records and prints the message; the game's version sends it to the server as a chat packet.
     */
    public void func_71165_d(String message) {
        sentMessages.add(message);
        System.out.println("[SENT] " + message);
    }

    public void func_71053_j() {
        mc.func_147108_a(null);
    }

    public void func_71004_bE() {
        field_70128_L = false;
    }
}
