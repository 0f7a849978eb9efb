/*
 * Builds fields with FieldWriter against a Frame and writes them into a ByteVector. The bytes are
 * compared with the field layout: access word, name and descriptor indexes, attribute count, then
 * attributes. It also checks ChainedVisitor's API value check and delegation, and that FrameWriter
 * clears its owner's stack after a frame.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FrameworkBytecodeTest {

    private static byte[] write(FieldWriter field, Frame frame) {
        // put must emit exactly the number of bytes getSize predicted.
        int size = field.getSize();
        ByteVector out = new ByteVector();
        field.put(out);
        assertEquals(size, out.length);
        return out.toByteArray();
    }

    @Test
    void fieldWriterWritesConstantAndFlags() {
        Frame frame = new Frame(52);
        FieldWriter field = new FieldWriter(frame, 0x0019, "MAX", "I", null, 5);
        byte[] bytes = write(field, frame);
        // Asking the frame again for entries the writer already added returns their existing
        // indexes, so these equal the ones written.
        int name = frame.newUtf8("MAX"), desc = frame.newUtf8("I"), cv = frame.newUtf8("ConstantValue");
        int value = frame.newConstant(5).index;
        // Expected layout: access 0x0019, name, descriptor and one attribute, then ConstantValue's
        // name index, its length 2 and the constant's index.
        assertArrayEquals(new byte[]{0, 0x19, 0, (byte) name, 0, (byte) desc, 0, 1,
                0, (byte) cv, 0, 0, 0, 2, 0, (byte) value}, bytes);
        assertSame(field, frame.firstField);

        // Pseudo flags: synthetic by attribute only, deprecated; the access word keeps neither.
        FieldWriter second = new FieldWriter(frame, 0x1000 | 0x40000 | 0x20000 | 0x0002, "s", "J", "TT;", null);
        // Each new FieldWriter joins the frame's field list, and the second is linked after the
        // first.
        assertSame(second, frame.firstField.next);
        byte[] flagged = write(second, frame);
        assertEquals(0x0002, ((flagged[0] & 0xFF) << 8) | (flagged[1] & 0xFF));
        // Bytes 6 and 7 hold the attribute count, 3 here.
        assertEquals(3, flagged[7]);
    }

    @Test
    void fieldWriterWritesAnnotationsInVisitingOrder() {
        Frame frame = new Frame();
        FieldWriter field = new FieldWriter(frame, 1, "f", "I", null, null);
        field.openAnnotation("LA;", true).visit("v", 7);
        field.openAnnotation("LB;", true);
        field.addAttribute(new Attribute("Custom", new byte[]{9}));
        byte[] bytes = write(field, frame);
        // Two attributes are counted: the visible annotations and Custom.
        assertEquals(2, bytes[7]);
        // attribute name, length, two annotations: A (9 bytes, one pair) first, then B (4 bytes)
        assertEquals(frame.newUtf8("RuntimeVisibleAnnotations"), bytes[9]);
        assertEquals(2 + 9 + 4, bytes[13]);
        assertEquals(2, bytes[15]);
        assertEquals(frame.newUtf8("LA;"), bytes[17]);
        assertEquals(1, bytes[19]);
        // A's entry spans bytes 16 to 24: type index, pair count 1, then five bytes for its one
        // pair. That puts B's type index at bytes 25 and 26.
        assertEquals(frame.newUtf8("LB;"), bytes[26]);
        assertEquals(9, bytes[bytes.length - 1]);
        // An invisible annotation also rejects a value of arbitrary Object type.
        assertThrows(IllegalArgumentException.class, () -> field.openAnnotation("LC;", false).visit("x", new Object()));
    }

    @Test
    void chainedVisitorChecksApiAndDelegates() {
        // A constructor given 1 as its API value throws, while the 262144 and 327680 used below
        // are accepted.
        assertThrows(IllegalArgumentException.class, () -> new ChainedVisitor(1) { });
        FieldWriter target = new FieldWriter(new Frame(), 1, "f", "I", null, null);
        ChainedVisitor chain = new ChainedVisitor(262144, target) { };
        // With a target, openAnnotation is passed on and returns the target's writer; without one
        // it returns null.
        assertTrue(chain.openAnnotation("LA;", true) instanceof AnnotationWriter);
        assertNull(new ChainedVisitor(327680) { }.openAnnotation("LA;", true));
    }

    @Test
    void frameWriterEmptiesTheStackAfterAFrame() {
        FrameWriter writer = new FrameWriter();
        writer.owner.stackSize = 3;
        Frame frame = new Frame();
        frame.stackSize = 2;
        // The frame's stack size of 2 is recorded, the owner's 3 is reset to 0, and one frame is
        // counted.
        writer.visitFrame(0, 1, frame, new Location());
        assertEquals(0, writer.owner.stackSize);
        assertEquals(2, writer.frameStack);
        assertEquals(1, writer.frameCount);
    }
}
