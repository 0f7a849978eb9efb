package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

/** Prints lines into the game's chat. */
public class ChatUtil {
    public static void print(String message) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g != null) {
            mc.field_71439_g.func_145747_a(new ChatComponentText(message));
        }
    }

    public static void displayMessage(String message) {
        print(message);
    }

    public static void displayChatMessage(String message) {
        print(message);
    }
}
