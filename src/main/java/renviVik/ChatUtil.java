package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

/** Prints lines into the game's chat, or sends them as the player's chat message. */
public class ChatUtil {
    public static void print(String message) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g != null) {
            mc.field_71439_g.func_145747_a(new ChatComponentText(message));
        }
    }

    /** Sends the words as the player's chat message. */
    public static void displayMessage(String message) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g != null) {
            mc.field_71439_g.func_71165_d(message);
        }
    }

    public static void displayChatMessage(String message) {
        print(message);
    }
}
