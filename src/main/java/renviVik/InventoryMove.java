package renviVik;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

@ModuleInfo(name = "InventoryMove", description = "Allows you to walk while viewing a menu.", category = ModuleCategory.MOVEMENT)
public class InventoryMove
        extends Module3 {
    private static String[] strings;
    private static String[] encryptedParts;
    /**
     * The static block has already filled strings by the time any instance field is initialized,
     * so these reads see decoded values.
     */
    public final BooleanSetting menuWalkValue = new BooleanSetting(strings[0], false);
    public final BooleanSetting chatWalkValue = new BooleanSetting(strings[1], false);

    public InventoryMove() {
        // Registered with no aliases. The command keeps this instance so it can flip its settings.
        ClientMain.instance.configManager.register(new InventoryMoveCommand(this, strings[2], null));
    }

    @EventHandler
    public void onUpdate(ClassIntegrityVerifier event) {
        // Skipped while a GuiChat or GuiIngameMenu screen is open or ControllerControl is enabled.
        // Otherwise each of the six bindings is set from func_100015_a on that same binding, every
        // update.
        if (this.isEnabled() && InventoryMove.mc.field_71439_g != null && !(InventoryMove.mc.field_71462_r instanceof GuiChat) && !(InventoryMove.mc.field_71462_r instanceof GuiIngameMenu) && !ModuleManager.findByClass(ControllerControl.class).isEnabled()) {
            MinecraftReflection.setKeyBindState(InventoryMove.mc.field_71474_y.field_74351_w, GameSettings.func_100015_a(InventoryMove.mc.field_71474_y.field_74351_w));
            MinecraftReflection.setKeyBindState(InventoryMove.mc.field_71474_y.field_74368_y, GameSettings.func_100015_a(InventoryMove.mc.field_71474_y.field_74368_y));
            MinecraftReflection.setKeyBindState(InventoryMove.mc.field_71474_y.field_74366_z, GameSettings.func_100015_a(InventoryMove.mc.field_71474_y.field_74366_z));
            MinecraftReflection.setKeyBindState(InventoryMove.mc.field_71474_y.field_74370_x, GameSettings.func_100015_a(InventoryMove.mc.field_71474_y.field_74370_x));
            MinecraftReflection.setKeyBindState(InventoryMove.mc.field_71474_y.field_74314_A, GameSettings.func_100015_a(InventoryMove.mc.field_71474_y.field_74314_A));
            MinecraftReflection.setKeyBindState(InventoryMove.mc.field_71474_y.field_151444_V, GameSettings.func_100015_a(InventoryMove.mc.field_71474_y.field_151444_V));
        }
    }

    @Override
    public String getTag() {
        // Returns null, not a string, when menuWalkValue is off.
        return (Boolean) this.menuWalkValue.get() ? strings[3] : null;
    }

    /**
     * Each part is set to null once read, so this can run only once. A second call would pass null
     * to the decoders.
     */
    private static void decryptStrings() {
        String text = encryptedParts[0];
        encryptedParts[0] = null;
        String key = encryptedParts[1];
        encryptedParts[1] = null;
        strings[3] = decodeXorBuilder(text, key);
        text = encryptedParts[2];
        encryptedParts[2] = null;
        key = encryptedParts[3];
        encryptedParts[3] = null;
        strings[2] = decodeXorSequence(text, key);
        text = encryptedParts[4];
        encryptedParts[4] = null;
        key = encryptedParts[5];
        encryptedParts[5] = null;
        strings[1] = decodeXorChars(text, key);
        text = encryptedParts[6];
        encryptedParts[6] = null;
        key = encryptedParts[7];
        encryptedParts[7] = null;
        strings[0] = decodeXorBuilder(text, key);
    }

    static {
        // The encrypted string data is carried in the class's source file name
        Exception e = new Exception();
        // getStackTrace()[0] is the frame of this static initializer, so the file name read here
        // is this class's own. If the class carries no source file name, getFileName returns null,
        // the split below throws, and class initialization fails.
        StackTraceElement element = e.getStackTrace()[0];
        String fileName = element.getFileName();
        // The name must split on U+205F into at least eight pieces, read as four text/key pairs.
        // With fewer pieces, decryptStrings throws ArrayIndexOutOfBoundsException.
        encryptedParts = fileName.split("\u205f");
        strings = new String[4];
        decryptStrings();
        // This must run after decryptStrings, which fills indices from the top down. Reversing
        // maps pair 0-1 to strings[0], pair 2-3 to strings[1], and so on. A second call would swap
        // every setting and tag name.
        reverseStrings();
    }

    /**
     * The key repeats cyclically over the text: with a 5-char text and a 2-char key, the key
     * indices run 0,1,0,1,0. The output is always as long as the text. An empty key makes the
     * modulo throw ArithmeticException.
     */
    private static String decodeXorBuilder(String text, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append((char) (text.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return builder.toString();
    }

    /**
     * Gives the same result as decodeXorBuilder for the same inputs; only the buffer differs.
     */
    private static String decodeXorChars(String text, String key) {
        char[] textChars = text.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[textChars.length];
        for (int i = 0; i < textChars.length; i++) {
            result[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(result);
    }

    /**
     * Same XOR as decodeXorBuilder; both CharSequence inputs are converted with toString first.
     */
    private static String decodeXorSequence(CharSequence text, CharSequence key) {
        char[] textChars = text.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] result = new char[textChars.length];
        for (int i = 0; i < textChars.length; i++) {
            result[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(result);
    }

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int j = 0;
        for (int i = strings.length - 1; i >= 0; i--) {
            reversed[j] = strings[i];
            j++;
        }
        strings = reversed;
    }

    static class InventoryMoveCommand extends Command {
        final InventoryMove module;
        private static String[] strings;
        private static String[] encryptedParts;

        static {
            // The encrypted string data is carried in the class's source file name
            Exception e = new Exception();
            StackTraceElement element = e.getStackTrace()[0];
            String fileName = element.getFileName();
            // This initializer needs at least 26 pieces from its own file name, for thirteen
            // text/key pairs.
            encryptedParts = fileName.split("\u205f");
            // After reversal, pair 0-1 (decoded into strings[12]) lands at strings[0], the first
            // subcommand name, and pair 24-25 lands at strings[12], the syntax hint.
            strings = new String[13];
            decryptStrings();
            reverseStrings();
        }

        InventoryMoveCommand(InventoryMove module, String name, String[] aliases) {
            super(name, aliases);
            this.module = module;
        }

        @Override
        public void onCommand(String[] args) {
            // Only args[1] is inspected, case-insensitively, and anything after it is ignored.
            // Fewer than two args, or no match, prints the syntax hint.
            if (args.length > 1) {
                if (args[1].equalsIgnoreCase(strings[0])) {
                    // The toggle comes first so the chat line reports the new value.
                    this.module.menuWalkValue.set(!(Boolean) this.module.menuWalkValue.get());
                    this.chat(strings[1] + ((Boolean) this.module.menuWalkValue.get() ? strings[2] : strings[3]) + strings[4]);
                    this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[5]), 1.0f));
                    return;
                }
                if (args[1].equalsIgnoreCase(strings[6])) {
                    // Same order as the other branch: flip first, then report and play the sound.
                    this.module.chatWalkValue.set(!(Boolean) this.module.chatWalkValue.get());
                    this.chat(strings[7] + ((Boolean) this.module.chatWalkValue.get() ? strings[8] : strings[9]) + strings[10]);
                    this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[11]), 1.0f));
                    return;
                }
            }
            this.chatSyntax(strings[12]);
        }

        private static void decryptStrings() {
            String text = encryptedParts[0];
            encryptedParts[0] = null;
            String key = encryptedParts[1];
            encryptedParts[1] = null;
            strings[12] = decodeSum(text, key);
            text = encryptedParts[2];
            encryptedParts[2] = null;
            key = encryptedParts[3];
            encryptedParts[3] = null;
            strings[11] = decodeXorChars(text, key);
            text = encryptedParts[4];
            encryptedParts[4] = null;
            key = encryptedParts[5];
            encryptedParts[5] = null;
            strings[10] = decodeXorBuilder(text, key);
            text = encryptedParts[6];
            encryptedParts[6] = null;
            key = encryptedParts[7];
            encryptedParts[7] = null;
            strings[9] = decodeSum(text, key);
            text = encryptedParts[8];
            encryptedParts[8] = null;
            key = encryptedParts[9];
            encryptedParts[9] = null;
            strings[8] = decodeXorSequence(text, key);
            text = encryptedParts[10];
            encryptedParts[10] = null;
            key = encryptedParts[11];
            encryptedParts[11] = null;
            strings[7] = decodeXorSequence(text, key);
            text = encryptedParts[12];
            encryptedParts[12] = null;
            key = encryptedParts[13];
            encryptedParts[13] = null;
            strings[6] = decodeXorSequence(text, key);
            text = encryptedParts[14];
            encryptedParts[14] = null;
            key = encryptedParts[15];
            encryptedParts[15] = null;
            strings[5] = decodeXorBuilder(text, key);
            text = encryptedParts[16];
            encryptedParts[16] = null;
            key = encryptedParts[17];
            encryptedParts[17] = null;
            strings[4] = decodeSum(text, key);
            text = encryptedParts[18];
            encryptedParts[18] = null;
            key = encryptedParts[19];
            encryptedParts[19] = null;
            strings[3] = decodeXorSequence(text, key);
            text = encryptedParts[20];
            encryptedParts[20] = null;
            key = encryptedParts[21];
            encryptedParts[21] = null;
            strings[2] = decodeXorSequence(text, key);
            text = encryptedParts[22];
            encryptedParts[22] = null;
            key = encryptedParts[23];
            encryptedParts[23] = null;
            strings[1] = decodeXorSequence(text, key);
            text = encryptedParts[24];
            encryptedParts[24] = null;
            key = encryptedParts[25];
            encryptedParts[25] = null;
            strings[0] = decodeXorChars(text, key);
        }

        private static String decodeXorBuilder(String text, String key) {
            char[] keyChars = key.toCharArray();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                builder.append((char) (text.charAt(i) ^ keyChars[i % keyChars.length]));
            }
            return builder.toString();
        }

        private static String decodeXorChars(String text, String key) {
            char[] textChars = text.toCharArray();
            char[] keyChars = key.toCharArray();
            char[] result = new char[textChars.length];
            for (int i = 0; i < textChars.length; i++) {
                result[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
            }
            return new String(result);
        }

        // Shifts every character down by the key's character sum plus twice its length
        private static String decodeSum(String text, String key) {
            long keySum = 0L;
            for (char c : key.toCharArray()) {
                keySum += (long) c;
            }
            keySum += (long) key.length();
            StringBuilder builder = new StringBuilder();
            for (char c : text.toCharArray()) {
                // The arithmetic is done in long and then truncated to char, so it wraps modulo
                // 65536. Example: key "ab" gives 97+98+2*2 = 199, so a char of value 300 decodes
                // to 101.
                builder.append((char) (int) (c - keySum - key.length()));
            }
            return builder.toString();
        }

        private static String decodeXorSequence(CharSequence text, CharSequence key) {
            char[] textChars = text.toString().toCharArray();
            char[] keyChars = key.toString().toCharArray();
            char[] result = new char[textChars.length];
            for (int i = 0; i < textChars.length; i++) {
                result[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
            }
            return new String(result);
        }

        public static void reverseStrings() {
            String[] reversed = new String[strings.length];
            int j = 0;
            for (int i = strings.length - 1; i >= 0; i--) {
                reversed[j] = strings[i];
                j++;
            }
            strings = reversed;
        }
    }

}
