/*
 * Shows a swinging preview of the local player inside a GUI widget, and checks a class-file hash
 * as soon as this class loads. onUpdate moves offset back and forth. onInit feeds offset and the
 * player's negated field_70125_A into drawEntityOnScreen, then adds an outline when the current
 * screen is a ModuleGuiScreen. drawEntityOnScreen overwrites the entity's rotation fields only for
 * the length of one render call and restores them afterwards, so the preview leaves the game's own
 * values unchanged.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

public class EntityPreviewElement extends Widget {

    static {
        // The check runs before any instance exists, so a hash mismatch stops this class from
        // initializing.
        verifyChecksum();
    }

    /**
     * Swings between -70.5 and 70.5. It starts at 0 with rising false, so it first moves downward.
     */
    private float offset;
    private boolean rising;

    @Override
    public void onInit () {
        int[] position = this.getPosition();
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP entityPlayerSP = mc.field_71439_g;
        float pitch;
        // Both branches give the negated value. For example, 30 becomes -30 and -20 becomes 20.
        if (entityPlayerSP.field_70125_A > 0) {
            pitch = -entityPlayerSP.field_70125_A;
        } else {
            pitch = Math.abs(entityPlayerSP.field_70125_A);
        }

        this.drawEntityOnScreen( position[0], position[1], this.offset, pitch, entityPlayerSP);
        mc = Minecraft.func_71410_x();
        if (mc.field_71462_r instanceof ModuleGuiScreen) {
            // Covers the same box that isHovered tests: 30 to each side of x, and from 100 above y
            // to 10 below it.
            RenderUtils2.drawRectOutline(position[0] + 30, position[1] + 10, position[0] - 30, position[1] - 100, 3.0F, -2147483648, 0);
        }

        entityPlayerSP = null;
        position = null;
        mc = null;
    }
    @Override
    public void onUpdate () {
        // Swings the preview back and forth between -70 and 70
        if (this.rising) {
            // The bound is tested before stepping, so the value overshoots by one step. From 70.0
            // it goes to 70.5, and the next call only flips the direction.
            if (this.offset <= 70.0F) {
                this.offset += 0.5F;
            } else {
                this.rising = false;
            }
        } else if (this.offset >= -70.0F) {
            this.offset -= 0.5F;
        } else {
            this.rising = true;
        }

    }
    @Override
    public void onMouseClicked ( int mouseX, int mouseY, int mouseButton){
    }
    @Override
    public void onKeyTyped ( char typedChar, int keyCode){
    }
    @Override
    public boolean isHovered ( int mouseX, int mouseY){
        int[] position = this.getPosition();
        boolean hovered = mouseX >= position[0] - 30 && mouseY >= position[1] - 100 && mouseX <= position[0] + 30 && mouseY <= position[1] + 10;
        position = null;
        return hovered;
    }
    private void drawEntityOnScreen ( int x, int y, float mouseX, float mouseY, EntityLivingBase ent){
        GlStateManager.func_179117_G();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179142_g();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(x, y, 50.0F);
        GlStateManager.func_179152_a(-50.0F, 50.0F, 50.0F);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        // Remember the entity's rotations so they can be restored after rendering
        float prevBodyYaw = ent.field_70761_aq;
        float prevYaw = ent.field_70177_z;
        float prevPitch = ent.field_70125_A;
        float prevLastHeadYaw = ent.field_70758_at;
        float prevHeadYaw = ent.field_70759_as;
        GlStateManager.func_179114_b(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GlStateManager.func_179114_b(-135.0F, 0.0F, 1.0F, 0.0F);
        // The result is in radians times 20. For mouseY = 40, atan(1) ≈ 0.785 gives about -15.7.
        float pitchRotation = -(float) Math.atan(mouseY / 40.0F) * 20.0F;
        GlStateManager.func_179114_b(pitchRotation, 1.0F, 0.0F, 0.0F);
        // With offset 70, atan(1.75) ≈ 1.052, so field_70761_aq ≈ 21.0 and field_70177_z ≈ 42.1.
        // Both head fields copy the latter.
        ent.field_70761_aq = (float) Math.atan(mouseX / 40.0F) * 20.0F;
        ent.field_70177_z = (float) Math.atan(mouseX / 40.0F) * 40.0F;
        ent.field_70125_A = -((float) Math.atan(mouseY / 40.0F)) * 20.0F;
        ent.field_70759_as = ent.field_70177_z;
        ent.field_70758_at = ent.field_70177_z;
        GlStateManager.func_179109_b(0.0F, 0.0F, 0.0F);
        Minecraft mc = Minecraft.func_71410_x();
        RenderManager renderman = mc.func_175598_ae();
        renderman.func_178631_a(180.0F);
        renderman.func_178633_a(false);
        // The entity is drawn at the origin of the translated, scaled and rotated matrix set up
        // above.
        renderman.func_147940_a(ent, 0.0, 0.0, 0.0, 0.0F, 1.0F);
        renderman.func_178633_a(true);
        // Restoring here undoes the temporary overrides, so the real player's rotations survive
        // the preview.
        ent.field_70761_aq = prevBodyYaw;
        ent.field_70177_z = prevYaw;
        ent.field_70125_A = prevPitch;
        ent.field_70758_at = prevLastHeadYaw;
        ent.field_70759_as = prevHeadYaw;
        GlStateManager.func_179121_F();
        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
        GlStateManager.func_179117_G();
        mc = null;
        renderman = null;
    }

    // Compares the MD5 of the Command class file with the expected hash and fails class loading on mismatch
    private static void verifyChecksum() {
        try {
            try {
                // If the resource is missing, the stream is null. The read then throws a
                // NullPointerException, which the inner catch prints, and the class still loads.
                InputStream inputStream = Command.class.getResourceAsStream("/" + Command.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest complete = MessageDigest.getInstance("MD5");

                int numRead;
                do {
                    numRead = inputStream.read(buffer);
                    if (numRead > 0) {
                        complete.update(buffer, 0, numRead);
                    }
                } while (numRead != -1);

                inputStream.close();
                byte[] digest = complete.digest();
                // printHexBinary gives uppercase hex, which matches the case of the expected
                // literal.
                String name = DatatypeConverter.printHexBinary(digest);
                if (!name.equals("AB417B703087513B40CA295904133465")) {
                    // A plain Throwable is not an Exception, so the inner catch skips it and only
                    // the outer handler sees it.
                    throw new Throwable("zSjFyoJjHa");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        } catch (Throwable thrown) {
            // Because the rethrown value is not an Error, a static initializer surfaces it wrapped
            // in ExceptionInInitializerError.
            throw rethrowUnchecked(thrown);
        }

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and a checked throwable escapes
        // undeclared. The RuntimeException return type only lets callers write throw, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
