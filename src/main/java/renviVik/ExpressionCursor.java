/*
 * Evaluates an arithmetic expression string to a double with a recursive-descent parser that keeps
 * a cursor (`position`, `currentChar`) over the text. `parseExpression` primes the cursor, then
 * calls `parseSum` → `parseProduct` → `parseFactor`, each level consuming the operators of its own
 * precedence. A static initializer runs an integrity check and builds the shared `strings` table.
 * Error messages and function names are read from that table.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

/**
 * The cursor is mutable and each parse call moves it forward, so one instance evaluates its
 * expression once.
 */
class ExpressionCursor
{
  private static String[] strings;
  private static String[] encodedStrings;
  final String expression;
  final StringDecryptor decryptor;
  /**
   * Starts at -1 so that the first `advance` lands on index 0.
   */
  int position;
  /**
   * Holds the character at `position`, or -1 once past the end; being an int, -1 cannot collide
   * with a real char.
   */
  int currentChar;
  
  static {
    checkClassIntegrity();
    // the encoded string table is carried in the class's source file name
    encodedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
    strings = new String[7];
    // Order matters: `initStrings` fills indices 6 down to 0, then `reverseStrings` flips them, so
    // `strings[0]` ends up built from `encodedStrings[0]` and `[1]`.
    initStrings();
    reverseStrings();
  }
  
  ExpressionCursor(final StringDecryptor decryptor, final String expression) {
    this.decryptor = decryptor;
    this.expression = expression;
    this.position = -1;
  }
  
  /**
   * Past the end, `currentChar` becomes -1, which no comparison in the parser matches.
   */
  void advance() {
    ++this.position;
    if (this.position < this.expression.length()) {
      this.currentChar = this.expression.charAt(this.position);
    }
    else {
      this.currentChar = -1;
    }
  }
  
  /**
   * Skips spaces before comparing, so every token may be preceded by blanks. On a match it
   * consumes the character; otherwise the cursor stays on the first non-space.
   */
  boolean acceptChar(final int currentChar) {
    while (this.currentChar == ' ') {
      this.advance();
    }
    if (currentChar == this.currentChar) {
      this.advance();
      return true;
    }
    return false;
  }
  
  /**
   * Anything left unconsumed after the top-level sum is an error whose message ends with the
   * offending character, e.g. "1 2" stops at '2'.
   */
  double parseExpression() {
    this.advance();
    final double sum = this.parseSum();
    if (this.position < this.expression.length()) {
      throw new RuntimeException(new StringBuilder().append(ExpressionCursor.strings[0]).append((char)this.currentChar).toString());
    }
    return sum;
  }
  
  /**
   * Left-associative: "8-3-2" accumulates 8, then 5, then 3.
   */
  double parseSum() {
    double n = this.parseProduct();
    while (true) {
      if (this.acceptChar('+')) {
        n += this.parseProduct();
      }
      else if (this.acceptChar('-')) {
        n -= this.parseProduct();
      }
      else {
        return n;
      }
    }
  }
  
  /**
   * Left-associative like `parseSum`: "8/4/2" gives 2 then 1. Division by zero yields an infinity
   * or NaN rather than an exception.
   */
  double parseProduct() {
    double n = this.parseFactor();
    while (true) {
      if (this.acceptChar('*')) {
        n *= this.parseFactor();
      }
      else if (this.acceptChar('/')) {
        n /= this.parseFactor();
      }
      else {
        return n;
      }
    }
  }
  
  /**
   * Unary signs recurse into `parseFactor`, so "-2^2" gives -(2^2) = -4. A missing ')' is
   * tolerated because the result of `acceptChar(')')` is ignored.
   */
  double parseFactor() {
    if (this.acceptChar('+')) {
      return this.parseFactor();
    }
    if (this.acceptChar('-')) {
      return -this.parseFactor();
    }
    // Leading spaces were already skipped by the sign checks, so the saved start marks the token's
    // first real character.
    final int position = this.position;
    double result;
    if (this.acceptChar('(')) {
      result = this.parseSum();
      this.acceptChar(')');
    }
    else if ((this.currentChar >= '0' && this.currentChar <= '9') || this.currentChar == '.') {
      while ((this.currentChar >= '0' && this.currentChar <= '9') || this.currentChar == '.') {
        this.advance();
      }
      // Any run of digits and dots is taken as the number; a run like "1.2.3" reaches
      // `Double.parseDouble` and fails there with a `NumberFormatException`.
      result = Double.parseDouble(this.expression.substring(position, this.position));
    }
    else if (this.currentChar >= 'a' && this.currentChar <= 'z') {
      while (this.currentChar >= 'a' && this.currentChar <= 'z') {
        this.advance();
      }
      final String name = this.expression.substring(position, this.position);
      // The argument is itself a factor, so "sin 30" and "sin(30)" both work, and "sqrt 4^2" takes
      // the root of 16.
      final double argument = this.parseFactor();
      int function = -1;
      // The hash switch only narrows the choice; `equals` against the table entry confirms it, so
      // a different name with the same hash still falls through to the error.
      switch (name.hashCode()) {
        case 98695:
          if (name.equals(ExpressionCursor.strings[3])) {
            function = 2;
          }
          break;
        case 113880:
          if (name.equals(ExpressionCursor.strings[2])) {
            function = 1;
          }
          break;
        case 114593:
          if (name.equals(ExpressionCursor.strings[4])) {
            function = 3;
          }
          break;
        case 3538208:
          if (name.equals(ExpressionCursor.strings[1])) {
            function = 0;
          }
          break;
        default:
          break;
      }
      switch (function) {
        case 0:
          // Trigonometric arguments are in degrees, e.g. an argument of 30 is turned into π/6
          // before `Math.sin`.
          result = Math.sqrt(argument);
          break;
        case 1:
          result = Math.sin(Math.toRadians(argument));
          break;
        case 2:
          result = Math.cos(Math.toRadians(argument));
          break;
        case 3:
          result = Math.tan(Math.toRadians(argument));
          break;
        default:
          throw new RuntimeException(new StringBuilder().append(ExpressionCursor.strings[5]).append(name).toString());
      }
    }
    else {
      throw new RuntimeException(new StringBuilder().append(ExpressionCursor.strings[6]).append((char)this.currentChar).toString());
    }
    if (this.acceptChar('^')) {
      // The exponent is parsed as a factor, so '^' is right-associative: "2^3^2" is 2^9 = 512.
      // "2^-1" is also accepted.
      result = Math.pow(result, this.parseFactor());
    }
    return result;
  }
  
  /**
   * Consumes `encodedStrings` two entries at a time and nulls each slot after reading it. Fourteen
   * entries are required; fewer throw `ArrayIndexOutOfBoundsException` during class
   * initialization.
   */
  private static void initStrings() {
    String first = ExpressionCursor.encodedStrings[0];
    ExpressionCursor.encodedStrings[0] = null;
    String second = ExpressionCursor.encodedStrings[1];
    ExpressionCursor.encodedStrings[1] = null;
    ExpressionCursor.strings[6] = xorStrings(first, second);
    first = ExpressionCursor.encodedStrings[2];
    ExpressionCursor.encodedStrings[2] = null;
    second = ExpressionCursor.encodedStrings[3];
    ExpressionCursor.encodedStrings[3] = null;
    ExpressionCursor.strings[5] = xorCharSequences(first, second);
    first = ExpressionCursor.encodedStrings[4];
    ExpressionCursor.encodedStrings[4] = null;
    second = ExpressionCursor.encodedStrings[5];
    ExpressionCursor.encodedStrings[5] = null;
    ExpressionCursor.strings[4] = xorDecode(first, second);
    first = ExpressionCursor.encodedStrings[6];
    ExpressionCursor.encodedStrings[6] = null;
    second = ExpressionCursor.encodedStrings[7];
    ExpressionCursor.encodedStrings[7] = null;
    ExpressionCursor.strings[3] = xorCharSequences(first, second);
    first = ExpressionCursor.encodedStrings[8];
    ExpressionCursor.encodedStrings[8] = null;
    second = ExpressionCursor.encodedStrings[9];
    ExpressionCursor.encodedStrings[9] = null;
    ExpressionCursor.strings[2] = xorDecode(first, second);
    first = ExpressionCursor.encodedStrings[10];
    ExpressionCursor.encodedStrings[10] = null;
    second = ExpressionCursor.encodedStrings[11];
    ExpressionCursor.encodedStrings[11] = null;
    ExpressionCursor.strings[1] = xorCharSequences(first, second);
    first = ExpressionCursor.encodedStrings[12];
    ExpressionCursor.encodedStrings[12] = null;
    second = ExpressionCursor.encodedStrings[13];
    ExpressionCursor.encodedStrings[13] = null;
    ExpressionCursor.strings[0] = decodeChecksum(first, second);
  }
  
  /**
   * The key is repeated cyclically over the text. An empty key throws `ArithmeticException` from
   * `i % 0`.
   */
  private static String xorDecode(final String s, final String s2) {
    final char[] charArray = s2.toCharArray();
    final StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); ++i) {
      sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
    }
    return sb.toString();
  }
  
  private static String xorStrings(final String s, final String s2) {
    final char[] charArray = s.toCharArray();
    final char[] charArray2 = s2.toCharArray();
    final char[] array = new char[charArray.length];
    for (int i = 0; i < charArray.length; ++i) {
      array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
    }
    return new String(array);
  }
  
  /**
   * Subtracts a fixed offset from every character: the sum of the key's chars plus twice its
   * length. For a key "AB", that is 65+66+2+2 = 135.
   */
  private static String decodeChecksum(final String s, final String s2) {
    long n = 0L;
    for (final char c : s2.toCharArray()) {
      n += c;
    }
    n += s2.length();
    final StringBuilder sb = new StringBuilder();
    for (final char c2 : s.toCharArray()) {
      sb.append((char)(int)(c2 - n - s2.length()));
    }
    return sb.toString();
  }
  
  /**
   * Same cyclic XOR as `xorStrings`, taking `CharSequence` arguments and converting them with
   * `toString`.
   */
  private static String xorCharSequences(final CharSequence charSequence, final CharSequence charSequence2) {
    final char[] charArray = charSequence.toString().toCharArray();
    final char[] charArray2 = charSequence2.toString().toCharArray();
    final char[] array = new char[charArray.length];
    for (int i = 0; i < charArray.length; ++i) {
      array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
    }
    return new String(array);
  }
  
  /**
   * Calling this a second time would restore the `initStrings` order and break every lookup by
   * index.
   */
  public static void reverseStrings() {
    final String[] strings = new String[ExpressionCursor.strings.length];
    int s = 0;
    for (int i = ExpressionCursor.strings.length - 1; i >= 0; --i) {
      strings[s++] = ExpressionCursor.strings[i];
    }
    ExpressionCursor.strings = strings;
  }
  
  // compares the MD5 of ExpressionHost's class file with a fixed hash; a mismatch escapes as a Throwable
  private static void checkClassIntegrity() {
    try {
      try {
        // If the resource is missing, `resourceAsStream` is null and `read` throws
        // `NullPointerException`. Like I/O failures, that is an `Exception`, so the inner catch
        // prints it and initialization continues.
        final InputStream resourceAsStream = ExpressionHost.class.getResourceAsStream(new StringBuilder().append("/").append(ExpressionHost.class.getName().replace('.', '/')).append(".class").toString());
        final byte[] b = new byte[1024];
        final MessageDigest instance = MessageDigest.getInstance("MD5");
        int read;
        do {
          read = resourceAsStream.read(b);
          if (read > 0) {
            instance.update(b, 0, read);
          }
        } while (read != -1);
        resourceAsStream.close();
        final byte[] digest = instance.digest();
        final String s3 = DatatypeConverter.printHexBinary(digest);
        if (!s3.equals("266CA527D37F08D7601DBE23DA705537")) {
          // A `Throwable` is not an `Exception`, so it skips the inner catch and reaches the outer
          // one. Leaving the static initializer, it surfaces as `ExceptionInInitializerError`, and
          // the class becomes unusable.
          throw new Throwable("PHvX");
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
  
  // rethrows a checked Throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // Generic erasure removes the cast, so the checked `Throwable` is thrown unchanged. The
    // declared `RuntimeException` return type lets callers write `throw sneakyThrow(t)`.
    throw (T)thrown;
  }
}
