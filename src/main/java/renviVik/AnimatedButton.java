/*
 * A GUI button that draws its texture and label lifted by up to five units while hovered, moving
 * one step per draw call, and that checks an MD5 digest of VerifiedClass's class file once, when
 * this class is initialized. If the digest does not match, the error escapes the static
 * initializer through rethrow and class initialization fails; read errors are only printed.
 */
package renviVik;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

public class AnimatedButton extends GuiButton {
    private final ResourceLocation texture;
    /**
     * Ranges from 0 to 5 and changes by one per render call, so the lift takes five calls to
     * complete or undo.
     */
    private int hoverProgress;
    
    
    static {
        verifyIntegrity();
    }
    
    public AnimatedButton(final int id, final int x, final int y, final int width, final int height, final String text, final ResourceLocation texture) {
        super(id, x, y, width, height, text);
        this.texture = texture;
    }
    
    @Override
    public void func_146112_a(final Minecraft mc, final int mouseX, final int mouseY) {
        if (this.field_146125_m) {
            // The hit test uses the lifted top edge, so at hoverProgress 5 field_146123_n stays
            // set with the mouse up to five units above field_146129_i.
            this.field_146123_n = (mouseX >= this.field_146128_h && mouseY >= this.field_146129_i - this.hoverProgress && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g);
            if (this.field_146123_n) {
                if (this.hoverProgress < 5) {
                    ++this.hoverProgress;
                }
            }
            else if (this.hoverProgress > 0) {
                --this.hoverProgress;
            }
            RenderUtils2.drawTexture(this.texture, this.field_146128_h, this.field_146129_i - this.hoverProgress, this.field_146120_f, this.field_146121_g);
            this.func_146119_b(mc, mouseX, mouseY);
            // The label is centred on field_146128_h plus half of field_146120_f (a shift by one)
            // and drawn 7 units below the bottom edge, moving with the lift;
            // Color.WHITE.hashCode() gives its packed RGB int.
            this.func_73732_a(Fonts.font, this.field_146126_j, this.field_146128_h + (this.field_146120_f >> 1), this.field_146129_i + this.field_146121_g + 7 - this.hoverProgress, Color.WHITE.hashCode());
        }
    }
    
    // Compares the MD5 of VerifiedClass's bytecode against the expected hash
    private static void verifyIntegrity() {
        try {
            try {
                final MessageDigest digest = MessageDigest.getInstance("MD5");
                // Finds VerifiedClass's bytecode as a classpath resource by turning its dotted
                // name into a slash path ending in .class.
                final InputStream stream = VerifiedClass.class.getResourceAsStream("/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
                final byte[] buffer = new byte[1024];
                int read = 0;
                // Reads in 1024-byte chunks until read returns -1; only positive counts reach the
                // digest.
                do {
                    read = stream.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
                stream.close();
                final byte[] hash = digest.digest();
                final String hex = DatatypeConverter.printHexBinary(hash);
                // The mismatch error is a Throwable, not an Exception, so it skips the inner catch
                // and reaches the outer one.
                if (!hex.equals("094D0AFA854C1FBA31640817F49DFFF6")) {
                    throw new Throwable("Do");
                }
            }
            catch (Exception e) {
                // Failures such as a missing resource or a read error end here and are only
                // printed, so class loading carries on.
                e.printStackTrace();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
