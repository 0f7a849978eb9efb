package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiGameOver;

@ModuleInfo(name="Ghost", description="Allows you to walk around after dying.", category=ModuleCategory.EXPLOIT)
public class GhostModule extends Module {
    private boolean respawnPending;
    private static String[] decoded;
    private static String[] parts;

    static {
        " ".length();
        Exception exception = new Exception();
        "  ".length();
        StackTraceElement[] stackTrace = exception.getStackTrace();
        " ".length();
        // Frame 0 is this static initializer, so the file name read below belongs to this class's
        // own source file.
        StackTraceElement stackTraceElement = stackTrace[0];
        " ".length();
        // The encoded text and its key are carried in the source file name
        String[] fileNameParts = stackTraceElement.getFileName().split("\u205f");
        "   ".length();
        parts = fileNameParts;
        decoded = new String[" ".length()];
        " ".length();
        GhostModule.decodeStrings();
        " ".length();
        GhostModule.reverseStrings();
    }

    public GhostModule() {
        "   ".length();
    }

    @EventHandler
    public void onPlayerUpdate(UpdateEvent event) {
        "   ".length();
        if (this.getState()) {
            "   ".length();
            if (mc.field_71462_r instanceof GuiGameOver) {
                "  ".length();
                mc.func_147108_a(null);
                " ".length();
                mc.field_71439_g.field_70128_L = false;
                "   ".length();
                mc.field_71439_g.func_70606_j(20.0f);
                "   ".length();
                // Passes the player's current coordinates, so the position stays the same.
                mc.field_71439_g.func_70634_a(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
                " ".length();
                // 0xB0 ^ 0xB1 is 1, so this sets the flag to true, marking that onDisable still
                // owes a respawn.
                this.respawnPending = (0xB0 ^ 0xB1) != 0;
                " ".length();
                ChatLogger.displayChatMessage(decoded[0]);
            }
        }
    }

    @Override
    public void onDisable() {
        " ".length();
        // The respawn call runs only after a game-over screen was dismissed here, so disabling
        // without a death does nothing.
        if (this.respawnPending) {
            "   ".length();
            mc.field_71439_g.func_71004_bE();
            " ".length();
            // "".length() is 0, so the flag resets to false and a second disable does not repeat
            // the call.
            this.respawnPending = "".length() != 0;
        }
    }

    private static void decodeStrings() {
        String[] target = decoded;
        "   ".length();
        String string = parts[0];
        "   ".length();
        // The slots are cleared once read, so the array holds only nulls after decoding.
        GhostModule.parts[0] = null;
        "  ".length();
        String key = GhostModule.parts[0x2C ^ 0x2D];
        "   ".length();
        GhostModule.parts[0x8E ^ 0x8F] = null;
        "  ".length();
        target[0] = GhostModule.xor(string, key);
    }

    // XORs each character with the key, repeating the key as needed
    private static String xor(CharSequence charSequence, CharSequence keySequence) {
        "   ".length();
        char[] chars = charSequence.toString().toCharArray();
        "  ".length();
        char[] key = keySequence.toString().toCharArray();
        char[] result = new char[chars.length];
        int i = 0;
        while (i < chars.length) {
            // The key repeats: with a 3-character key, index 4 uses key[1]. An empty key makes i %
            // 0 throw ArithmeticException.
            result[i] = (char)(chars[i] ^ key[i % key.length]);
            ++i;
        }
        " ".length();
        return new String(result);
    }

    public static void reverseStrings() {
        " ".length();
        String[] reversed = new String[decoded.length];
        int index = 0;
        "   ".length();
        // 0x6A ^ 0x6B is 1, so this starts at the last index.
        int i = decoded.length - (0x6A ^ 0x6B);
        while (i >= 0) {
            "   ".length();
            reversed[index] = decoded[i];
            ++index;
            --i;
        }
        " ".length();
        decoded = reversed;
    }

}
