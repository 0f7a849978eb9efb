package renviVik;

/**
 * A parsed condition expression. It understands literals ('text', 12, 12L, 1.5, 1.5f, true,
 * false, null), variables (#name, #root), bean references (@name) and one comparison a < b.
 */
class ProxyInvoker {

    private final String expression;
    private final Setting2 ast;
    private int pos;

    ProxyInvoker(String expression) {
        this.expression = expression;
        try {
            Setting2 left = operand();
            skipSpaces();
            if (this.pos < expression.length() && expression.charAt(this.pos) == '<') {
                int at = this.pos++;
                left = new LessThanOperator(at, left, operand());
                skipSpaces();
            }
            if (this.pos != expression.length()) {
                throw new TemplateParseException(expression, this.pos, "unexpected '" + expression.charAt(this.pos) + "'");
            }
            this.ast = left;
        } catch (TemplateParseException ex) {
            throw new IllegalArgumentException(ex.getMessage(), ex);
        }
    }

    /**
     * Evaluates the expression in the context; IllegalStateException when it fails or gives a
     * value of another type.
     */
    @SuppressWarnings("unchecked")
    <T> T invoke(MemberRef context, Class<T> type) {
        Object value;
        try {
            value = this.ast.evaluate(new ValueVisitor(context)).getValue();
        } catch (InvocationException | RuntimeException ex) {
            throw new IllegalStateException("Failed to evaluate '" + this.expression + "'", ex);
        }
        Class<?> wanted = type == boolean.class ? Boolean.class : type;
        if (value == null ? type.isPrimitive() : !wanted.isInstance(value)) {
            throw new IllegalStateException("'" + this.expression + "' gave " + value + ", not a " + type.getSimpleName());
        }
        return (T) value;
    }

    private void skipSpaces() {
        while (this.pos < this.expression.length() && Character.isWhitespace(this.expression.charAt(this.pos))) {
            this.pos++;
        }
    }

    private Setting2 operand() throws TemplateParseException {
        skipSpaces();
        int start = this.pos;
        if (start >= this.expression.length()) {
            throw new TemplateParseException(this.expression, start, "operand expected");
        }
        char c = this.expression.charAt(start);
        if (c == '\'') {
            int end = this.expression.indexOf('\'', start + 1);
            if (end == -1) {
                throw new TemplateParseException(this.expression, start, "unclosed text");
            }
            this.pos = end + 1;
            return new StringSetting(this.expression.substring(start + 1, end), start);
        }
        while (this.pos < this.expression.length()
                && (Character.isLetterOrDigit(this.expression.charAt(this.pos)) || "#@._".indexOf(this.expression.charAt(this.pos)) != -1)) {
            this.pos++;
        }
        String token = this.expression.substring(start, this.pos);
        if (token.isEmpty()) {
            throw new TemplateParseException(this.expression, start, "unexpected '" + c + "'");
        }
        if (c == '#' || c == '@') {
            return new Reference(start, token.substring(1), c == '@');
        }
        switch (token) {
            case "true": return new Literal(start, Boolean.TRUE);
            case "false": return new Literal(start, Boolean.FALSE);
            case "null": return new Literal(start, null);
            default: break;
        }
        try {
            if (token.endsWith("L") || token.endsWith("l")) {
                return new Literal(start, Long.valueOf(token.substring(0, token.length() - 1)));
            }
            if (token.endsWith("f") || token.endsWith("F")) {
                return new Literal(start, Float.valueOf(token));
            }
            return new Literal(start, token.contains(".") ? (Object) Double.valueOf(token) : (Object) Integer.valueOf(token));
        } catch (NumberFormatException ex) {
            throw new TemplateParseException(this.expression, start, "unknown word '" + token + "'");
        }
    }

    /**
     * A constant; numbers compile to an ldc of the primitive.
     */
    private static final class Literal extends Setting2 {
        private final Object value;

        Literal(int position, Object value) {
            super(position);
            this.value = value;
            this.typeDescriptor = CodeGenContext.primitiveOf(CodeGenContext.descriptorOf(value));
        }

        @Override
        public ValueHolder getValueHolder(ValueVisitor valueVisitor) {
            return new ValueHolder(this.value);
        }

        @Override
        public boolean isLiteral() {
            return this.value instanceof Number;
        }

        @Override
        public void visit(MethodWriter writer, CodeGenContext context) {
            writer.visitLdcInsn(this.value);
            context.pushDescriptor(this.typeDescriptor);
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }
    }

    /**
     * A variable, or with bean set a bean reference, looked up in the evaluation context.
     */
    private static final class Reference extends Setting2 {
        private final String name;
        private final boolean bean;

        Reference(int position, String name, boolean bean) {
            super(position);
            this.name = name;
            this.bean = bean;
        }

        @Override
        public ValueHolder getValueHolder(ValueVisitor valueVisitor) throws InvocationException {
            MemberRef context = valueVisitor.getContext();
            if (context == null) {
                throw new InvocationException("No context to look up '" + this.name + "' in");
            }
            if (!this.bean) {
                return new ValueHolder(context.lookupVariable(this.name));
            }
            ResourceResolver resolver = context.getResourceResolver();
            if (resolver == null) {
                throw new InvocationException("No bean resolver registered in the context to resolve access to bean '" + this.name + "'");
            }
            try {
                return new ValueHolder(resolver.resolve(context, this.name));
            } catch (ResolutionException ex) {
                throw new InvocationException(ex.getMessage(), ex);
            }
        }

        @Override
        public String toString() {
            return (this.bean ? "@" : "#") + this.name;
        }
    }
}
