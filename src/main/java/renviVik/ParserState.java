/*
 * Mutable holder of parser fields covering class names, buffers, offsets, locals, stack, labels,
 * handlers and attributes, with no methods.
 */
package renviVik;

class ParserState
{

    int index;
    String className;
    String superName;

    char[] buffer;
    int[] flags;
    int[] offsets;
    int maxLocals;

    int lineCount;
    TypePath typePath;

    Object[] locals;
    Object[] stack;
    int stackSize;

    Label[] labels;
    int codeLength;
    Label[] handles;
    Label[] targets;

    int position;
    int depth;
    int count;

    Attribute[] attributes;

}
