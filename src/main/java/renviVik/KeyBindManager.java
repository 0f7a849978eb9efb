/*
 * Reads every file in a folder under the client's root directory and parses each file's text, line
 * by line, into named rules and creative inventory tabs. It registers those rules with the
 * client's module manager only when the file gives both a script name and an author. loadFiles
 * drives the work: it calls parseFile for each file and keeps each returned IntegrityChecked entry
 * in the list that getGroups exposes. Every keyword and separator the parser matches comes from
 * stringTable, which the static initializer fills once, after hashing the BedGodMode class file.
 * parseFile carries the open rule, info block and tab from line to line, so a header line must
 * come before the lines that fill its block.
 */
package renviVik;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class KeyBindManager {

    /**
     * Holds one entry per file that yielded a name and an author, in listing order; getGroups
     * hands out this same list, so callers see later additions.
     */
    private final List<IntegrityChecked> entries;


    public KeyBindManager() {
        entries = new ArrayList<>();
    }

    public void loadFiles() {
        // The folder name is stringTable[0]; creating the folder when it is absent lets a first
        // run go on with an empty listing.
        File scriptsDir = new File(ClientMain.instance.fileManager.rootDir, stringTable[0]);
        if (!scriptsDir.exists()) scriptsDir.mkdir();

        // Each file is parsed on its own, so an IOException from one file is printed and the loop
        // moves on to the next file; order follows listFiles, which makes no sorting promise.
        for (File scriptFile : scriptsDir.listFiles()) {
            try {
                IntegrityChecked entry = parseFile(scriptFile);
                // A null result means the file lacked a name or an author line, so nothing is
                // recorded for it.
                if (entry == null) continue;
                addGroup(entry);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void addGroup(IntegrityChecked group) {
        entries.add(group);
    }

    public List<IntegrityChecked> getGroups() {
        return entries;
    }

    /**
     * Works in two passes: it first gathers the raw lines, possibly decrypting them, then walks
     * the text and updates the open rule, info block and tab as each line is read.
     */
    private IntegrityChecked parseFile(File scriptFile) throws IOException {
        boolean isEncrypted = false;

        StringBuilder fileText = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(scriptFile));
        String line;

        int i = 0;
        while ((line = reader.readLine()) != null) {
            // Only the first line is tested for the marker stringTable[1]; when it matches, that
            // line is dropped and the remaining text is treated as encrypted. Every other line is
            // kept, followed by stringTable[2].
            if (i == 0 && line.startsWith(stringTable[1])) {
                isEncrypted = true;
            } else {
                fileText.append(line).append(stringTable[2]);
            }

            i++;
        }

        reader.close();

        String content = fileText.toString();
        if (isEncrypted) {
            try {
                // When decryption fails the trace is printed and parsing continues on the text as
                // read.
                content = ConfigEncryptor.decrypt(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // load scripts
        String scriptName = null;
        // Stays 0 when the file has no version line.
        double scriptVersion = 0F;
        String scriptAuthor = null;

        List<ScriptRule> rules = new ArrayList<>();

        // currentGroup is the rule that receives info blocks, while currentGroupName names a tab
        // being assembled; they are tracked separately, so a rule and a tab can be open at the
        // same time.
        ScriptRule currentGroup = null;
        String currentGroupName = null;

        // Group Item Data
        Item currentItem = null;
        List<ItemStack> currentItemStacks = new ArrayList<>();

        // Info Data
        List<String> currentInfoList = null;
        // A non-null currentInfoList together with currentInfoKey means the parser is inside an
        // info block.
        String currentInfoKey = null;
        boolean infoHasMultipleLines = false;

        for (String scriptLine : content.split(stringTable[3])) {
            // Each line has its own try, so a malformed line (a missing cell, a bad number) prints
            // a trace and only the rest of that line is skipped.
            try {
                String strippedLine = scriptLine.replace(stringTable[4], "");
                // A line is skipped when it is empty once stringTable[4] is removed, or when it
                // starts with stringTable[5].
                if (strippedLine.isEmpty() || scriptLine.startsWith(stringTable[5])) continue;

                // strip every %...% section from the line
                StringBuilder sb = new StringBuilder();
                // The scan indexes this unchanged copy, because scriptLine grows shorter as
                // sections are cut from it.
                final String rawLine = scriptLine;

                boolean escape = false;
                // The first '%' starts collecting, and each later character is appended up to and
                // including the closing '%'; that text is then removed everywhere in scriptLine.
                // Tracing "a%xy%b": sb becomes "%", "%x", "%xy", then "%xy%", and removing it
                // leaves "ab". An unmatched '%' leaves its tail in place.
                for (int charIndex = 0; charIndex < rawLine.length(); charIndex++) {
                    char c = rawLine.charAt(charIndex);
                    if (escape)
                        sb.append(c);
                    if (c == '%') {
                        if (!escape) {
                            sb.append(c);
                            escape = true;
                        } else {
                            escape = false;

                            String a = sb.toString();
                            scriptLine = scriptLine.replace(a, "");
                            sb = new StringBuilder();
                        }
                    }
                }

                scriptLine = scriptLine.replace(stringTable[6], "").replace(stringTable[7], "");
                // The cells come from the stripped line; the info-header and item lines read them
                // from index 1 onward.
                final String[] cells = scriptLine.split(stringTable[8]);

                // These header checks are separate ifs rather than else-ifs, so a line matching
                // several prefixes sets each field it matches.
                if (scriptLine.startsWith(stringTable[9]))
                    scriptName = scriptLine.replace(stringTable[10], "").replace(stringTable[11], "");

                if (scriptLine.startsWith(stringTable[12]))
                    scriptVersion = Double.parseDouble(scriptLine.replace(stringTable[13], ""));

                if (scriptLine.startsWith(stringTable[14]))
                    scriptAuthor = scriptLine.replace(stringTable[15], "").replace(stringTable[16], "");

                // A rule header starts with stringTable[17] and, once stringTable[18] is removed,
                // ends with stringTable[19]. The stripped header is split on stringTable[23]: word
                // 0 names the rule and word 1 is matched case-insensitively against the
                // ModuleCategory names. The last match wins, and an unknown name leaves the
                // category null. A header with no word 1 throws and is skipped by the catch.
                if (scriptLine.startsWith(stringTable[17])) {
                    if (scriptLine.replace(stringTable[18], "").endsWith(stringTable[19])) {
                        final String header = scriptLine.replace(stringTable[20], "").replace(stringTable[21], "").replace(stringTable[22], "");

                        final String[] words = header.split(stringTable[23]);
                        final String groupName = words[0].replace(stringTable[24], "");

                        final String categoryName = words[1];
                        ModuleCategory category = null;

                        for (ModuleCategory categoryZ : ModuleCategory.values()) {
                            if (categoryName.equalsIgnoreCase(categoryZ.getName()))
                                category = categoryZ;
                        }

                        // The new rule becomes current, so the info blocks that follow attach to
                        // it.
                        rules.add(currentGroup = new ScriptRule(groupName, category));
                    }
                }

                if (scriptLine.startsWith(stringTable[25])) {
                    if (scriptLine.replace(stringTable[26], "").endsWith(stringTable[27])) {
                        // Setting the name opens a tab; the item lines below fill it until its
                        // closing line.
                        currentGroupName = scriptLine.replace(stringTable[28], "").replace(stringTable[29], "").replace(stringTable[30], "");
                    }
                }

                if (currentGroup != null) {
                    // An info opener takes its key from cells[1]; continue keeps the opener out of
                    // the tab checks below.
                    if (scriptLine.startsWith(stringTable[31]) && scriptLine.endsWith(stringTable[32])) {
                        currentInfoList = new ArrayList<>();
                        currentInfoKey = cells[1];
                        continue;
                    }

                    // Inside an info block, every line is either stored or closes the block, and
                    // each path ends with continue, so these lines never reach the tab checks.
                    if (currentInfoList != null && currentInfoKey != null) {
                        // The flag lets one closing-style line be kept as content. For lines L1
                        // (contains stringTable[33]), L2 and L3 (both start with stringTable[34]):
                        // L1 sets the flag, L2 is stored and clears it, and L3 closes the block.
                        if (scriptLine.contains(stringTable[33]))
                            infoHasMultipleLines = true;

                        if (scriptLine.startsWith(stringTable[34])) {
                            if (!infoHasMultipleLines) {
                                // put replaces any earlier block with the same key in this rule.
                                currentGroup.stringDecryptors.put(currentInfoKey, new StringDecryptor(currentInfoKey, currentGroup, currentInfoList));
                                currentInfoList = null;
                                currentInfoKey = null;
                                continue;
                            }

                            currentInfoList.add(scriptLine);
                            infoHasMultipleLines = false;
                            continue;
                        }

                        currentInfoList.add(scriptLine);
                        continue;
                    } else {
                        // Outside an info block, a line starting with stringTable[35] closes the
                        // rule, so later info openers are ignored until the next rule header.
                        if (scriptLine.startsWith(stringTable[35]))
                            currentGroup = null;
                    }
                }

                if (currentGroupName != null) {
                    if (scriptLine.startsWith(stringTable[36]))
                        currentItem = ItemStackParser.parseItemStack(StringDecoder.joinFrom(cells, 1)).func_77973_b();

                    if (scriptLine.startsWith(stringTable[37]))
                        currentItemStacks.add(ItemStackParser.parseItemStack(StringDecoder.joinFrom(cells, 1)));

                    if (scriptLine.startsWith(stringTable[38])) {
                        // Copies are taken because currentItemStacks is cleared and currentItem
                        // reset below, while the tab reads these values later.
                        final List<ItemStack> tabItems = new ArrayList<>(currentItemStacks);
                        final Item tabIcon = currentItem;

                        // the tab registers itself when it is constructed
                        new CreativeTabs(currentGroupName) {
                            @Override
                            public Item func_78016_d() {
                                return tabIcon;
                            }

                            @Override
                            public void func_78018_a(List<ItemStack> items) {
                                items.addAll(tabItems);
                            }
                        };

                        // Resetting these fields lets the next tab start empty.
                        currentGroupName = null;
                        currentItemStacks.clear();
                        currentItem = null;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        reader.close();

        // Tabs were already built while parsing, but rules are registered only when both the name
        // and the author were found; otherwise the rules are dropped and null is returned.
        if (scriptName != null && scriptAuthor != null) {
            IntegrityChecked entry = new IntegrityChecked(scriptName, scriptVersion, scriptAuthor, scriptFile.getPath());

            rules.forEach(KeyBindManager::registerRule);
            return entry;
        }

        return null;
    }

    private static void registerRule(ScriptRule rule) {
        // Registration goes through the client singleton's moduleManager.
        ClientMain.instance.moduleManager.register(rule);
    }

    /********************** HELPER FUNCTIONS *********************/

    private static String[] stringTable;
    /**
     * Holds the pieces split from the class's recorded file name; initEncodedStrings reads them in
     * pairs and sets each pair to null after use.
     */
    private static String[] encodedParts;

    static {
        // The checksum runs first; a mismatch throws out of the initializer, so the class fails to
        // load and stringTable is never filled.
        verifyClassChecksum();

        // the encoded string parts come from the file name recorded for this class
        Exception e = new Exception();
        // Frame 0 is this static initializer, so getFileName gives the file name recorded for this
        // class. It is split on U+205F and must yield at least 78 pieces; fewer would throw inside
        // the initializer.
        StackTraceElement element = e.getStackTrace()[0];
        String[] stuffArray = element.getFileName().split("\u205f");
        encodedParts = stuffArray;
        // One slot for each of the 39 pairs.
        stringTable = new String[39];

        // initEncodedStrings fills the slots from 38 down to 0, putting pair k (pieces 2k and
        // 2k+1) in slot 38 - k, and reverseStrings then flips the array. Pair 0 therefore moves
        // from slot 38 to index 0, so each index used by the parser equals its pair number.
        initEncodedStrings();
        reverseStrings();
    }

    /**
     * Each slot is decoded by one of four decoders, taking the first piece of a pair as input and
     * the second as key or shift.
     */
    private static void initEncodedStrings() {
        stringTable[38] = xorWithKey(encodedParts[0], encodedParts[1]);
        encodedParts[0] = null;
        encodedParts[1] = null;
        stringTable[37] = xorWithKeyChars(encodedParts[2], encodedParts[3]);
        encodedParts[2] = null;
        encodedParts[3] = null;
        stringTable[36] = xorCharSequences(encodedParts[4], encodedParts[5]);
        encodedParts[4] = null;
        encodedParts[5] = null;
        stringTable[35] = xorWithKeyChars(encodedParts[6], encodedParts[7]);
        encodedParts[6] = null;
        encodedParts[7] = null;
        stringTable[34] = shiftDecrypt(encodedParts[8], encodedParts[9]);
        encodedParts[8] = null;
        encodedParts[9] = null;
        stringTable[33] = xorWithKeyChars(encodedParts[10], encodedParts[11]);
        encodedParts[10] = null;
        encodedParts[11] = null;
        stringTable[32] = shiftDecrypt(encodedParts[12], encodedParts[13]);
        encodedParts[12] = null;
        encodedParts[13] = null;
        stringTable[31] = shiftDecrypt(encodedParts[14], encodedParts[15]);
        encodedParts[14] = null;
        encodedParts[15] = null;
        stringTable[30] = xorCharSequences(encodedParts[16], encodedParts[17]);
        encodedParts[16] = null;
        encodedParts[17] = null;
        stringTable[29] = xorCharSequences(encodedParts[18], encodedParts[19]);
        encodedParts[18] = null;
        encodedParts[19] = null;
        stringTable[28] = xorWithKeyChars(encodedParts[20], encodedParts[21]);
        encodedParts[20] = null;
        encodedParts[21] = null;
        stringTable[27] = xorCharSequences(encodedParts[22], encodedParts[23]);
        encodedParts[22] = null;
        encodedParts[23] = null;
        stringTable[26] = xorWithKeyChars(encodedParts[24], encodedParts[25]);
        encodedParts[24] = null;
        encodedParts[25] = null;
        stringTable[25] = xorCharSequences(encodedParts[26], encodedParts[27]);
        encodedParts[26] = null;
        encodedParts[27] = null;
        stringTable[24] = xorWithKeyChars(encodedParts[28], encodedParts[29]);
        encodedParts[28] = null;
        encodedParts[29] = null;
        stringTable[23] = xorCharSequences(encodedParts[30], encodedParts[31]);
        encodedParts[30] = null;
        encodedParts[31] = null;
        stringTable[22] = shiftDecrypt(encodedParts[32], encodedParts[33]);
        encodedParts[32] = null;
        encodedParts[33] = null;
        stringTable[21] = xorCharSequences(encodedParts[34], encodedParts[35]);
        encodedParts[34] = null;
        encodedParts[35] = null;
        stringTable[20] = xorWithKeyChars(encodedParts[36], encodedParts[37]);
        encodedParts[36] = null;
        encodedParts[37] = null;
        stringTable[19] = xorWithKeyChars(encodedParts[38], encodedParts[39]);
        encodedParts[38] = null;
        encodedParts[39] = null;
        stringTable[18] = shiftDecrypt(encodedParts[40], encodedParts[41]);
        encodedParts[40] = null;
        encodedParts[41] = null;
        stringTable[17] = xorWithKey(encodedParts[42], encodedParts[43]);
        encodedParts[42] = null;
        encodedParts[43] = null;
        stringTable[16] = xorCharSequences(encodedParts[44], encodedParts[45]);
        encodedParts[44] = null;
        encodedParts[45] = null;
        stringTable[15] = xorCharSequences(encodedParts[46], encodedParts[47]);
        encodedParts[46] = null;
        encodedParts[47] = null;
        stringTable[14] = xorWithKeyChars(encodedParts[48], encodedParts[49]);
        encodedParts[48] = null;
        encodedParts[49] = null;
        stringTable[13] = xorWithKeyChars(encodedParts[50], encodedParts[51]);
        encodedParts[50] = null;
        encodedParts[51] = null;
        stringTable[12] = xorWithKeyChars(encodedParts[52], encodedParts[53]);
        encodedParts[52] = null;
        encodedParts[53] = null;
        stringTable[11] = xorWithKey(encodedParts[54], encodedParts[55]);
        encodedParts[54] = null;
        encodedParts[55] = null;
        stringTable[10] = xorWithKey(encodedParts[56], encodedParts[57]);
        encodedParts[56] = null;
        encodedParts[57] = null;
        stringTable[9] = xorCharSequences(encodedParts[58], encodedParts[59]);
        encodedParts[58] = null;
        encodedParts[59] = null;
        stringTable[8] = xorWithKey(encodedParts[60], encodedParts[61]);
        encodedParts[60] = null;
        encodedParts[61] = null;
        stringTable[7] = shiftDecrypt(encodedParts[62], encodedParts[63]);
        encodedParts[62] = null;
        encodedParts[63] = null;
        stringTable[6] = xorWithKey(encodedParts[64], encodedParts[65]);
        encodedParts[64] = null;
        encodedParts[65] = null;
        stringTable[5] = shiftDecrypt(encodedParts[66], encodedParts[67]);
        encodedParts[66] = null;
        encodedParts[67] = null;
        stringTable[4] = xorWithKeyChars(encodedParts[68], encodedParts[69]);
        encodedParts[68] = null;
        encodedParts[69] = null;
        stringTable[3] = shiftDecrypt(encodedParts[70], encodedParts[71]);
        encodedParts[70] = null;
        encodedParts[71] = null;
        stringTable[2] = xorWithKeyChars(encodedParts[72], encodedParts[73]);
        encodedParts[72] = null;
        encodedParts[73] = null;
        stringTable[1] = xorWithKeyChars(encodedParts[74], encodedParts[75]);
        encodedParts[74] = null;
        encodedParts[75] = null;
        stringTable[0] = xorWithKey(encodedParts[76], encodedParts[77]);
        encodedParts[76] = null;
        encodedParts[77] = null;
    }

    /**
     * XORs each input char with the key char at i mod key length, so the key repeats: with a key
     * of length 2, input positions 0 to 4 use key chars 0,1,0,1,0. An empty input gives "", and an
     * empty key throws ArithmeticException from the modulo. XOR undoes itself, so the same call
     * also encodes.
     */
    private static String xorWithKey(String input, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char decryptedChar = (char) (input.charAt(i) ^ keyChars[i % keyChars.length]);
            sb.append(decryptedChar);
        }
        return sb.toString();
    }

    /**
     * Gives the same output as xorWithKey for the same arguments, building the result in a char
     * array.
     */
    private static String xorWithKeyChars(String input, String key) {
        char[] inputChars = input.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] resultChars = new char[inputChars.length];

        for (int i = 0; i < inputChars.length; i++) {
            char decryptedChar = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
            resultChars[i] = decryptedChar;
        }
        return new String(resultChars);
    }

    /**
     * The total subtracted from each char is the sum of the shift chars plus twice the shift
     * length. For shift "AB": 65 + 66 + 2 = 133 is in acc, and subtracting the length again makes
     * 135, so an input char of 200 becomes 65. The cast keeps the low 16 bits, so negative results
     * wrap.
     */
    private static String shiftDecrypt(String input, String shift) {
        long acc = 0;
        for (char c : shift.toCharArray()) {
            acc += c;
        }

        acc += shift.length();

        StringBuilder decrypted_string = new StringBuilder();
        for (char c : input.toCharArray()) {
            decrypted_string.append((char) (c - acc - shift.length()));
        }

        return decrypted_string.toString();
    }

    /**
     * Takes any CharSequence, converts it to a String first, then applies the same repeating-key
     * XOR.
     */
    private static String xorCharSequences(CharSequence input, CharSequence key) {
        char[] inputChars = input.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] resultChars = new char[inputChars.length];

        for (int i = 0; i < inputChars.length; i++) {
            char decryptedChar = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
            resultChars[i] = decryptedChar;
        }
        return new String(resultChars);
    }

    /**
     * Each call reverses the table again, so a second call would restore the initializer's order.
     */
    public static void reverseStrings() {
        String[] reversedStrings = new String[stringTable.length];
        int i = 0;
        for (int j = stringTable.length - 1; j >= 0; j--) {
            reversedStrings[i++] = stringTable[j];
        }
        stringTable = reversedStrings;
    }

    /**
     * Streams the BedGodMode class file from the classpath into MD5 in 1024-byte chunks and
     * compares the uppercase hex digest with the constant.
     */
    private static void verifyClassChecksum() {
        Class<BedGodMode> clazz = BedGodMode.class;
        String checksum = "A18E7FB6EEB2B654B13A6938F1BA0088";

        try {
            // A missing resource gives a null stream, which makes read throw a
            // NullPointerException; the catch prints it and initialization continues.
            InputStream inputStream = clazz.getResourceAsStream("/" + clazz.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int bytesRead;

            // read returns -1 at the end of the stream; a zero-length read adds nothing to the
            // digest.
            do {
                bytesRead = inputStream.read(buffer);
                if (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);

            inputStream.close();

            byte[] checksumBytes = digest.digest();
            String actualChecksum = DatatypeConverter.printHexBinary(checksumBytes);

            // printHexBinary gives uppercase hex, so the constant must also be uppercase for
            // equals to match.
            if (!actualChecksum.equals(checksum)) {
                // a plain Throwable is not caught below and escapes the class initializer
                throw sneakyThrow(new Throwable("WbBgBIxhVM"));
            }

        } catch (Exception e) {
            // IO errors, a missing algorithm or a missing resource are printed here, and class
            // loading continues.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
