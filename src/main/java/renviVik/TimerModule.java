package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

@ModuleInfo(name = "Timer", description = "Changes the speed of basically everything.", category = ModuleCategory.WORLD)
public class TimerModule extends Module3 {
    private final FloatSetting timerSetting;

    public TimerModule() {
        // Default 2.0 with bounds 0.1 and 10.0.
        this.timerSetting = new FloatSetting(strings[0], 2.0f, 0.1f, 10.0f);
        final CommandManager cm = ClientMain.instance.commandManager;
        cm.register(new TimerCommand(this, strings[1], null));
    }

    @Override
    public void onTick() {
        if (TimerModule.mc.field_71439_g == null) {
            return;
        }
        // Puts the game timer back to normal speed every tick; the UpdateEvent handler reapplies
        // the setting while the module is enabled.
        MinecraftReflection.setTimerFloat(1.0f);
    }

    @EventHandler
    public void onEvent(final UpdateEvent event) {
        // When disabled, nothing overrides the reset from onTick.
        if (!this.isEnabled()) {
            return;
        }
        final float timerValue = timerSetting.getValue();
        MinecraftReflection.setTimerFloat(timerValue);
    }

    /**
     * Package-level access for TimerCommand, which lives outside this class.
     */
    static FloatSetting getTimerSetting(final TimerModule timerModule) {
        return timerModule.timerSetting;
    }

    private static String[] strings;

    private static String[] keys;

    static {
        // Runs before the string parts are read, so a failed check stops initialization before any
        // string is built.
        verifyClassIntegrity();
        // the encoded string parts are carried in the class's source file name
        keys = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[2];
        // decryptStrings must run before reverseStrings: the slot it writes is mirrored
        // afterwards, so its index 1 becomes strings[0].
        decryptStrings();
        reverseStrings();
    }

    private static void decryptStrings() {
        final String[] array = strings;
        final String s = keys[0];
        // Each key part is nulled once read, so decoding works only once per class load, and fewer
        // than four parts fails initialization.
        keys[0] = null;
        final String s2 = keys[1];
        keys[1] = null;
        array[1] = decryptShift(s, s2);
        final String[] array2 = strings;
        final String s3 = keys[2];
        keys[2] = null;
        final String s4 = keys[3];
        keys[3] = null;
        array2[0] = xorDecrypt(s3, s4);
    }

    /**
     * Output is as long as cs and the key repeats cyclically; an empty key with a non-empty cs
     * throws ArithmeticException from % 0. The same call also reverses the XOR.
     */
    private static String xorDecrypt(final CharSequence cs, final CharSequence cs2) {
        final char[] charArray = cs.toString().toCharArray();
        final char[] charArray2 = cs2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }

    /**
     * Each char of s is lowered by the key's char sum plus twice its length, wrapping modulo
     * 65536. For key "ab": 97 + 98 + 2 + 2 = 199. An empty key leaves s unchanged.
     */
    private static String decryptShift(final String s, final String s2) {
        long n = 0L;
        final char[] charArray;
        final int length = (charArray = s2.toCharArray()).length;
        for (int i = 0; i < length; ++i) {
            final char c = charArray[i];
            n += c;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2;
        final int length2 = (charArray2 = s.toCharArray()).length;
        int j = 0;
        while (j < length2) {
            final char c2 = charArray2[j];
            sb.append((char)(c2 - n - s2.length()));
            ++j;
        }
        return sb.toString();
    }

    // compares the MD5 of another class file against a fixed hash
    private static void verifyClassIntegrity() {
        try {
            try {
                final Class<?> clazz = FloatSettingEvent.class;
                // A missing resource yields a null stream, and the resulting NullPointerException,
                // like any I/O or digest error, is only printed, so class loading goes on.
                final InputStream resourceAsStream = clazz.getResourceAsStream("/" + clazz.getName().replace('.', '/') + ".class");
                final byte[] array = new byte[1024];
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                resourceAsStream.close();
                final byte[] digest = instance.digest();
                final String printHexBinary = DatatypeConverter.printHexBinary(digest);
                if (!printHexBinary.equals("71360592E246AA9248E93324127D45CC")) {
                    // A plain Throwable is not an Exception, so the inner handler lets it pass and
                    // the outer one rethrows it, failing initialization of TimerModule.
                    throw new Throwable("BZPU");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reverses slot order in place of the array reference: with n slots, index i moves to n - 1 -
     * i.
     */
    public static void reverseStrings() {
        final String[] array = new String[strings.length];
        int n = 0;
        for (int i = strings.length - 1; i >= 0; --i, ++n) {
            array[n] = strings[i];
        }
        strings = array;
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}

class TimerCommand extends Command {
    final TimerModule timerModule;

    private static String[] commandStrings;

    private static String[] commandKeys;

    static {
        // the encoded string parts are carried in the class's source file name
        commandKeys = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        commandStrings = new String[7];
        decryptCommandStrings();
        // After this, commandStrings[i] holds what decryptCommandStrings wrote to index 6 - i.
        reverseCommandStrings();
    }

    TimerCommand(final TimerModule timerModule, final String name, final String[] aliases) {
        super(name, aliases);
        this.timerModule = timerModule;
    }

    @Override
    public void onCommand(final String[] array) {
        // array[1] is the subcommand, matched ignoring case; array[2] carries the value.
        if (array.length > 1 && array[1].equalsIgnoreCase(commandStrings[0])) {
            if (array.length > 2) {
                try {
                    final float float1;
                    // Only zero and negative values are refused here; anything else parseable goes
                    // straight to the setting.
                    if ((float1 = Float.parseFloat(array[2])) <= 0.0f) {
                        this.sendError(commandStrings[1]);
                        return;
                    }
                    TimerModule.getTimerSetting(timerModule).setValue(float1);
                    this.sendError(commandStrings[2] + float1 + commandStrings[3]);
                    this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(commandStrings[4]), 1.0f));
                    return;
                }
                catch (NumberFormatException ex) {
                    // A value that isn't a float shows usage instead of an error.
                    this.sendUsage();
                    return;
                }
            }
            // Matching subcommand but no value given.
            this.sendMessage(commandStrings[5]);
            return;
        }
        this.sendMessage(commandStrings[6]);
    }

    private static void decryptCommandStrings() {
        final String[] array = commandStrings;
        final String s = commandKeys[0];
        commandKeys[0] = null;
        final String s2 = commandKeys[1];
        commandKeys[1] = null;
        array[6] = decryptShift(s, s2);
        final String[] array2 = commandStrings;
        final String s3 = commandKeys[2];
        commandKeys[2] = null;
        final String s4 = commandKeys[3];
        commandKeys[3] = null;
        array2[5] = decryptShift(s3, s4);
        final String[] array3 = commandStrings;
        final String s5 = commandKeys[4];
        commandKeys[4] = null;
        final String s6 = commandKeys[5];
        commandKeys[5] = null;
        array3[4] = xorDecryptText(s5, s6);
        final String[] array4 = commandStrings;
        final String s7 = commandKeys[6];
        commandKeys[6] = null;
        final String s8 = commandKeys[7];
        commandKeys[7] = null;
        array4[3] = xorDecryptSequences(s7, s8);
        final String[] array5 = commandStrings;
        final String s9 = commandKeys[8];
        commandKeys[8] = null;
        final String s10 = commandKeys[9];
        commandKeys[9] = null;
        array5[2] = decryptShift(s9, s10);
        final String[] array6 = commandStrings;
        final String s11 = commandKeys[10];
        commandKeys[10] = null;
        final String s12 = commandKeys[11];
        commandKeys[11] = null;
        array6[1] = xorDecryptChars(s11, s12);
        final String[] array7 = commandStrings;
        final String s13 = commandKeys[12];
        commandKeys[12] = null;
        final String s14 = commandKeys[13];
        commandKeys[13] = null;
        array7[0] = xorDecryptText(s13, s14);
    }

    private static String xorDecryptText(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }

    private static String xorDecryptChars(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }

    private static String decryptShift(final String s, final String s2) {
        long n = 0L;
        final char[] charArray;
        final int length = (charArray = s2.toCharArray()).length;
        for (int i = 0; i < length; ++i) {
            final char c = charArray[i];
            n += c;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2;
        final int length2 = (charArray2 = s.toCharArray()).length;
        int j = 0;
        while (j < length2) {
            final char c2 = charArray2[j];
            sb.append((char)(c2 - n - s2.length()));
            ++j;
        }
        return sb.toString();
    }

    private static String xorDecryptSequences(final CharSequence cs, final CharSequence cs2) {
        final char[] charArray = cs.toString().toCharArray();
        final char[] charArray2 = cs2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }

    public static void reverseCommandStrings() {
        final String[] array = new String[commandStrings.length];
        int n = 0;
        for (int i = commandStrings.length - 1; i >= 0; --i, ++n) {
            array[n] = commandStrings[i];
        }
        commandStrings = array;
    }
}
