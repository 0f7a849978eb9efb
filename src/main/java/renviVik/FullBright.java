/*
 * Brightens the view while this module or XRayModule is enabled: on each update event the
 * lowercased mode setting picks either stepping mc.field_71474_y.field_74333_Y upward or
 * reapplying a Potion.field_76439_r effect to mc.field_71439_g. When both modules are off, the
 * value kept by saveGamma is written back. The setting takes its arguments from a static string
 * table. The static initializer builds that table after an MD5 check of IntegrityCheckedClass: it
 * splits the stack-trace file name, decodes six entries and reverses their order.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

@ModuleInfo(name = "Fullbright", description = "Allows you to see in the dark.", category = ModuleCategory.RENDER)
public class FullBright extends Module3 {

    /**
     * Instance fields initialize after the static block, so strings already holds the decoded,
     * reversed entries here; strings[0] is the value shiftDecrypt produced into index 5.
     */
    private final ModuleSettings settings = new ModuleSettings(strings[0], new String[] {
            strings[1], strings[2]
    }, strings[3]);

    /**
     * -1.0F is the sentinel for "nothing saved", checked by both restoreGamma and onUpdate.
     */
    private float savedGamma = -1.0F;

    @Override
    public void saveGamma() {
        this.savedGamma = mc.field_71474_y.field_74333_Y;
    }

    @Override
    public void restoreGamma() {
        // Clearing the sentinel afterwards makes a repeated call a no-op instead of writing the
        // same value again.
        if (this.savedGamma == -1.0F)
            return;

        mc.field_71474_y.field_74333_Y = this.savedGamma;
        this.savedGamma = -1.0F;

        // Also drops the effect that mode index 1 keeps reapplying.
        mc.field_71439_g.func_70618_n(Potion.field_76439_r.field_76415_H);
    }

    @EventHandler
    public void onUpdate(ClassIntegrityVerifier event) {
        if (!this.isEnabled() && !ModuleManager.findByClass(XRayModule.class).isEnabled()) {
            if (this.savedGamma != -1.0F) {
                // Unlike restoreGamma, this path leaves any applied potion effect in place.
                mc.field_71474_y.field_74333_Y = this.savedGamma;
                this.savedGamma = -1.0F;
            }
        } else {
            // Lowercasing means strings[4] and strings[5] only match if they are lowercase
            // themselves.
            final String mode = this.settings.value.toLowerCase();
            // the mode is matched by its hash first, then against the decrypted mode names
            int modeIndex = -1;
            switch (mode.hashCode()) {
                case -820818432:
                    if (mode.equals(strings[5])) {
                        modeIndex = 1;
                    }
                    break;
                case 98120615:
                    if (mode.equals(strings[4])) {
                        modeIndex = 0;
                    }
                    break;
                default:
                    break;
            }
            switch (modeIndex) {
                case 0: {
                    // Checking before incrementing lets the value overshoot by less than one: from
                    // 100.5 it steps to 101.5, and then it stays there.
                    if (mc.field_71474_y.field_74333_Y <= 100f) {
                        mc.field_71474_y.field_74333_Y++;
                    }
                    break;
                }
                case 1: {
                    // Reapplied on every update with duration 1 and amplifier 1, so the effect
                    // lasts only while updates keep arriving.
                    mc.field_71439_g.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 1, 1));
                    break;
                }
                default:
                    break;
            }
        }
    }

    private static String[] strings;
    private static String[] encryptedStrings;

    static {
        // Runs first, so a hash mismatch aborts initialization before any entry is decoded.
        verifyIntegrity();
        // the encrypted strings and their keys are stored in the source file name
        encryptedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[6];
        decryptStrings();
        // Reversal moves each decoded value to index 5 minus its slot, which is why the mode
        // checks compare against strings[4] and strings[5].
        reverseStrings();
    }

    /**
     * Each pair is nulled right after decoding, so this can run only once per class load.
     */
    private static void decryptStrings() {
        strings[5] = shiftDecrypt(encryptedStrings[0], encryptedStrings[1]);
        encryptedStrings[0] = null;
        encryptedStrings[1] = null;
        strings[4] = xorCharSequences(encryptedStrings[2], encryptedStrings[3]);
        encryptedStrings[2] = null;
        encryptedStrings[3] = null;
        strings[3] = xorCharSequences(encryptedStrings[4], encryptedStrings[5]);
        encryptedStrings[4] = null;
        encryptedStrings[5] = null;
        strings[2] = xorDecrypt(encryptedStrings[6], encryptedStrings[7]);
        encryptedStrings[6] = null;
        encryptedStrings[7] = null;
        strings[1] = xorCharSequences(encryptedStrings[8], encryptedStrings[9]);
        encryptedStrings[8] = null;
        encryptedStrings[9] = null;
        strings[0] = xorDecrypt(encryptedStrings[10], encryptedStrings[11]);
        encryptedStrings[10] = null;
        encryptedStrings[11] = null;
    }

    /**
     * Repeats the key cyclically; the output has the input's length, and an empty key divides by
     * zero.
     */
    private static String xorDecrypt(final String string, final String key) {
        final char[] stringArray = string.toCharArray();
        final char[] keyArray = key.toCharArray();
        final char[] arrayToDecrypt = stringArray;
        final char[] decryptedArray = new char[arrayToDecrypt.length];
        int i = 0;
        while (i < arrayToDecrypt.length) {
            decryptedArray[i] = (char)(arrayToDecrypt[i] ^ keyArray[i % keyArray.length]);
            ++i;
        }
        return new String(decryptedArray);
    }

    /**
     * Every char is lowered by the key's char sum plus twice its length, wrapping modulo 65536: a
     * key of chars 1 and 2 lowers each char by 3 + 2 + 2 = 7.
     */
    private static String shiftDecrypt(final String string, final String key) {
        long lImp = 0L;
        for (final char k : key.toCharArray()) {
            lImp += k;
        }
        lImp += key.length();
        final StringBuilder sb = new StringBuilder();
        for (final char c : string.toCharArray()) {
            sb.append((char)(c - lImp - key.length()));
        }
        return sb.toString();
    }

    private static String xorCharSequences(final CharSequence cs1, final CharSequence cs2) {
        final char[] charArray = cs1.toString().toCharArray();
        final char[] charArray2 = cs2.toString().toCharArray();
        final char[] array = charArray;
        final char[] b = new char[array.length];
        int i = 0;
        while (i < array.length) {
            b[i] = (char)(array[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(b);
    }

    /**
     * Calling it a second time would restore the original order and break the mode lookup.
     */
    public static void reverseStrings() {
        final String[] reversed = new String[strings.length];
        int i = 0;
        int j = strings.length - 1;
        while (j >= 0) {
            reversed[i] = strings[j];
            i++;
            j--;
        }
        strings = reversed;
    }

    // Aborts class loading when the MD5 of IntegrityCheckedClass's bytecode does not match
    private static void verifyIntegrity() {
        try {
            try {
                final Class<?> clazz = IntegrityCheckedClass.class;
                final InputStream inputStream = clazz.getResourceAsStream("/" + IntegrityCheckedClass.class.getName().replace('.', '/') + ".class");
                final byte[] byteArray = new byte[1024];
                final MessageDigest md = MessageDigest.getInstance("MD5");
                while (true) {
                    // A read of 0 bytes just loops again; only -1 ends the stream.
                    final int arrayElement = inputStream.read(byteArray);
                    if (arrayElement > 0) {
                        md.update(byteArray, 0, arrayElement);
                    }
                    if (arrayElement == -1) {
                        break;
                    }
                }
                inputStream.close();
                final byte[] digest = md.digest();
                final String expectedHash = "22DC4E1E0C19AD2BD4A612367DF57FFB";
                final String hexString = DatatypeConverter.printHexBinary(digest);
                if (!hexString.equals(expectedHash)) {
                    // A bare Throwable is not an Exception, so it skips the inner catch and
                    // reaches the outer one.
                    throw new Throwable("THWJad");
                }
            } catch (Exception ex) {
                // Read failures, or a missing resource making inputStream null, are printed only,
                // and loading continues.
                ex.printStackTrace();
                return;
            }
        } catch (Throwable thrown) {
            // Escaping the static initializer, this makes the class fail to initialize.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable passes through unchanged.
        throw (T) thrown;
    }

}
