package renviVik;

/**
 * Writes one method's code into a byte vector, keeping the owner's operand stack size (in slots)
 * up to date, and records the last stack map frame it was given.
 */
class MethodWriter {

    Frame owner;
    final ByteVector code = new ByteVector();

    int frameCount;
    int frameType;
    int frameLocals;
    int frameStack;
    Location frameLocation;

    MethodWriter() {
        this(new Frame());
    }

    MethodWriter(Frame owner) {
        this.owner = owner;
    }

    void visitInsn(int opcode) {
        this.code.putByte(opcode);
        switch (opcode) {
            case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 11: case 12: case 13:
                this.owner.stackSize += 1;
                break;
            case 9: case 10: case 14: case 15:
                this.owner.stackSize += 2;
                break;
            case 148: case 151: case 152:
                this.owner.stackSize -= 3;
                break;
            case 149: case 150:
                this.owner.stackSize -= 1;
                break;
            default:
                break;
        }
    }

    void visitJumpInsn(int opcode, Label label) {
        int source = this.code.length;
        this.code.putByte(opcode);
        label.put(this.code, source);
        if (opcode >= 153 && opcode <= 158 || opcode == 198 || opcode == 199) {
            this.owner.stackSize -= 1;
        } else if (opcode >= 159 && opcode <= 166) {
            this.owner.stackSize -= 2;
        }
    }

    void visitLabel(Label label) {
        label.resolve(this.code, this.code.length);
    }

    void visitLdcInsn(Object value) {
        Frame.Item item = this.owner.newConstant(value);
        if (value instanceof Long || value instanceof Double) {
            this.code.putByte(20).putShort(item.index);
            this.owner.stackSize += 2;
        } else {
            if (item.index < 256) {
                this.code.putByte(18).putByte(item.index);
            } else {
                this.code.putByte(19).putShort(item.index);
            }
            this.owner.stackSize += 1;
        }
    }

    /**
     * A call on an instance method (invokevirtual): pops the receiver and arguments, pushes the
     * result.
     */
    void visitMethodInsn(int opcode, String owner, String name, String descriptor) {
        this.code.putByte(opcode).putShort(this.owner.newMethod(owner, name, descriptor));
        int close = descriptor.indexOf(')');
        this.owner.stackSize += -1 - slots(descriptor.substring(1, close)) + slots(descriptor.substring(close + 1));
    }

    private static int slots(String descriptors) {
        int slots = 0;
        for (int i = 0; i < descriptors.length(); i++) {
            char c = descriptors.charAt(i);
            if (c == 'V') {
                continue;
            }
            slots += (c == 'J' || c == 'D') ? 2 : 1;
            while (descriptors.charAt(i) == '[') {
                i++;
            }
            if (descriptors.charAt(i) == 'L') {
                i = descriptors.indexOf(';', i);
            }
        }
        return slots;
    }

    /**
     * Records a stack map frame with nLocal locals and the stack size of f.
     */
    void visitFrame(int type, int nLocal, Frame f, Location ast) {
        this.frameCount++;
        this.frameType = type;
        this.frameLocals = nLocal;
        this.frameStack = f.stackSize;
        this.frameLocation = ast;
    }

    /**
     * Gives into this writer's frame record, with the stack size of f plus stackDelta.
     */
    void merge(Frame f, MethodWriter into, int stackDelta) {
        into.frameCount = this.frameCount;
        into.frameType = this.frameType;
        into.frameLocals = this.frameLocals;
        into.frameStack = f.stackSize + stackDelta;
        into.frameLocation = this.frameLocation;
    }

    /**
     * Takes the frame record of the other writer.
     */
    void assign(MethodWriter other) {
        this.frameCount = other.frameCount;
        this.frameType = other.frameType;
        this.frameLocals = other.frameLocals;
        this.frameStack = other.frameStack;
        this.frameLocation = other.frameLocation;
    }
}
