/*
 * Declares the movement module that keeps the player sprinting, together with its boolean setting
 * and chat command. Class loading first hashes the TntBlockModule class bytes, then decodes two
 * strings from pieces of the source file name and reverses them. The constructor uses slot 0 as
 * the setting's name and slot 1 as the command's name, registering a SprintCommand that toggles
 * the setting. On each event, onUpdate decides whether to pass true or false to the player's
 * func_70031_b, or to leave it alone.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(name = "Sprint", description = "Automatically sprints all the time.", category = ModuleCategory.MOVEMENT)
public class SprintModule extends Module {
	
    /**
     * Starts as true; while true, onUpdate skips the field_78900_b threshold test.
     */
    public final BooleanSetting setting;
    /**
     * Two decoded names, in the slot order left by reverseNames.
     */
    private static String[] decoded;

    private static String[] parts;


    static
    {
        // Runs before decoding, so a hash mismatch stops class initialisation.
        checkChecksum();
        
        " ".length();
        Exception stackTrace = new Exception();
        "   ".length();
        StackTraceElement stackTraceElement = stackTrace.getStackTrace()[0];
        "   ".length();
        String filename = stackTraceElement.getFileName();
        "   ".length();
        // The encoded string parts are stored in the source file name.
        String[] splits = filename.split("\u205f");
        " ".length();
        parts = splits;
        // 0xae ^ 0xac is 2.
        String[] dec = new String[0xae ^ 0xac];
        "   ".length();
        decoded = dec;
       "   ".length();
        decodeNames();
        "   ".length();
        reverseNames();
    }


    /**
     * Relies on static initialisation having filled decoded and on ClientMain.instance already
     * being set, since its configManager is read here.
     */
    public SprintModule() {
        super();
        final Boolean sprint = true;
        "   ".length();
        final String name = decoded[0];
       "  ".length();
        this.setting = new BooleanSetting(name, sprint);
        "  ".length();
        final CommandManager configManager = ClientMain.instance.configManager;
        " ".length();
        final String configName = decoded[0x92 ^ 0x93];
       "  ".length();
        // Passes null as the alias array.
        configManager.register(new SprintCommand(this, configName, null));
    }
    
    /**
     * Updates the player sprint status.
     *
     * @param event Update motion event.
     */
    @EventHandler
    public void onUpdate(final ClassIntegrityVerifier event) {
        " ".length();
        if (!this.isEnabled()) {
            return;
        }
        " ".length();
        // When MovementUtil2.check() fails, sprint is forced off with false.
        if (!MovementUtil2.check()) {
            "  ".length();
            SprintModule.mc.field_71439_g.func_70031_b(false);
            return;
        }
       "   ".length();
		// Also forced off whenever func_70093_af() returns true.
		if (SprintModule.mc.field_71439_g.func_70093_af()) {
			"  ".length();
            SprintModule.mc.field_71439_g.func_70031_b(false);
            return;
        }
      "   ".length();
		// With the setting false, a field_78900_b of 0.5 returns here and 0.8 continues; the
		// negated >= also returns on NaN.
		if (!(boolean) this.setting.getValue() && !(SprintModule.mc.field_71439_g.field_71158_b.field_78900_b >= 0.8f)) {
            return;
        }
        "   ".length();
		// " ".length() != 0 is always true, so this passes true.
		SprintModule.mc.field_71439_g.func_70031_b(" ".length() != 0);
        return;
    }
    
    /**
     * Decodes parts[0] with parts[1] into slot 1 and parts[2] with parts[3] into slot 0, nulling
     * each piece right after reading it; after reverseNames, the setting name comes from parts 0
     * and 1 and the command name from parts 2 and 3.
     */
    private static void decodeNames()
    {
    " ".length();
        String[] arrayOfString1 = decoded;
    "   ".length();
        String lolol = parts[0];
        "  ".length();
        parts[0] = null;
        "   ".length();
        String lolol2 = parts[0 + 1];
        "  ".length();
        parts[0xa3 ^ 0xa2] = null;
        "   ".length();
        arrayOfString1[0x62 ^ 0x63] = SprintModule.xorDecode(lolol, lolol2);
        "   ".length();
        String[] arrayOfString2 = decoded;
        " ".length();
        String lolol3 = parts[0 ^ 2];
        "   ".length();
        parts[0x75 ^ 0x77] = null;
        "   ".length();
        String  lolol4 = parts[0x88 ^ 0x8b];
        "   ".length();
        parts[0x7b ^ 0x78] = null;
        "   ".length();
        arrayOfString2[0] = decodeXor(lolol3, lolol4);
        }


        /**
         * Repeating-key XOR in which character x uses key[u % key length], with x and u advancing
         * together; an empty key throws ArithmeticException unless the text is empty.
         */
        private static String decodeXor(String s, String key){
             " ".length();
            char[] keyArray = key.toCharArray();
             "  ".length();
            StringBuilder chars = new StringBuilder();
             " ".length();
            int x =0;
              for (int u = 0; s.length() > x; ++u) {
                  char l = (char)(s.charAt(x) ^ keyArray[u%keyArray.length]);
                  chars.append(l);
                  ++x;
             }

            return chars.toString();

        }
/**
 * Same repeating-key XOR over char arrays, returning a string as long as text.
 */
private static String xorDecode(final CharSequence text, final CharSequence key) {
    	" ".length();
        final char[] textArray = text.toString().toCharArray();
    	"  ".length();
        final char[] keyArray = key.toString().toCharArray();
    	"  ".length();
        final char[] output = new char[textArray.length];
        int counter = 0;
    	Object name = null;
    	"   ".length();
		while (counter < textArray.length) {
			"  ".length();
			output[counter] = (char) (textArray[counter] ^ keyArray[counter % keyArray.length]);
            ++counter;
        }
    	" ".length();
                name = new String(output);
    	" ".length();
        return (String)name;
}

    /**
     * With two slots, app[0] gets decoded[1] and app[1] gets decoded[0]; decoded is replaced by
     * the new array rather than edited.
     */
    public static void reverseNames()
    {
    " ".length();
    String[] app = new String[SprintModule.decoded.length];
    	int d = 0;
    "   ".length();
		for (int i = SprintModule.decoded.length - (0x7B ^ 0x7A); i >= 0; app[d++] = SprintModule.decoded[i--]) {
  }
    " ".length();
    decoded = app;
    }


    // Verifies the MD5 hash of the TntBlockModule class file.
    private static void checkChecksum()
    {
        try
        {
            try
            {
                "   ".length();
                Class checksumTarget = TntBlockModule.class;
                " ".length();
                // Turns renviVik.TntBlockModule into the resource path
                // /renviVik/TntBlockModule.class.
                InputStream stream = checksumTarget.getResourceAsStream(new StringBuilder().append("/").append(TntBlockModule.class.getName().replace(".", "/")).append(".class").toString());
                byte[] buffer = new byte[1024];
                "   ".length();
                MessageDigest digest = MessageDigest.getInstance("MD5");
            
                int read;
               
                do
                {
                	"   ".length();
                    read = stream.read(buffer);

                    if (read > 0) {
                    	"  ".length();
                        digest.update(buffer, 0, read);
                    }

                } while (read != -1);

                " ".length();
                stream.close();
                " ".length();
                byte[] key = digest.digest();
                " ".length();
                String hash = DatatypeConverter.printHexBinary(key);
               " ".length();
                if (!hash.equals("3AC5A85F7BC1FA1764F2F46CAD8FFFE7"))
                {
                    "  ".length();
                    // Not an Exception, so it bypasses the inner catch and fails class loading;
                    // I/O errors and a missing resource are only printed.
                    throw new Throwable("vmSEug");
                }
            }
            catch (Exception ex)
            {
            	" ".length();
                ex.printStackTrace();
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast is erased, so the Throwable is thrown unchanged and callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
