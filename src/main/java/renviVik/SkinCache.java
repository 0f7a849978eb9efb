/*
 * Keeps a per-UUID cache of client-side texture locations for downloaded player skins. loadSkin
 * registers a download under a fresh timestamped location and marks the UUID as loading. The
 * nested callback later stores that location and clears the mark, under the same class lock.
 * hasSkin reports whether a location is cached, and restarts the load for an entry that is still
 * null but no longer loading. The URL and location formats come from a static initializer that
 * XOR-decodes pairs of parts split from the source file name and then reverses the table.
 */
package renviVik;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IImageBuffer;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class SkinCache {

    /**
     * After the table is reversed, slot 2 holds the value decoded from file-name parts 4 and 5, so
     * that is what lands here.
     */
    private static final String skinDomain;
    /**
     * UUIDs whose download is registered but whose callback has not yet run; read and changed only
     * while holding the SkinCache class lock.
     */
    private static final ArrayList<UUID> loadingUuids;
    /**
     * A present key with a null value marks a load that was started but has not completed.
     */
    private static final Map<UUID, ResourceLocation> skinLocations;

    private static String[] stringTable;
    private static String[] fileNameParts;

    static {
        // Runs before any decoding, so a digest mismatch fails class initialization.
        verifyIntegrity();

        // encoded string parts are carried in the source file name
        fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        stringTable = new String[3];

        decodeStrings();
        // Reversal swaps slots 0 and 2: slot 0 ends up with the value from parts 0 and 1 (the URL
        // format), and slot 1 is unchanged.
        reverseStringTable();

        skinDomain = stringTable[2];

        stringTable[2] = null;

        loadingUuids = new ArrayList<>();
        skinLocations = new HashMap<>();
    }

    /**
     * Returns early while a download for the UUID is pending, so at most one download per UUID is
     * registered at a time.
     */
    public static synchronized void loadSkin(UUID uuid) {
        if (isLoading(uuid)) {
            return;
        }

        // The null entry makes hasSkin retry the load if it is still null and no longer loading.
        storeLocation(uuid, null);  // placeholder until the download completes

        final String skinUrl = String.format(stringTable[0], uuid);
        // The current millisecond time goes into the path, so each load gets its own texture
        // location instead of reusing an earlier one.
        final ResourceLocation skinLocation = new ResourceLocation(String.format(stringTable[1], new Date().getTime()));

        final Minecraft minecraft = Minecraft.func_71410_x();
        final TextureManager textureManager = minecraft.func_110434_K();

        final ThreadDownloadImageData imageData = new ThreadDownloadImageData(null, skinUrl, null, new SkinDownloadCallback(uuid, skinLocation));

        // Registering the texture starts the download. The callback locks on SkinCache.class, so
        // it cannot remove the UUID before the add below, because this method still holds that
        // lock.
        textureManager.func_110579_a(skinLocation, imageData);
        loadingUuids.add(uuid);
    }

    private static void storeLocation(UUID uuid, ResourceLocation loc) {
        skinLocations.put(uuid, loc);
    }

    public static synchronized ResourceLocation getLocation(UUID uuid) {
        // Returns null both for an unknown UUID and for one whose load is pending.
        return skinLocations.getOrDefault(uuid, null);
    }

    /**
     * Example: right after loadSkin(u), u maps to null and is loading, so this returns false
     * without reloading. After the callback, it returns true. If the entry is null and u is not
     * loading, a new load starts and false is returned.
     */
    public static synchronized boolean hasSkin(UUID uuid) {
        final boolean hasLoadedSkin = skinLocations.containsKey(uuid);
        final ResourceLocation skinLocation = skinLocations.get(uuid);

        if (hasLoadedSkin && skinLocation == null && !isLoading(uuid)) { // Load again when still null
            loadSkin(uuid);
            return false;
        }

        return skinLocation != null;
    }

    private static boolean isLoading(UUID uuid) {
        return loadingUuids.contains(uuid);
    }

    static void cacheLocation(UUID uuid, ResourceLocation loc) {
        storeLocation(uuid, loc);
    }

    /**
     * Returns the live list, not a copy, so the callback's remove changes the cache state; callers
     * must hold the class lock.
     */
    static ArrayList getLoadingUuids() {
        return loadingUuids;
    }

    private static void decodeStrings() {
        stringTable[2] = xorDecode(fileNameParts[0], fileNameParts[1]);
        fileNameParts[0] = null;
        fileNameParts[1] = null;
        stringTable[1] = xorDecode(fileNameParts[2], fileNameParts[3]);
        fileNameParts[2] = null;
        fileNameParts[3] = null;
        stringTable[0] = xorChars(fileNameParts[4], fileNameParts[5]);
        fileNameParts[4] = null;
        fileNameParts[5] = null;
    }

    /**
     * XORs each char with the key char at index i modulo the key length, so a key shorter than the
     * text repeats cyclically.
     */
    private static String xorDecode(String string, String key) {
        final char[] keyArr = key.toCharArray();
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < string.length(); ++i) {
            sb.append((char) (string.charAt(i) ^ keyArr[i % keyArr.length]));
        }

        return sb.toString();
    }

    /**
     * Same cycling-key XOR as xorDecode; applying it twice with the same key gives back the input.
     */
    private static String xorChars(CharSequence key, CharSequence key2) {
        char[] chars = key.toString().toCharArray();
        char[] key2Arr = key2.toString().toCharArray();
        char[] encodedChars = new char[chars.length];

        for (int i = 0; i < chars.length; ++i) {
            encodedChars[i] = (char) (chars[i] ^ key2Arr[i % key2Arr.length]);
        }

        return new String(encodedChars);
    }

    /**
     * Index i takes the element at length-1-i, e.g. [a, b, c] becomes [c, b, a].
     */
    public static void reverseStringTable() {
        String[] newStringsTablArr = new String[stringTable.length];

        for (int i = 0, y = stringTable.length - 1; y >= 0; i++, y--) {
            newStringsTablArr[i] = stringTable[y];
        }

        stringTable = newStringsTablArr;
    }

    /**
     * Hashes the named class's bytecode from the classpath with MD5 and compares the uppercase hex
     * form to a fixed value. A mismatch throws a Throwable that is not an Exception, so it skips
     * the inner catch and is rethrown. Exceptions such as a failed read or a null stream are only
     * printed, and initialization continues.
     */
    private static void verifyIntegrity() {
        try {
            try {
                Class<?> cls = ClassIntegrityChecker2.class;
                InputStream is = cls.getResourceAsStream("/" + ClassIntegrityChecker2.class.getName().replace('.', '/') + ".class");
                byte[] buf = new byte[1024];
                int readBytes;

                MessageDigest md5 = MessageDigest.getInstance("MD5");

                do {
                    readBytes = is.read(buf);
                    // read may return 0, so only positive counts are hashed; the loop ends at -1.
                    if (readBytes > 0) {
                        md5.update(buf, 0, readBytes);
                    }
                } while (readBytes != -1);

                is.close();

                byte[] digest = md5.digest();
                String md5sum = DatatypeConverter.printHexBinary(digest);

                if (!md5sum.equals("3E7B0CF0D5F31312D7143AA1B11F19B9")) {
                    throw new Throwable("DsRxgTvcIX");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class SkinDownloadCallback implements IImageBuffer {
        private final UUID uuid;
        private final ResourceLocation skinLocation;

        static {
            verifyImageBufferIntegrity();
        }

        SkinDownloadCallback(UUID uuid, ResourceLocation skinLocation) {
            this.uuid = uuid;
            this.skinLocation = skinLocation;
        }

        @Override
        public BufferedImage func_78432_a(BufferedImage image) {
            return image;
        }

        @Override
        public void func_152634_a() {
            // Storing the location and clearing the loading mark happen under one lock, so hasSkin
            // never sees only one of the two changes.
            synchronized (SkinCache.class) {
                cacheLocation(uuid, skinLocation);
                getLoadingUuids().remove(uuid);
            }
        }

        /**
         * Same check as verifyIntegrity against another class and digest, run once when this
         * nested class is first initialized, which happens on the first loadSkin call.
         */
        private static void verifyImageBufferIntegrity() {
            try {
                try {
                    Class<?> cls = ImageBufferIntegrityChecker.class;
                    InputStream is = cls.getResourceAsStream("/" + ImageBufferIntegrityChecker.class.getName().replace('.', '/') + ".class");
                    byte[] buf = new byte[1024];
                    int readBytes;

                    MessageDigest md5 = MessageDigest.getInstance("MD5");

                    do {
                        readBytes = is.read(buf);
                        if (readBytes > 0) {
                            md5.update(buf, 0, readBytes);
                        }
                    } while (readBytes != -1);

                    is.close();

                    byte[] digest = md5.digest();
                    String md5sum = DatatypeConverter.printHexBinary(digest);

                    if (!md5sum.equals("65F7F13C2EF8FCBFC03540C136D15CA4")) {
                        throw new Throwable("aCsB");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
    }
}
