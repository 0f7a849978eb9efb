/*
 * Draws a translucent box around the block under the crosshair and, when a second option is on, a
 * label under the crosshair with that block's name and numeric id. Both render handlers check that
 * the module is enabled and run the same hit-result checks, then check the world border again
 * before drawing. Setting names and label text come from the static strings array. The static
 * initializer fills that array before any instance exists: it checks a class-file digest, splits
 * the source-file attribute into parts, decodes pairs of parts, and reverses the array.
 */
package renviVik;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "BlockOverlay", description = "Better block overlay", category = ModuleCategory.RENDER)
public class BlockOverlay extends Module3 {

    /**
     * Colour channels limited to 0 to 255, read only when rainbow mode is off; alpha is set
     * separately in the 3D handler.
     */
    private final IntRangeSetting redSetting = new IntRangeSetting(strings[0], 255, 0, 255);
    private final IntRangeSetting greenSetting = new IntRangeSetting(strings[1], 179, 0, 255);
    private final IntRangeSetting blueSetting = new IntRangeSetting(strings[2], 72, 0, 255);
    private final BooleanSetting rainbowSetting = new BooleanSetting(strings[3], false);
    /**
     * Despite the box drawing in 3D, this flag only gates the 2D name label.
     */
    private final BooleanSetting outlineSetting = new BooleanSetting(strings[4], false);

    public BlockOverlay() {
        // Registers a command tied to this module with the config manager, named by the decoded
        // string at index 5.
        ClientMain.instance.configManager.register(new BlockOverlayCommand(this, strings[5], null) {
        });
    }

    @EventHandler
    public void onRender3D(RenderEvent event) {
        if (!isEnabled()) return;
        // Every link of the hit result, its block position and the block there must be non-null
        // and the position valid, or nothing is drawn and no GL state is touched.
        if (mc.field_71476_x != null && mc.field_71476_x.func_178782_a() != null && mc.field_71441_e.func_180495_p(mc.field_71476_x.func_178782_a()).func_177230_c() != null && WorldUtils.isValidPos(mc.field_71476_x.func_178782_a())) {
            float partialTicks = event.getValue();

            GlStateManager.func_179147_l();
            // The values 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so the colour's
            // alpha controls how see-through the box is.
            GlStateManager.func_179120_a(770, 771, 1, 0);
            // An alpha of 102 out of 255 is about 40 percent opacity.
            Color color = rainbowSetting.getValue() ? ColorUtils.rainbow(0.4F) : new Color(redSetting.getValue(), greenSetting.getValue(), blueSetting.getValue(), 102);
            RenderUtils2.setGlColor(color);
            GL11.glLineWidth(2.0f);
            GlStateManager.func_179090_x();
            // Depth writing is switched off here and switched back on by the same call with true
            // after drawing, so the state is restored even when the border check fails.
            GlStateManager.func_179132_a(false);

            BlockPos pos = mc.field_71476_x.func_178782_a();
            Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();

            if (mc.field_71441_e.func_175723_af().func_177746_a(pos)) {
                // Refreshes the block's bounds for this position before its box is read below.
                block.func_180654_a(mc.field_71441_e, pos);

                // Linear interpolation between the previous and current tick positions. For
                // example, prev 10, current 11 and partialTicks 0.25 give 10.25, which keeps the
                // box steady between ticks.
                double x = mc.field_71439_g.field_70142_S + (mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70142_S) * partialTicks;
                double y = mc.field_71439_g.field_70137_T + (mc.field_71439_g.field_70163_u - mc.field_71439_g.field_70137_T) * partialTicks;
                double z = mc.field_71439_g.field_70136_U + (mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70136_U) * partialTicks;

                // Grows the box by 0.002 on each side and shifts it by the player's interpolated
                // position, so its coordinates are relative to the viewer.
                AxisAlignedBB boundingBox = block.func_180646_a(mc.field_71441_e, pos)
                        .func_72314_b(0.002f, 0.002f, 0.002f)
                        .func_72317_d(-x, -y, -z);

                // The edges are drawn first and the filled faces after, both in the colour set
                // above.
                RenderGlobal.func_181561_a(boundingBox);
                RenderUtils2.drawFilledBox(boundingBox);
            }

            GlStateManager.func_179132_a(true);
            GlStateManager.func_179098_w();
            GlStateManager.func_179084_k();
            GlStateManager.func_179117_G();
        }
    }

    @EventHandler
    public void onRender2D(RenderEvent event) {
        if (!isEnabled()) return;
        if (mc.field_71476_x != null && mc.field_71476_x.func_178782_a() != null && mc.field_71441_e.func_180495_p(mc.field_71476_x.func_178782_a()).func_177230_c() != null && WorldUtils.isValidPos(mc.field_71476_x.func_178782_a())) {
            // Returns early while the label flag is off, even though the target checks passed.
            if (!outlineSetting.enabled) return;
            final BlockPos blockPos = mc.field_71476_x.func_178782_a();
            final Block block = mc.field_71441_e.func_180495_p(blockPos).func_177230_c();

            if (mc.field_71441_e.func_175723_af().func_177746_a(blockPos)) {
                String blockString = block.func_149732_F() + strings[6] + Block.func_149682_b(block);
                ScaledResolution sr = new ScaledResolution(mc);
                // Offsets are measured from the screen centre. For a scaled size of 480 by 270,
                // the box starts at x 238 and y 140, and the text is drawn at x 240, y 142.
                float posX = (sr.func_78326_a() >> 1) - 2;
                float posY = (sr.func_78328_b() >> 1) + 5;
                // These hold far-edge coordinates, not sizes: centre plus text width plus 2, and
                // centre plus 16 (151 in the example above).
                float width = (sr.func_78326_a() >> 1) + Fonts.textRenderer.func_78256_a(blockString) + 2;
                float height = (sr.func_78328_b() >> 1) + 16;
                RenderUtils2.drawRectOutline(posX, posY, width, height, 3.0F, Color.BLACK.hashCode(), Color.BLACK.hashCode());
                Fonts.textRenderer.func_78276_b(blockString, sr.func_78326_a() >> 1, (sr.func_78328_b() >> 1) + 7, Color.WHITE.hashCode());
            }
        }
    }

    /**
     * Static accessors give code outside this class read access to the private colour settings.
     */
    static BooleanSetting getRainbowSetting(BlockOverlay self) {
        return self.rainbowSetting;
    }

    static IntRangeSetting getRedSetting(BlockOverlay self) {
        return self.redSetting;
    }

    static IntRangeSetting getGreenSetting(BlockOverlay self) {
        return self.greenSetting;
    }

    static IntRangeSetting getBlueSetting(BlockOverlay self) {
        return self.blueSetting;
    }


    /**
     * Filled once by the static block; instance field initializers index into it, which works
     * because class initialization finishes before any constructor runs.
     */
    private static String[] strings;
    private static String[] encodedParts;

    static {
        verifyIntegrity();
        // The encoded string parts are stored in the class file's source file attribute
        String[] temp = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        encodedParts = temp;
        strings = new String[7];
        decodeStrings();
        // After reversal, index 0 holds what decodeStrings wrote to index 6, so the red setting's
        // name comes from parts 0 and 1.
        reverseStringArray();
    }

    // Returns an encoded part and clears its slot
    private static String takePart(int index) {
        String part = encodedParts[index];
        encodedParts[index] = null;
        return part;
    }

    private static void decodeStrings() {
        // Parts are used as consecutive pairs, 0 and 1 through 12 and 13; each pair is an encoded
        // text followed by its key.
        strings[6] = xorCharSequences(takePart(0), takePart(1));
        strings[5] = xorStrings(takePart(2), takePart(3));
        strings[4] = shiftStrings(takePart(4), takePart(5));
        strings[3] = shiftStrings(takePart(6), takePart(7));
        strings[2] = shiftStrings(takePart(8), takePart(9));
        strings[1] = xorCharSequences(takePart(10), takePart(11));
        strings[0] = xorCharSequences(takePart(12), takePart(13));
    }

    public static void reverseStringArray() {
        String[] restricted = new String[strings.length];
        int currentIndex = 0;

        // Copies from the end backwards, so for a length of 7, restricted[0] is strings[6] and
        // restricted[6] is strings[0].
        for (int i = restricted.length - 1; i >= 0; i--) {
            restricted[currentIndex] = strings[i];
            currentIndex++;
        }

        strings = restricted;
    }

    private static String xorStrings(String plainText, String stringKey) {
        char[] key = stringKey.toCharArray();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < plainText.length(); i++) {
            // The key repeats over the text. With a three-char key, text index 4 uses key[1]. An
            // empty key throws ArithmeticException from the modulo.
            stringBuilder.append((char) (plainText.charAt(i) ^ key[i % key.length]));
        }

        String decodedString = stringBuilder.toString();
        stringBuilder = null;
        key = null;
        plainText = stringKey = null;
        return decodedString;
    }

    private static String shiftStrings(String encodedText, String stringKey){
        char[] plaintext;
        char[] key = stringKey.toCharArray();
        long number = 0;

        for (char c : key) {
            number += c;
        }

        number += stringKey.length();

        StringBuilder stringBuilder = new StringBuilder();
        for (char c : encodedText.toCharArray()) {
            // Each char is lowered by the sum of the key's chars plus twice the key length. For
            // key "ab" that is 97 + 98 + 2 + 2 = 199. The char cast wraps results modulo 65536.
            stringBuilder.append((char) ((c - number) - stringKey.length()));
        }

        String decodedString = stringBuilder.toString();
        stringBuilder = null;
        plaintext = key = null;
        encodedText = stringKey = null;

        return decodedString;
    }

    private static String xorCharSequences(CharSequence plainTextCharSequence, CharSequence keyCharSequence) {
        char[] plainText = plainTextCharSequence.toString().toCharArray();
        char[] key = keyCharSequence.toString().toCharArray();

        char[] encryptedText = new char[plainText.length];

        for (int i = 0; i < plainText.length; i++) {
            // Same repeating-key XOR as xorStrings, but accepts any CharSequence and builds the
            // result in a char array.
            encryptedText[i] = (char) (plainText[i] ^ key[i % key.length]);
        }

        String encryptedString = new String(encryptedText);
        plainText = key = encryptedText = null;
        plainTextCharSequence = keyCharSequence = null;
        return encryptedString;
    }

    // Compares the MD5 of the anchor class file and aborts initialisation on a mismatch
    private static void verifyIntegrity() {
        try {
            InputStream file = IntegrityAnchorA.class.getResourceAsStream("/" + IntegrityAnchorA.class.getName().replace('.', '/') + ".class");
            byte[] dataBytes = new byte[1024];

            int nread;
            MessageDigest instance = MessageDigest.getInstance("MD5");
            while ((nread = file.read(dataBytes)) != -1) {
                instance.update(dataBytes, 0, nread);
            }
            file.close();
            byte[] digest = instance.digest();

            final String md5 = DatatypeConverter.printHexBinary(digest);
            // The digest is compared as uppercase hex, which is the form printHexBinary produces.
            if (!md5.equals("64C6CBE9205DAB99C6FEB44CE1DECE00")) {
                throw rethrow(new Throwable("f"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
