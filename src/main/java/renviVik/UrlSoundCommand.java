/*
 * Registers a chat command that fetches a text resource in a background thread, passes its
 * non-empty lines to SettingsLoader.parseEntries, then reports progress in chat, adds an overlay
 * message and plays a sound. The resource is either a full address given as the command's second
 * argument, or a lowercased name appended to a fixed base address. Every literal is stored encoded
 * and turned back into text at run time by one of four XOR or shift helpers. Loading the class
 * first checks an MD5 digest of a class file and aborts initialization on a mismatch.
 */
package renviVik;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

public class UrlSoundCommand extends Command {
    static {
        verifyClassHash();
    }

    public UrlSoundCommand() {
        // Passes a name and a three-element string array to the Command superclass.
        super(xorDecodeSequences("\u71d1\u71b3\u71b2\u71f5\u71c3\u71a3\u71b2\u71ee\u71d9\u71a8\u71a1\u71e9", "\u71b0\u71c6\u71c6\u719a"), new String[]{xorDecode("\u71be\u71a1\u71b2\u71ba\u71d6\u71a3\u71a3", "\u71cd\u71c4\u71c6\u71ce\u71bf"), xorDecode("\u71a2\u71a7\u71a5\u71b6\u71b8\u71ac\u71b6\u71b1", "\u71d1\u71c2"), xorDecodeSequences("\u71a3\u71ca\u71df\u71dc\u71a9\u71c2", "\u71c0\u71a5\u71b1\u71ba")});
    }

    @Override
    public void execute(String[] args) {
        // The address sits in args[1], so at least two elements are needed; otherwise only a
        // syntax hint is shown.
        if (args.length > 1) {
            // Download runs off the calling thread
            Thread urlSoundThread = new Thread(() -> {
                // Every exception inside downloadAndPlay is caught there, so a failed download
                // never reaches this thread's uncaught handler.
                downloadAndPlay(args);
            }, xorDecodeSequences("\u71e3\u71de\u71e8\u71cd\u71f8\u71f9\u71d6\u71df\u71f5\u71cc\u71cc\u71ef\u718f\u71ff\u71f4\u71d0\u71ce\u71fd\u71c6", "\u71a2\u71ab\u719c"));
            urlSoundThread.start();
        } else {
            chatSyntax(xorDecodeChars("\u71ef\u71a7\u71b4\u71b2\u71ae\u71b5\u71a4\u71b2\u71b5\u71af\u71af\u71a1\u71b2\u71e6\u71fd\u71b5\u71a4\u71b4\u71b7\u71a3\u71b3\u71e9\u71b4\u71b4\u71ad\u71f8", "\u71c1\u71c6"));
        }
    }

    private void downloadAndPlay(String[] args) {
        try {
            // A full address is used as given, anything else is appended to the default location
            String url = args[1].startsWith(shiftDecode("\u38e1\u38ed\u38ed\u38e9", "\u719c\u71af\u71b3\u71c0\u71b1")) ? args[1] : xorDecode("\u71ae\u71b2\u71b2\u71b6\u71b5\u71fc\u71e9\u71e9\u71a5\u71a5\u71a4\u71aa\u71b3\u71a3\u71be\u71e8\u71a1\u71af\u71b2\u71ae\u71b3\u71a4\u71e8\u71af\u71a9\u71e9\u7180\u71af\u71aa\u71a3\u7185\u71aa\u71a9\u71b3\u71a2\u71e9\u718a\u71af\u71b7\u71b3\u71af\u71a2\u7184\u71a9\u71b3\u71a8\u71a5\u71a3\u71e9\u71a7\u71b3\u71b2\u71a9\u71b5\u71a3\u71b2\u71b2\u71af\u71a8\u71a1\u71b5\u71e9", "\u71c6") + args[1].toLowerCase();

            chat(xorDecodeChars("\u71fe\u71d3\u71a2\u71c6\u71a9\u71dc\u71db\u71e3\u71d1\u71a5\u71c6\u71c8\u71aa\u71cc\u71a7\u71c1\u7192\u71ed\u718c", "\u71b2\u71bc\u71c3\u71a2\u71c0"));

            List<String> urlContents = new ArrayList<>();

            // A malformed address throws here and ends up in the catch block's chat message.
            URL urlObject = new URL(url);
            InputStream inputStream = urlObject.openStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    // Empty lines and lines starting with a fixed prefix are dropped before
                    // parsing.
                    if (!line.startsWith(xorDecodeChars("\u7191", "\u71b2\u71a0\u71cb")) && !line.isEmpty()) {
                        urlContents.add(line);
                    }
                }
            } finally {
                // Closing the BufferedReader also closes the wrapped reader and stream, even when
                // readLine throws.
                bufferedReader.close();
            }

            chat(xorDecodeChars("\u7191\u71a7\u71b6\u71e2\u71b1\u71a7\u71b6\u71b6\u71ab\u71ac\u71a5\u71b1\u71ec\u71ec\u71ec", "\u71c2"));

            // Runs only after the whole resource has been read and the stream closed.
            SettingsLoader.parseEntries(urlContents);

            chat(xorDecodeSequences("\u710c\u7195\u71cc\u71fb\u71df\u71d7\u71f6\u71f0\u71cc\u71d0\u71bf\u71ff\u71db\u71d3\u71f3\u71f7\u71ce\u71c7\u71bf\u71ed\u71de\u71c0\u71fc\u71fb\u71d8\u71d0\u71f9\u71eb\u71c7\u71cf\u71e6"
                    , "\u71ab\u71a3\u719f\u719e"));

            ClientMain.instance.serverTracker.addOverlay(
                new ChatMessage(
                    xorDecodeSequences("\u71ca\u71ef\u71fb\u71fe\u71eb\u71fa\u71fb\u71bf\u71cc\u71fa\u71eb\u71eb\u71f6\u71f1\u71f8\u71ec", "\u719f")
                )
            );

            mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(shiftDecode("\u7211\u7200\u720d\u7203\u720e\u720c\u71cd\u7200\u720d\u7215\u7208\u720b\u71fe\u7214\u7212\u7204", "\u719d")), 1.0F));
        } catch (Exception e) {
            // Any failure, whether network, parsing or sound, ends here with one chat message and
            // nothing rethrown.
            chat(xorDecodeChars("\u71f8\u71a5\u71df\u71b4\u71c2\u71ae\u71cc\u71b3\u718b\u71a3\u71ca\u71ae\u718c\u71b4\u718b\u71ac\u71c4\u71a1\u71cf\u71ee", "\u71ab\u71c0"));
        }
    }

    // XORs the first string with the repeated characters of the second
    private static String xorDecode(String key, String salt) {
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = salt.toCharArray();
        for (int i = 0; i < key.length(); i++) {
            // The salt is reused cyclically: with a two-character salt, index 3 uses salt[1]. An
            // empty salt makes the modulo throw ArithmeticException once key is non-empty.
            char decChar = (char) (key.charAt(i) ^ keyChars[i % keyChars.length]);
            decrypted.append(decChar);
        }
        return decrypted.toString();
    }

    /**
     * Same cyclic XOR as xorDecode, built in a char array instead of a StringBuilder.
     */
    private static String xorDecodeChars(String key, String salt) {
        char[] keyChars = key.toCharArray();
        char[] saltChars = salt.toCharArray();
        char[] decrypted = new char[keyChars.length];
        for (int i = 0; i < keyChars.length; i++) {
            decrypted[i] = (char) (keyChars[i] ^ saltChars[i % saltChars.length]);
        }
        return new String(decrypted);
    }

    // Shifts every character down by the salt's character sum plus twice its length
    private static String shiftDecode(String key, String salt) {
        long hash = 0;
        for (char c : salt.toCharArray()) {
            hash += c;
        }
        // The length is added here and subtracted again in the loop, so a salt "ab" (97 + 98 =
        // 195, length 2) shifts every character down by 199.
        hash += salt.length();
        StringBuilder output = new StringBuilder();
        for (char c : key.toCharArray()) {
            output.append((char) (c - hash - salt.length()));
        }
        return output.toString();
    }

    /**
     * Takes CharSequence arguments but applies the same cyclic XOR as xorDecode.
     */
    private static String xorDecodeSequences(CharSequence key, CharSequence salt) {
        String encrypted = key.toString();
        char[] encryptedChars = encrypted.toCharArray();
        String saltStr = salt.toString();
        char[] saltChars = saltStr.toCharArray();
        char[] decryptedChars = new char[encryptedChars.length];
        for (int i = 0; i < encryptedChars.length; i++) {
            decryptedChars[i] = (char) (encryptedChars[i] ^ saltChars[i % saltChars.length]);
        }
        return new String(decryptedChars);
    }

    // Fails class initialisation when the class file's MD5 does not match the expected value
    private static void verifyClassHash() {
        try {
            try {
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // Hashes ParticleManager's class file as found on the classpath; if that resource
                // is missing, the read throws NullPointerException, which the inner catch prints
                // and ignores.
                InputStream inputStream = ParticleManager.class.getResourceAsStream("/" + ParticleManager.class.getName().replace('.', '/') + ".class");
                int bytesRead;
                do {
                    bytesRead = inputStream.read(buffer);
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
                inputStream.close();
                byte[] hashBytes = digest.digest();
                String md5Hash = DatatypeConverter.printHexBinary(hashBytes);
                if (!md5Hash.equals("73CA4CE75007CE215651216B2C504730")) {
                    // A Throwable is not an Exception, so it skips the inner catch and reaches the
                    // outer one, while I/O errors are only printed.
                    throw new Throwable("EfpZqx");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // Escaping a static initializer, this fails initialization of the class.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable leaves
        // without a throws clause; the declared return type only lets callers write throw, and it
        // never returns.
        throw (T) thrown;
    }
}
