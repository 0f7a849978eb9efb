package renviVik;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderUtils2 {

    // Map to store GL capabilities
    private static final Map<Integer, Boolean> glCapabilities = new HashMap<>();

    public RenderUtils2() {
    }

    // Draws a filled, outlined box around the block at the specified BlockPos with the given color
    public static void drawBlockOutline(BlockPos blockPos, Color color) {
        RenderOffset renderData = MinecraftHelper.getRenderData();

        double x = blockPos.func_177958_n() - renderData.offsetX;
        double y = blockPos.func_177956_o() - renderData.offsetY;
        double z = blockPos.func_177952_p() - renderData.offsetZ;

        AxisAlignedBB axisAlignedBB = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);

        Block block = WorldUtils.getBlock(blockPos);

        if (block != null) {
            EntityPlayerSP player = MinecraftHelper.getPlayer();

            double posX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * renderData.partialTicks;
            double posY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * renderData.partialTicks;
            double posZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * renderData.partialTicks;

            axisAlignedBB = block.func_180646_a(MinecraftHelper.getMinecraft().field_71441_e, blockPos)
                    .func_72314_b(0.002F, 0.002F, 0.002F)
                    .func_72317_d(-posX, -posY, -posZ);
        }

        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        glEnable(GL_BLEND);
        glLineWidth(1.0F);

        // Set color for filling the box with transparency
        glColor4d(0.0F, 1.0F, 0.0F, 0.15F);

        glDisable(GL_TEXTURE_2D);
        glDisable(GL_DEPTH_TEST);
        glDepthMask(false);

        // Extract RGB values from the color and create a new color with reduced alpha
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        Color fillingColor = new Color(red, green, blue, 60);

        // Set color for filling the box with the new color
        setGlColor(fillingColor);
        drawFilledBox(axisAlignedBB);

        // Set color for the box's outline
        setGlColor(color);
        RenderGlobal.func_181561_a(axisAlignedBB);

        GlStateManager.func_179117_G();
        glEnable(GL_TEXTURE_2D);
        glEnable(GL_DEPTH_TEST);
        glDepthMask(true);
        glDisable(GL_BLEND);
    }

    // Draws an outlined, filled box around an entity's bounding box with the given color
    public static void drawEntityBox(Entity entity, Color color) {
        RenderOffset offset = MinecraftHelper.getRenderData();

        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        glEnable(GL_BLEND);
        glLineWidth(2.0F);

        glDisable(GL_TEXTURE_2D);
        glDisable(GL_DEPTH_TEST);
        glDepthMask(false);

        AxisAlignedBB boundingBox = entity.func_174813_aQ();

        double minX = (boundingBox.field_72340_a - 0.05) - entity.field_70165_t
                + (entity.field_70165_t - offset.offsetX);
        double minY = boundingBox.field_72338_b - entity.field_70163_u
                + (entity.field_70163_u - offset.offsetY);
        double minZ = (boundingBox.field_72339_c - 0.05) - entity.field_70161_v
                + (entity.field_70161_v - offset.offsetZ);
        double maxX = (boundingBox.field_72336_d + 0.05) - entity.field_70165_t
                + (entity.field_70165_t - offset.offsetX);
        double maxY = (boundingBox.field_72337_e + 0.15) - entity.field_70163_u
                + (entity.field_70163_u - offset.offsetY);
        double maxZ = (boundingBox.field_72334_f + 0.05) - entity.field_70161_v
                + (entity.field_70161_v - offset.offsetZ);

        AxisAlignedBB finalBoundingBox = new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);

        Color outlineColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), 95);
        setGlColor(outlineColor);
        RenderGlobal.func_181561_a(finalBoundingBox);

        Color fillColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), 26);
        setGlColor(fillColor);
        drawFilledBox(finalBoundingBox);

        GlStateManager.func_179117_G();
        glEnable(GL_TEXTURE_2D);
        glEnable(GL_DEPTH_TEST);
        glDepthMask(true);
        glDisable(GL_BLEND);
    }

    // Draws a tracer line to an entity with the given color
    public static void drawTracer(Entity entity, Color color) {
        // Get render data
        RenderOffset renderData = MinecraftHelper.getRenderData();

        // Turn off view bobbing and compute the entity's center relative to the render offset
        MinecraftHelper.getMinecraft().field_71474_y.field_74336_f = false;
        double posX = entity.field_70165_t - renderData.offsetX;
        double posY = entity.field_70163_u + entity.field_70131_O / 2.0F - renderData.offsetY;
        double posZ = entity.field_70161_v - renderData.offsetZ;

        // Draw tracer line
        glBlendFunc(770, 771);
        glEnable(GL_BLEND);
        glLineWidth(2.0F);
        glDisable(GL_TEXTURE_2D);
        glDisable(GL_DEPTH_TEST);
        glDepthMask(false);
        setGlColor(color);
        Vec3 vec = new Vec3(0.0D, 0.0D, 1.0D);
        vec = vec.func_178789_a((float) -Math.toRadians(MinecraftHelper.getMinecraft().field_71439_g.field_70125_A));
        vec = vec.func_178785_b((float) -Math.toRadians(MinecraftHelper.getMinecraft().field_71439_g.field_70177_z));
        glBegin(1);
            glVertex3d(vec.field_72450_a, vec.field_72448_b + MinecraftHelper.getMinecraft().field_71439_g.func_70047_e(), vec.field_72449_c);
            glVertex3d(posX, posY, posZ);
        glEnd();
        glEnable(GL_TEXTURE_2D);
        glEnable(GL_DEPTH_TEST);
        glDepthMask(true);
        glDisable(GL_BLEND);

        GlStateManager.func_179117_G();
    }

    // Draws a filled box with the specified bounding box and color
    public static void drawBoxOutline(AxisAlignedBB boundingBox, Color color) {
        // Set up GL state
        glBlendFunc(770, 771);
        glEnable(GL_BLEND);
        glLineWidth(2.0F);
        glDisable(GL_TEXTURE_2D);
        glDisable(GL_DEPTH_TEST);
        glDepthMask(false);

        // Set color (can be null)
        if (color != null) setGlColor(color);

        // Draw the bounding box
        drawFilledBox(boundingBox);

        // Restore GL state
        GlStateManager.func_179117_G();
        glEnable(GL_TEXTURE_2D);
        glEnable(GL_DEPTH_TEST);
        glDepthMask(true);
        glDisable(GL_BLEND);
    }

    // Draws a point box with the specified coordinates, color, and size
    public static void drawPointBox(double x, double y, double z, Color color, double size) {
        // Adjust coordinates based on RenderOffset
        RenderOffset offset = MinecraftHelper.getRenderData();
        x -= offset.offsetX;
        y -= offset.offsetY;
        z -= offset.offsetZ;

        // Create a bounding box for the point box
        AxisAlignedBB boundingBox = new AxisAlignedBB(x + size, y + 0.02, z + size, x - size, y, z - size);
        drawBoxOutline(boundingBox, color);
    }

    // Draws a thin box just above an entity's bounding box
    public static void drawEntityHitbox(Entity entity, Color color) {
        RenderOffset offset = MinecraftHelper.getRenderData();

        // Create a new AxisAlignedBB based on the entity's position and hitbox
        AxisAlignedBB boundingBox = entity.func_174813_aQ();

        double minX = (boundingBox.field_72340_a - 0.05) - entity.field_70165_t
                + (entity.field_70165_t - offset.offsetX);
        double minY = (boundingBox.field_72337_e - offset.offsetY) + 0.2;
        double minZ = (boundingBox.field_72339_c - 0.05) - entity.field_70161_v
                + (entity.field_70161_v - offset.offsetZ);
        double maxX = (boundingBox.field_72336_d + 0.05) - entity.field_70165_t
                + (entity.field_70165_t - offset.offsetX);
        double maxY = (boundingBox.field_72337_e - offset.offsetY) + 0.26;
        double maxZ = (boundingBox.field_72334_f + 0.05) - entity.field_70161_v
                + (entity.field_70161_v - offset.offsetZ);

        AxisAlignedBB hitboxAxisAlignedBB = new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
        drawBoxOutline(hitboxAxisAlignedBB, color);
    }

    // Draws a filled box based on the given AxisAlignedBB
    public static void drawFilledBox(AxisAlignedBB axisAlignedBB) {
        // Get tessellator and get vertex buffer
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer buffer = tessellator.func_178180_c();

        // Draw the faces at minimum and maximum Z
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        tessellator.func_78381_a();

        // Draw the faces at minimum and maximum Z again with reversed winding
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        tessellator.func_78381_a();

        // Draw the top face in both windings
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        tessellator.func_78381_a();

        // Draw the bottom face in both windings
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        tessellator.func_78381_a();

        // Draw the faces at minimum and maximum X
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        tessellator.func_78381_a();

        // Draw the faces at minimum and maximum X again with reversed winding
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72340_a, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72339_c)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72337_e, axisAlignedBB.field_72334_f)
                .func_181675_d();
        buffer.func_181662_b(axisAlignedBB.field_72336_d, axisAlignedBB.field_72338_b, axisAlignedBB.field_72334_f)
                .func_181675_d();
        tessellator.func_78381_a();
    }

    // Draws a filled rectangle
    public static void drawRect(float left, float top, float right, float bottom, int color) {
        // Enable blending and disable texture
        glEnable(GL_BLEND);
        glDisable(GL_TEXTURE_2D);

        // Set blending function and enable line smoothing
        glBlendFunc(770, 771);
        glEnable(GL_LINE_SMOOTH);

        // Push the current matrix onto the stack
        glPushMatrix();

        // Set the color using the provided parameter
        setGlColor(color);

        // Begin drawing a filled polygon
        glBegin(7);

        // Draw the four vertices of the rectangle
        glVertex2d(right, top);
        glVertex2d(left, top);
        glVertex2d(left, bottom);
        glVertex2d(right, bottom);
        glEnd();

        // Pop the matrix from the stack
        glPopMatrix();

        // Re-enable texture, disable blending and line smoothing
        glEnable(GL_TEXTURE_2D);
        glDisable(GL_BLEND);
        glDisable(GL_LINE_SMOOTH);
    }

    // Draws a filled rectangle with the specified dimensions and color
    public static void drawRect(float left, float top, float right, float bottom, Color color) {
        drawRect(left, top, right, bottom, color.hashCode());
    }

    // Draws a rectangle with an outline
    public static void drawRectOutline(float left, float top, float right, float bottom, float width, int outlineColor, int fillColor) {
        // Draw the filled rectangle
        drawRect(left, top, right, bottom, fillColor);

        // Enable anti-aliasing and disable texture, enable blending
        glEnable(GL_BLEND);
        glDisable(GL_TEXTURE_2D);
        glBlendFunc(770, 771);
        glEnable(GL_LINE_SMOOTH);

        // Push the current matrix onto the stack
        glPushMatrix();

        // Set the outline color and line width
        setGlColor(outlineColor);
        glLineWidth(width);

        // Begin drawing line segments for the outline
        glBegin(1);
        glVertex2d(left, top);
        glVertex2d(left, bottom);
        glVertex2d(right, bottom);
        glVertex2d(right, top);

        glVertex2d(left, top);
        glVertex2d(right, top);
        glVertex2d(left, bottom);
        glVertex2d(right, bottom);
        glEnd();

        // Pop the matrix from the stack
        glPopMatrix();

        // Disable anti-aliasing and enable texture, disable blending
        glEnable(GL_TEXTURE_2D);
        glDisable(GL_BLEND);
        glDisable(GL_LINE_SMOOTH);
    }

    // Draws spinning arcs around the specified center coordinates
    public static void drawCircle(float centerX, float centerY) {
        // Draw arcs to form a circle
        for (int i = 0; i < 4; ++i) {
            long time = System.nanoTime() / 5000000;
            int angle = (int) (time * i % 360L);

            // Draw an arc with a radius of i * 10 from angle - 180 to angle
            drawArc(centerX, centerY, i * 10, angle - 180, angle);
        }
    }

    // Draws an arc with the specified center coordinates, radius, and angle
    public static void drawArc(float centerX, float centerY, float radius, int startAngle, int endAngle) {
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        setGlColor(Color.WHITE);
        glEnable(GL_LINE_SMOOTH);
        glLineWidth(2.0F);
        glBegin(3);

        // Generate points along the arc and connect them with lines
        for (float angle = endAngle; angle >= startAngle; angle -= 4.0F) {
            float x = (float) (centerX + Math.cos(angle * 3.141592653589793D / 180.0D) * (radius * 1.001F));
            float y = (float) (centerY + Math.sin(angle * 3.141592653589793D / 180.0D) * (radius * 1.001F));
            glVertex2f(x, y);
        }

        glEnd();
        glDisable(GL_LINE_SMOOTH);
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    // Draws a colored circle with the specified center coordinates, radius, and color
    public static void drawColoredCircle(int centerX, int centerY, float radius, Color color) {
        int segments = 50;
        double sectionAngle = (2 * 3.141592653589793D) / segments;

        glPushMatrix();
        glEnable(GL_BLEND);
        glDisable(GL_TEXTURE_2D);
        glBlendFunc(770, 771);
        glEnable(GL_LINE_SMOOTH);

        glBegin(6);

        // Draw a triangle fan through points along the circumference
        for (int i = 0; i < segments; ++i) {
            float sinVal = (float) (radius * Math.sin(i * sectionAngle));
            float cosVal = (float) (radius * Math.cos(i * sectionAngle));
            float red = color.getRed() / 255.0F;
            float green = color.getGreen() / 255.0F;
            float blue = color.getBlue() / 255.0F;
            float alpha = color.getAlpha() / 255.0F;
            glColor4f(red, green, blue, alpha);
            glVertex2f(centerX + sinVal, centerY + cosVal);
        }

        GlStateManager.func_179124_c(0.0F, 0.0F, 0.0F);
        glEnd();

        glEnable(GL_TEXTURE_2D);
        glDisable(GL_BLEND);
        glDisable(GL_LINE_SMOOTH);
        glPopMatrix();
    }

    // Draws a texture at the specified coordinates with the specified width and height
    public static void drawTexture(ResourceLocation textureLocation, int x, int y, int width, int height) {
        glDisable(GL_DEPTH_TEST);
        glEnable(GL_BLEND);
        glDepthMask(false);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(textureLocation);
        Gui.func_146110_a(x, y, 0.0F, 0.0F, width, height, width, height);
        glDepthMask(true);
        glDisable(GL_BLEND);
        glEnable(GL_DEPTH_TEST);
    }

    // Sets the OpenGL color using the provided Color object
    public static void setGlColor(Color color) {
        float red = color.getRed() / 255.0F;
        float green = color.getGreen() / 255.0F;
        float blue = color.getBlue() / 255.0F;
        float alpha = color.getAlpha() / 255.0F;
        glColor4f(red, green, blue, alpha);
    }

    // Sets the OpenGL color using the provided color value in ARGB format as an integer
    private static void setGlColor(int color) {
        float alpha = (color >> 24 & 255) / 255.0F;
        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        glColor4f(red, green, blue, alpha);
    }

    // Restores the OpenGL capabilities to their previous state
    public static void restoreGlCapabilities() {
        for (Integer capability : glCapabilities.keySet()) {
            Boolean state = glCapabilities.get(capability);

            if (state != null) {
                if (state) {
                    glEnable(capability);
                } else {
                    glDisable(capability);
                }
            }
        }
    }

    // Sets the OpenGL capability state for a given capability and its boolean value
    public static void setGlCapability(int capability, boolean state) {
        glCapabilities.put(capability, glGetBoolean(capability));

        if (state) {
            glEnable(capability);
        } else {
            glDisable(capability);
        }
    }

    // Draws the player's head at the specified coordinates
    public static void drawPlayerHead(String playerName, int x, int y) {
        try {
            ResourceLocation resourceLocation = AbstractClientPlayer.func_110311_f(playerName);
            ThreadDownloadImageData threadDownloadImageData =
                    AbstractClientPlayer.func_110304_a(resourceLocation, playerName);

            threadDownloadImageData.func_110551_a(Minecraft.func_71410_x().func_110442_L());
            MinecraftHelper.getMinecraft().func_110434_K().func_110577_a(AbstractClientPlayer.func_110311_f(playerName));
            glEnable(GL_BLEND);
            glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            Gui.func_146110_a(x, y, 24.0F, 24.0F, 24, 24, 192.0F, 192.0F);
            Gui.func_146110_a(x, y, 120.0F, 24.0F, 24, 24, 192.0F, 192.0F);
            glDisable(GL_BLEND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Verifies the MD5 checksum of ChecksumTarget6's class file
    private static void verifyChecksum() {
        try {
            try {
                Class<?> clazz = ChecksumTarget6.class;
                InputStream is = clazz.getResourceAsStream("/" + ChecksumTarget6.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                int bytesRead;
                MessageDigest digest = MessageDigest.getInstance("MD5");

                do {
                    bytesRead = is.read(buffer);
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);

                is.close();

                byte[] hashBytes = digest.digest();
                String checksum = DatatypeConverter.printHexBinary(hashBytes);

                if (!checksum.equals("EC91CB4028680CD67D07714794090D82")) {
                    throw new Throwable("SrbwjrZ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        verifyChecksum();
    }
}
