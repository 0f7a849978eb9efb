/*
 * Defines a chat command that flips the sprint module's boolean setting and reports the new state
 * with a message and a sound. When the class loads, its static block first hashes the
 * AutoPotModule class bytes. It then splits the source file name recorded in a stack trace into
 * pieces, decodes seven pairs of pieces into seven strings and reverses their order. execute reads
 * those strings by fixed index, so both the decoding and the reversal must finish before any call,
 * which class initialisation ensures.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class SprintCommand extends Command
{
	/**
	 * Module whose setting execute toggles; SprintModule's constructor passes itself here.
	 */
	final SprintModule sprintModule;


	/**
	 * Seven decoded strings, filled in reverse slot order by decodeStrings and then flipped by
	 * reverseNames, so index 0 ends up holding the text decoded from parts 0 and 1.
	 */
	private static String[] decoded;
    /**
     * Each pair of pieces is set to null right after it is decoded.
     */
    private static String[] parts;

     static
    {
     // Runs before any decoding, so a hash mismatch aborts class initialisation before the strings
     // exist.
     checkChecksum();
     " ".length();
      Exception stackTrace = new Exception();
      " ".length();
        // Element 0 is this static initialiser, so its file name is the one recorded for this
        // class.
        StackTraceElement stackTraceElement = stackTrace.getStackTrace()[0];
        " ".length();
        String filename = stackTraceElement.getFileName();
      "  ".length();
        // The encoded string parts are stored in the source file name.
        String[] splits = filename.split("\u205f");
      " ".length();
        parts = splits;
      // 0xc ^ 0xb is 7, one slot for each of the seven pairs decoded below.
      String[] dec = new String[0xc ^ 0xb];
     "  ".length();
        decoded = dec;
    "   ".length();
        // decodeStrings must run before reverseNames, because the reversal only reorders slots
        // that are already filled.
        decodeStrings();
    "   ".length();
        reverseNames();
    }

    SprintCommand(final SprintModule sprintModule, final String name, final String[] alias) {
        super(name, alias);
        this.sprintModule = sprintModule;
    }
    
    @Override
    public void execute(final String[] args) {
        // 0x3E ^ 0x3F and 0xBD ^ 0xBC are both 1, so this needs at least two arguments and
        // compares the second one, case-insensitively, with decoded[0].
        if (args.length > (0x3E ^ 0x3F) && args[0xBD ^ 0xBC].equalsIgnoreCase(decoded[0])) {
        	"   ".length();
        	// Reads the boolean setting, negates it and stores it back, so each matching call
        	// flips it.
        	this.sprintModule.setting.setValue(!(boolean) this.sprintModule.setting.getValue());
            "  ".length();
        	// The indices work out to 1, then 2 if the new value is true or 3 if false, then 4.
        	this.printMessage(decoded[0x1E ^ 0x1F] + ((boolean) this.sprintModule.setting.getValue() ? decoded[0xE5 ^ 0xE7] : decoded[0x62 ^ 0x61]) + decoded[0x5B ^ 0x5F]);
        	"  ".length();
        	// The resource location comes from slot 5 (0xB1 ^ 0xB4).
        	this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(decoded[0xB1 ^ 0xB4]), 1.0f));
            return;
        }
       "  ".length();
       // Any other argument list, including one with a single element, gets slot 6 (0x45 ^ 0x43)
       // as a reply and leaves the setting unchanged.
       this.sendMessage(decoded[0x45 ^ 0x43]);
    }

    /**
     * Step k, for k from 0 to 6, decodes parts[2k] with parts[2k+1] as key into slot 6 - k using
     * one of four decoders; for example 0x83 ^ 0x85 is 6 and 0x41 ^ 0x44 is 5.
     */
    private static void decodeStrings()
    {
      " ".length();
        String[] arrayOfString1 = decoded;
      "   ".length();
        arrayOfString1[0x83 ^ 0x85] = SprintCommand.xorDecodeChars(parts[0], parts[0x4b ^ 0x4a]);
        parts[0] = null;
        parts[0 + 1] = null;

      "   ".length();
        String[] arrayOfString2 = decoded;
      " ".length();
        arrayOfString2[0x41 ^ 0x44] = SprintCommand.xorDecodeString(parts[0xa2 ^ 0xa0], parts[0xa9 ^ 0xaa]);
        parts[0xa1 ^ 0xa3] = null;
        parts[9 ^ 0xa] = null;

      "  ".length();
        String[] arrayOfString3 = decoded;
      "   ".length();
        arrayOfString3[0x39 ^ 0x3d] = SprintCommand.xorDecodeChars(parts[0xB7 ^ 0xB3], parts[0xc7 ^ 0xc2]);
        parts[0 ^ 4] = null;
        parts[0xbd ^ 0xb8] = null;

      "   ".length();
        String[] arrayOfString4 = decoded;
      "  ".length();
        arrayOfString4[0xc1 ^ 0xc2] = SprintCommand.xorDecodeString(parts[0x88 ^ 0x8e], parts[0x61 ^ 0x66]);
        parts[0x55 ^ 0x53] = null;
        parts[0x2e ^ 0x29] = null;

      "   ".length();
        String[] arrayOfString5 = decoded;
      " ".length();
        arrayOfString5[0x67 ^ 0x65] = SprintCommand.decodeXor(parts[0x51 ^ 0x59], parts[0x16 ^ 0x1f]);
        parts[0x3f ^ 0x37] = null;
        parts[0xcd ^ 0xc4] = null;

      "   ".length();
        String[] arrayOfString6 = decoded;
      "  ".length();
        arrayOfString6[0x37 ^ 0x36] = SprintCommand.sumDecode(parts[0xbc ^ 0xb6], parts[0xaa ^ 0xa1]);
        parts[0x78 ^ 0x72] = null;
        parts[0xa3 ^ 0xa8] = null;

      " ".length();
        String[] arrayOfString7 = decoded;
      "  ".length();
        arrayOfString7[0] = SprintCommand.decodeXor(parts[0x55 ^ 0x59], parts[0x3a ^ 0x37]);
        parts[0xa4 ^ 0xa8] = null;
        parts[0x56 ^ 0x5b] = null;
    }

    
    /**
     * XORs each character with the key character at the same position modulo the key length, so
     * the key repeats; with a key of length 3, position 4 uses key[1]. An empty key makes the
     * modulo throw ArithmeticException.
     */
    private static String xorDecodeChars(CharSequence s, CharSequence key){
             "   ".length();
            char[] chars = s.toString().toCharArray();
          "  ".length();
            char[] keyArray = key.toString().toCharArray();
          "  ".length();
            char[] output = new char[chars.length];
            int c = 0;
          
              for (int u = 0; chars.length > c; ++c,++u) {
                  "  ".length();
            	  char v = chars[c];
            	  "  ".length();
            	  output[c] = (char)(v ^ keyArray[c%keyArray.length]);
              }
             return new String(output);
        }

    /**
     * Same repeating-key XOR, built with a StringBuilder; x indexes the text and u the key, and
     * both advance together on each pass.
     */
    private static String xorDecodeString(String s, String key){
             " ".length();
            char[] keyArray = key.toCharArray();
           "  ".length();
            StringBuilder chars = new StringBuilder();
           "   ".length();
            int x =0;
           
              for (int u = 0; s.length() > x; ++u) {
                  "   ".length();
                  char l = (char)(s.charAt(x) ^ keyArray[u%keyArray.length]);
                 "  ".length();
                  chars.append(l);
                  ++x;
              }

            return chars.toString();
        }
    
    /**
     * Same repeating-key XOR over arrays; the output length equals the input length, and empty
     * input yields an empty string without reading the key.
     */
    private static String decodeXor(String s, String key){
          " ".length();
            char[] chars = s.toCharArray();
          " ".length();
            char[] keyArray = key.toCharArray();
            char[] output = new char[chars.length];

            for (int i = 0; i < chars.length; i++) {
                output[i] = (char) (chars[i] ^ keyArray[i % keyArray.length]);
            }

          "  ".length();
             return new String(output);

         }

    // Shifts each character down by the key's character sum plus twice the key length.
    private static String sumDecode(String s, String key) {
        long c = 0L;
       "   ".length();
        char[] keysT = key.toCharArray();

        for (char x : keysT) {
            c += (long) x;
        }

       "   ".length();
        c += (long) key.length();

        "  ".length();
        final StringBuilder results = new StringBuilder();
    "   ".length();
        for (final char pq : s.toCharArray()) {
            "  ".length();
            // For key "ab", c is 97 + 98 + 2 = 197 and each character drops by 199, so code 271
            // becomes 72; results below zero wrap through the char cast.
            results.append((char) (int) (pq - c - key.length()));
        }
        return results.toString();
    }

	 /**
	  * Copies the slots in reverse order into a new array and replaces decoded with it; with seven
	  * slots, app[0] takes decoded[6] and app[6] takes decoded[0]. The loop body is empty because
	  * both indices move in the update clause.
	  */
	 public static void reverseNames()
	    {
	    " ".length();
	    String[] app = new String[SprintCommand.decoded.length];
	    "   ".length();
            int d = 0;
	    for (int i = SprintCommand.decoded.length - (0x60 ^ 0x61); i >= 0; app[d++] = SprintCommand.decoded[i--]) {
   }
	    " ".length();
	    decoded = app;
	    }


	    // Verifies the MD5 hash of the AutoPotModule class file.
	    private static void checkChecksum()
	    {
	        try
	        {
	            try
	            {
	                "   ".length();
	                Class checksumTarget = AutoPotModule.class;
	                " ".length();
	                // Turns the class name renviVik.AutoPotModule into the classpath resource
	                // /renviVik/AutoPotModule.class.
	                InputStream stream = checksumTarget.getResourceAsStream(new StringBuilder().append("/").append(AutoPotModule.class.getName().replace(".", "/")).append(".class").toString());
	                byte[] buffer = new byte[1024];
	                "   ".length();
	                MessageDigest digest = MessageDigest.getInstance("MD5");
	                "  ".length();
	                int read;
	               
	                do
	                {
	                    // read returns -1 only at end of stream; a zero-length read is skipped by
	                    // the read > 0 test.
	                    read = stream.read(buffer);

	                    if (read > 0) {
	                    	"   ".length();
	                        digest.update(buffer, 0, read);
	                    }

	                } while (read != -1);

	                "   ".length();
	                stream.close();
	                " ".length();
	                byte[] key = digest.digest();
	                " ".length();
	                // printHexBinary yields uppercase hex, matching the form of the constant
	                // below.
	                String hash = DatatypeConverter.printHexBinary(key);
	               "  ".length();
	                if (!hash.equals("36BA012B96E5DE738EADA348AA2630C7"))
	                {
	                    "   ".length();
	                    // A plain Throwable is not an Exception, so it skips the inner catch and
	                    // is rethrown by the outer one, failing class loading; I/O errors, or a
	                    // missing resource leaving stream null so read throws
	                    // NullPointerException, are only printed.
	                    throw new Throwable("QYRHk");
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
	     * T is inferred as an unchecked type at the call site and the cast is erased, so any
	     * Throwable leaves without a throws clause; the return type only lets callers write throw
	     * before the call.
	     */
	    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	        throw (T) thrown;
	    }
}
