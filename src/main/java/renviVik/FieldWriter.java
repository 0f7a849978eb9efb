/*
 * Collects one field's data and serialises it as a class-file field_info structure. The
 * constructor appends the writer to the owner Frame's field list and enters its name, descriptor,
 * signature and constant through the owner. The visitor callbacks then gather annotations and
 * custom attributes. getSize and put must use the same conditions, so that the reported byte count
 * and attribute count match what put writes.
 */
package renviVik;

final class FieldWriter extends ChainedVisitor {
    /**
     * Frame that receives every constant-pool entry this writer needs and whose version decides
     * whether a Synthetic attribute is written.
     */
    private final Frame owner;

    private final int access;

    private final int nameIndex;

    private final int descriptorIndex;

    /**
     * Stays 0 when no signature was given, and every later check reads 0 as "no Signature
     * attribute".
     */
    private int signatureIndex;

    private int constantValueIndex;

    private AnnotationWriter visibleAnnotations;

    private AnnotationWriter invisibleAnnotations;

    private AnnotationWriter visibleTypeAnnotations;

    private AnnotationWriter invisibleTypeAnnotations;

    private Attribute attributes;

    /**
     * Link in the owner's singly linked field list, kept in declaration order by the constructor's
     * append.
     */
    FieldWriter next;

    FieldWriter(
            final Frame owner,
            final int access,
            final String name,
            final String descriptor,
            final String signature,
            final Object constantValue) {
        super(327680);
        // Appends at the tail through firstField/lastField, so fields are written in the order
        // they were created.
        if (owner.firstField == null) {
            owner.firstField = this;
        } else {
            owner.lastField.next = this;
        }
        owner.lastField = this;
        this.owner = owner;
        this.access = access;
        this.nameIndex = owner.newUtf8(name);
        this.descriptorIndex = owner.newUtf8(descriptor);
        if (signature != null) {
            this.signatureIndex = owner.newUtf8(signature);
        }
        if (constantValue != null) {
            // Only the pool index of the constant entry is kept; 0 means no ConstantValue
            // attribute.
            this.constantValueIndex = owner.newConstant(constantValue).index;
        }
    }

    @Override
    public AnnotationVisitor openAnnotation(final String descriptor, final boolean visible) {
        final ByteVector annotation = new ByteVector();
        // Write type, and reserve space for values count.
        annotation.putShort(owner.newUtf8(descriptor)).putShort(0);
        // Offset 2 points at the zeroed values-count placeholder just after the descriptor index,
        // which the AnnotationWriter is given to fill in later.
        final AnnotationWriter annotationWriter = new AnnotationWriter(owner, true, annotation, annotation, 2);
        if (visible) {
            // New writers are pushed on the front, so each chain holds annotations in reverse
            // order of the calls.
            annotationWriter.next = visibleAnnotations;
            visibleAnnotations = annotationWriter;
        } else {
            annotationWriter.next = invisibleAnnotations;
            invisibleAnnotations = annotationWriter;
        }
        return annotationWriter;
    }

    @Override
    public AnnotationVisitor openTypeAnnotation(
            final int typeRef, final TypePath typePath, final String descriptor, final boolean visible) {
        final ByteVector typeAnnotation = new ByteVector();
        // Write the type reference and the type path.
        AnnotationWriter.putTarget(typeRef, typePath, typeAnnotation);
        // Write type, and reserve space for values count.
        typeAnnotation.putShort(owner.newUtf8(descriptor)).putShort(0);
        final AnnotationWriter annotationWriter =
                new AnnotationWriter(owner, true, typeAnnotation, typeAnnotation, typeAnnotation.length - 2);
        if (visible) {
            annotationWriter.next = visibleTypeAnnotations;
            visibleTypeAnnotations = annotationWriter;
        } else {
            annotationWriter.next = invisibleTypeAnnotations;
            invisibleTypeAnnotations = annotationWriter;
        }
        return annotationWriter;
    }

    @Override
    public void addAttribute(final Attribute attribute) {
        // Prepended like annotations, so the attribute chain also runs newest first.
        attribute.next = attributes;
        attributes = attribute;
    }

    @Override
    public void finish() {
    }

    int getSize() {
        // The 8 fixed bytes are access_flags, name_index, descriptor_index and attributes_count,
        // two bytes each.
        int size = 8;
        if (constantValueIndex != 0) {
            // ConstantValue attribute: attribute_name_index (2), attribute_length (4) and
            // constantvalue_index (2).
            owner.newUtf8("ConstantValue");
            size += 8;
        }
        // Synthetic becomes an attribute when the 0x1000 flag is set and either the low 16 bits of
        // owner.version are below 49 or pseudo flag 0x40000 asks for it. Example: version 48 with
        // access 0x1001 adds 6 bytes.
        if ((access & 0x1000) != 0
                && (((owner.version & 0xFFFF) < 49) || (access & 0x40000) != 0)) {
            // Synthetic attribute: attribute_name_index (2) and attribute_length (4).
            owner.newUtf8("Synthetic");
            size += 6;
        }
        if ((access & 0x20000) != 0) {
            owner.newUtf8("Deprecated");
            size += 6;
        }
        if (signatureIndex != 0) {
            // Signature attribute: attribute_name_index (2), attribute_length (4) and
            // signature_index (2).
            owner.newUtf8("Signature");
            size += 8;
        }
        if (visibleAnnotations != null) {
            owner.newUtf8("RuntimeVisibleAnnotations");
            // Each annotation chain costs 8 header bytes plus whatever the chain's own getSize
            // reports. The attribute name is registered with the owner while sizing, as with every
            // attribute above.
            size += 8 + visibleAnnotations.getSize();
        }
        if (invisibleAnnotations != null) {
            owner.newUtf8("RuntimeInvisibleAnnotations");
            size += 8 + invisibleAnnotations.getSize();
        }
        if (visibleTypeAnnotations != null) {
            owner.newUtf8("RuntimeVisibleTypeAnnotations");
            size += 8 + visibleTypeAnnotations.getSize();
        }
        if (invisibleTypeAnnotations != null) {
            owner.newUtf8("RuntimeInvisibleTypeAnnotations");
            size += 8 + invisibleTypeAnnotations.getSize();
        }
        if (attributes != null) {
            size += attributes.getSize(owner, null, 0, -1, -1);
        }
        return size;
    }

    void put(final ByteVector output) {
        final int FACTOR = 64;
        // Deprecated and synthetic-attribute pseudo flags are not written to the access flags.
        int mask = 0x20000 | 0x40000;
        mask |= (access & 0x40000) / FACTOR;
        output
                .putShort(access & ~mask)
                .putShort(nameIndex)
                .putShort(descriptorIndex);
        // The count must equal the number of attributes written below. Each condition repeats its
        // twin in getSize and in the write section, so all three must change together.
        int attributesCount = 0;
        if (constantValueIndex != 0) {
            ++attributesCount;
        }
        if ((access & 0x1000) != 0
                && (((owner.version & 0xFFFF) < 49) || (access & 0x40000) != 0)) {
            ++attributesCount;
        }
        if ((access & 0x20000) != 0) {
            ++attributesCount;
        }
        if (signatureIndex != 0) {
            ++attributesCount;
        }
        if (visibleAnnotations != null) {
            ++attributesCount;
        }
        if (invisibleAnnotations != null) {
            ++attributesCount;
        }
        if (visibleTypeAnnotations != null) {
            ++attributesCount;
        }
        if (invisibleTypeAnnotations != null) {
            ++attributesCount;
        }
        if (attributes != null) {
            attributesCount += attributes.getCount();
        }
        // Attributes are written in the same order as they were counted and sized.
        output.putShort(attributesCount);
        if (constantValueIndex != 0) {
            output
                    .putShort(owner.newUtf8("ConstantValue"))
                    .putInt(2)
                    .putShort(constantValueIndex);
        }
        if ((access & 0x1000) != 0
                && (((owner.version & 0xFFFF) < 49) || (access & 0x40000) != 0)) {
            output.putShort(owner.newUtf8("Synthetic")).putInt(0);
        }
        if ((access & 0x20000) != 0) {
            output.putShort(owner.newUtf8("Deprecated")).putInt(0);
        }
        if (signatureIndex != 0) {
            output
                    .putShort(owner.newUtf8("Signature"))
                    .putInt(2)
                    .putShort(signatureIndex);
        }
        if (visibleAnnotations != null) {
            output.putShort(owner.newUtf8("RuntimeVisibleAnnotations"));
            // Only the name index is written here; the chain's put appends the rest of the
            // attribute.
            visibleAnnotations.put(output);
        }
        if (invisibleAnnotations != null) {
            output.putShort(owner.newUtf8("RuntimeInvisibleAnnotations"));
            invisibleAnnotations.put(output);
        }
        if (visibleTypeAnnotations != null) {
            output.putShort(owner.newUtf8("RuntimeVisibleTypeAnnotations"));
            visibleTypeAnnotations.put(output);
        }
        if (invisibleTypeAnnotations != null) {
            output.putShort(owner.newUtf8("RuntimeInvisibleTypeAnnotations"));
            invisibleTypeAnnotations.put(output);
        }
        if (attributes != null) {
            attributes.put(owner, null, 0, -1, -1, output);
        }
    }
}
