// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

/**
 * Only glEnable, glDisable and glGetBoolean keep state, in a set of capabilities; every other call
 * does nothing, unlike OpenGL, which draws or changes state.
 */
public class GL11 {
    public static final int GL_LINES = 0x1;
    public static final int GL_POLYGON = 0x9;
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_SRC_ALPHA = 0x302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_FRONT_AND_BACK = 0x408;
    public static final int GL_CULL_FACE = 0xB44;
    public static final int GL_LIGHTING = 0xB50;
    public static final int GL_DEPTH_TEST = 0xB71;
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_LINE_SMOOTH = 0xB20;
    public static final int GL_TEXTURE_2D = 0xDE1;
    public static final int GL_LINE = 0x1B01;
    public static final int GL_NEVER = 0x200;
    public static final int GL_EQUAL = 0x202;
    public static final int GL_STENCIL_BUFFER_BIT = 0x400;
    public static final int GL_STENCIL_TEST = 0xB90;
    public static final int GL_KEEP = 0x1E00;
    public static final int GL_REPLACE = 0x1E01;
    public static final int GL_FILL = 0x1B02;
    public static final int GL_ALL_ATTRIB_BITS = 0xFFFFF;
    private static final Set<Integer> ENABLED = new HashSet<>();

    public static void glEnable(int cap) {
        ENABLED.add(cap);
    }

    public static void glDisable(int cap) {
        ENABLED.remove(cap);
    }

    public static boolean glGetBoolean(int cap) {
        return ENABLED.contains(cap);
    }

    public static void glClear(int mask) {
    }

    public static void glClearStencil(int s) {
    }

    public static void glStencilFunc(int func, int ref, int mask) {
    }

    public static void glStencilOp(int fail, int zfail, int zpass) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glColor4d(double r, double g, double b, double a) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glPolygonMode(int face, int mode) {
    }

    /**
     * No attribute stack is kept, so glPopAttrib restores nothing, including capabilities changed
     * through glEnable.
     */
    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glVertex2d(double x, double y) {
    }

    public static void glVertex2f(float x, float y) {
    }

    public static void glVertex3d(double x, double y, double z) {
    }
}
