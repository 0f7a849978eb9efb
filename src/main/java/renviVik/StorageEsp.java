package renviVik;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityMinecartChest;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.tileentity.TileEntityEnderChest;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.tileentity.TileEntityHopper;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "StorageESP", description = "Allows you to see chests, dispensers, etc. through walls.", category = ModuleCategory.RENDER)
public class StorageEsp extends Module {

    private final ModeSetting modeSetting = new ModeSetting(stringTable[0], new String[] { stringTable[1], stringTable[2], stringTable[3] }, stringTable[4]);
    private final BooleanValue showChests = new BooleanValue(stringTable[5], true);
    private final BooleanValue showEnderChests = new BooleanValue(stringTable[6], true);
    private final BooleanValue showFurnaces = new BooleanValue(stringTable[7], true);
    private final BooleanValue showDispensers = new BooleanValue(stringTable[8], true);
    private final BooleanValue showHoppers = new BooleanValue(stringTable[9], true);

    public StorageEsp() {
        ClientMain.instance.commandManager.register(new StorageEspCommand(this, stringTable[10], null));
    }

    @EventTarget
    public void onRender(RenderEvent floatProperty) {
        try {
            if(isEnabled()) {
                final String renderMode = modeSetting.get();
                MinecraftReflection.disableViewBobbing();

                RenderUtils.prepareOutlines();

                final float originalGamma = mc.field_71474_y.field_74333_Y;
                mc.field_71474_y.field_74333_Y = 100000f;
                try {

                for (TileEntity tileEntity : mc.field_71441_e.field_147482_g) {
                    Color color = null;

                    if (showChests.get() && tileEntity instanceof TileEntityChest && !ChestBlacklist.ignoredPositions.contains(tileEntity.func_174877_v()))
                        color = Color.CYAN;

                    if (showEnderChests.get() && tileEntity instanceof TileEntityEnderChest && !ChestBlacklist.ignoredPositions.contains(tileEntity.func_174877_v()))
                        color = Color.MAGENTA;

                    if (showFurnaces.get() && tileEntity instanceof TileEntityFurnace)
                        color = Color.BLACK;

                    if (showDispensers.get() && tileEntity instanceof TileEntityDispenser)
                        color = Color.BLACK;

                    if (showHoppers.get() && tileEntity instanceof TileEntityHopper)
                        color = Color.GRAY;

                    if (color == null)
                        continue;

                    if (tileEntity instanceof TileEntityChest || tileEntity instanceof TileEntityEnderChest) {
                        final String mode = renderMode.toLowerCase();
                        if (mode.equals(stringTable[11])) {
                            RenderUtils2.drawBlockOutline(tileEntity.func_174877_v(), color);
                        } else if (mode.equals(stringTable[13])) {
                            GL11.glPushMatrix();
                            GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);

                            GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_LINE);
                            GL11.glDisable(GL11.GL_TEXTURE_2D);
                            GL11.glDisable(GL11.GL_LIGHTING);
                            GL11.glDisable(GL11.GL_DEPTH_TEST);
                            GL11.glEnable(GL11.GL_LINE_SMOOTH);
                            GL11.glEnable(GL11.GL_BLEND);
                            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

                            TileEntityRendererDispatcher.field_147556_a.func_180546_a(tileEntity, floatProperty.getValue(), -1);
                            RenderUtils2.setGlColor(color);
                            GL11.glLineWidth(1.5f);
                            TileEntityRendererDispatcher.field_147556_a.func_180546_a(tileEntity, floatProperty.getValue(), -1);

                            GL11.glPopAttrib();
                            GL11.glPopMatrix();
                        } else if (mode.equals(stringTable[12])) {
                            RenderUtils2.setGlColor(color);
                            RenderUtils.beginOutline(3F);
                            TileEntityRendererDispatcher.field_147556_a.func_180546_a(tileEntity, floatProperty.getValue(), -1);
                            RenderUtils.outlineStencil();

                            TileEntityRendererDispatcher.field_147556_a.func_180546_a(tileEntity, floatProperty.getValue(), -1);
                            RenderUtils.outlineFill();

                            TileEntityRendererDispatcher.field_147556_a.func_180546_a(tileEntity, floatProperty.getValue(), -1);
                            RenderUtils.outlineColor(color);
                            TileEntityRendererDispatcher.field_147556_a.func_180546_a(tileEntity, floatProperty.getValue(), -1);
                            RenderUtils.endOutline();
                        }
                    } else RenderUtils2.drawBlockOutline(tileEntity.func_174877_v(), color);
                }

                for (Entity entity : mc.field_71441_e.field_72996_f) {
                    if (entity instanceof EntityMinecartChest)
                        RenderUtils2.drawEntityBox(entity, Color.CYAN);
                }

                } finally {
                RenderUtils2.setGlColor(new Color(255, 255, 255, 255));
                mc.field_71474_y.field_74333_Y = originalGamma;
                }
            }
        }catch(Exception e) {
            // rendering errors are ignored
        }
    }

    static ModeSetting getModeSetting(StorageEsp owner) {
        return owner.modeSetting;
    }

    private static java.lang.String[] stringTable;
    private static java.lang.String[] fileNameParts;

    static {
        verifyChecksum();
        // the encoded strings and their keys are taken from the source file name
        String file = (new Exception()).getStackTrace()[0].getFileName();
        String[] strings = file.split("\u205f");
        fileNameParts = strings;
        stringTable = new String[14];
        populateStrings();
        reverseStringTable();
    }

    private static void populateStrings() {
        String compound = fileNameParts[0];
        fileNameParts[0] = null;
        String key = fileNameParts[1];
        fileNameParts[1] = null;
        stringTable[13] = xorDecodeStringPair(compound, key);

        compound = fileNameParts[2];
        fileNameParts[2] = null;
        key = fileNameParts[3];
        fileNameParts[3] = null;
        stringTable[12] = xorDecodeChars(compound, key);

        compound = fileNameParts[4];
        fileNameParts[4] = null;
        key = fileNameParts[5];
        fileNameParts[5] = null;
        stringTable[11] = xorDecodeChars(compound, key);

        compound = fileNameParts[6];
        fileNameParts[6] = null;
        key = fileNameParts[7];
        fileNameParts[7] = null;
        stringTable[10] = xorDecodeChars(compound, key);

        compound = fileNameParts[8];
        fileNameParts[8] = null;
        key = fileNameParts[9];
        fileNameParts[9] = null;
        stringTable[9] = lengthSumDecode(compound, key);

        compound = fileNameParts[10];
        fileNameParts[10] = null;
        key = fileNameParts[11];
        fileNameParts[11] = null;
        stringTable[8] = xorDecodeStringPair(compound, key);

        compound = fileNameParts[12];
        fileNameParts[12] = null;
        key = fileNameParts[13];
        fileNameParts[13] = null;
        stringTable[7] = xorDecodeStringPair(compound, key);

        compound = fileNameParts[14];
        fileNameParts[14] = null;
        key = fileNameParts[15];
        fileNameParts[15] = null;
        stringTable[6] = xorDecodeStringPair(compound, key);

        compound = fileNameParts[16];
        fileNameParts[16] = null;
        key = fileNameParts[17];
        fileNameParts[17] = null;
        stringTable[5] = xorDecodeStringPair(compound, key);

        compound = fileNameParts[18];
        fileNameParts[18] = null;
        key = fileNameParts[19];
        fileNameParts[19] = null;
        stringTable[4] = xorDecodeStrings(compound, key);

        compound = fileNameParts[20];
        fileNameParts[20] = null;
        key = fileNameParts[21];
        fileNameParts[21] = null;
        stringTable[3] = lengthSumDecode(compound, key);

        compound = fileNameParts[22];
        fileNameParts[22] = null;
        key = fileNameParts[23];
        fileNameParts[23] = null;
        stringTable[2] = xorDecodeStrings(compound, key);

        compound = fileNameParts[24];
        fileNameParts[24] = null;
        key = fileNameParts[25];
        fileNameParts[25] = null;
        stringTable[1] = lengthSumDecode(compound, key);

        compound = fileNameParts[26];
        fileNameParts[26] = null;
        key = fileNameParts[27];
        fileNameParts[27] = null;
        stringTable[0] = xorDecodeStrings(compound, key);
    }

    private static String xorDecodeStrings(String encoded, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < encoded.length(); i++) {
            char decodedChar = (char) (encoded.charAt(i) ^ keyChars[i % keyChars.length]);
            builder.append(decodedChar);
        }

        return builder.toString();
    }

    private static String xorDecodeStringPair(String encoded, String key) {
        char[] encodedChars = encoded.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] decodedChars = new char[encodedChars.length];

        for (int i = 0; i < encodedChars.length; i++) {
            decodedChars[i] = (char) (encodedChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(decodedChars);
    }

    private static String lengthSumDecode(String encoded, String key) {
        long keySum = 0L;
        for (char c : key.toCharArray()) {
            keySum += (long) c;
        }
        keySum += (long) key.length();

        StringBuilder builder = new StringBuilder();
        for (char c : encoded.toCharArray()) {
            char decodedChar = (char) (c - keySum - key.length());
            builder.append(decodedChar);
        }

        return builder.toString();
    }

    private static String xorDecodeChars(CharSequence encodedSequence, CharSequence keySequence) {
        String encodedString = encodedSequence.toString();
        char[] encodedChars = encodedString.toCharArray();

        String keyString = keySequence.toString();
        char[] keyChars = keyString.toCharArray();

        char[] decodedChars = new char[encodedChars.length];
        for (int i = 0; i < encodedChars.length; i++) {
            decodedChars[i] = (char) (encodedChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(decodedChars);
    }

    public static void reverseStringTable() {
        String[] newTable = new String[stringTable.length];
        int newTableIndex = 0;

        for (int originalTableIndex = stringTable.length - 1; originalTableIndex >= 0; originalTableIndex--, newTableIndex++) {
            newTable[newTableIndex] = stringTable[originalTableIndex];
        }

        stringTable = newTable;
    }

    private static void verifyChecksum() {
        try {
            try {
                String pattern = "CE5FEF63ABC600370E8DEE4A166A27B0";
                InputStream stream = ChecksumSource.class.getResourceAsStream("/" + ChecksumSource.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                int bytesRead = 0;
                do {
                    bytesRead = stream.read(buffer);
                    if (bytesRead > 0) {
                        md5.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
                stream.close();
                byte[] digest = md5.digest();
                String digestHex = DatatypeConverter.printHexBinary(digest);
                if (!digestHex.equals(pattern)) {
                    throw new Throwable("ssSBIIyZ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }
}
