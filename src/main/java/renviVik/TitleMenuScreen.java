/*
 * Shows a screen of fifteen text strings with one button that opens CustomMainMenu. The static
 * initializer runs in a fixed order. It first checks the MD5 of ChatLogger's class file. It then
 * splits the source file name into encoded parts and decodes them in pairs into labelTable.
 * Finally it reverses that table, so index 0 becomes the button caption and index 14 the large
 * title. The drawing and init methods only read the finished table.
 */
package renviVik;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.opengl.GL11;

public class TitleMenuScreen extends GuiScreen
{
  /**
   * After reverseStrings, index 0 is the button caption, 1–13 are the body lines and 14 is the
   * scaled title.
   */
  private static String[] labelTable;
  
  private static String[] fileNameParts;
  
  static {
    // A hash mismatch escapes here, so class initialization fails and the screen can never be
    // built.
    verifyClassFile();
    // The encoded label parts are carried in the source file name, separated by U+205F.
    fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
    labelTable = new String[15];
    initLabels();
    // This must follow initLabels: the slot written last (labelTable[0], from parts 28 and 29)
    // ends up at index 14.
    reverseStrings();
  }
  
  public TitleMenuScreen() {
  }
  
  @Override
  public void func_73866_w_() {
    // Example: height 240 gives j = 60 + 48 = 108, so the button sits at y = 218. Width 320 gives
    // k = 60, which is 100 pixels left of centre.
    int j = (this.field_146295_m >> 2) + 48;
    int k = (this.field_146294_l >> 1) - 100;
    this.field_146292_n.add(new GuiButton(1, k, j + 110, labelTable[0]));
  }
  
  @Override
  public void func_73863_a(int i, int j, float f) {
    func_146278_c(0);
    int k = this.field_146294_l >> 1;
    // Rows are offset by multiples of the font height: 0, 1, 3–6 and 8–14. Rows 2 and 7 stay blank
    // as gaps.
    int l = (this.field_146295_m >> 3) + 80;
    func_73732_a(Fonts.font, labelTable[1], k, l, 16777215);
    func_73732_a(Fonts.font, labelTable[2], k, l + Fonts.font.field_78288_b, 16777215);
    func_73732_a(Fonts.font, labelTable[3], k, l + Fonts.font.field_78288_b * 3, 16777215);
    func_73732_a(Fonts.font, labelTable[4], k, l + (Fonts.font.field_78288_b << 2), 16777215);
    func_73732_a(Fonts.font, labelTable[5], k, l + Fonts.font.field_78288_b * 5, 16777215);
    func_73732_a(Fonts.font, labelTable[6], k, l + Fonts.font.field_78288_b * 6, 16777215);
    func_73732_a(Fonts.font, labelTable[7], k, l + (Fonts.font.field_78288_b << 3), 16777215);
    func_73732_a(Fonts.font, labelTable[8], k, l + Fonts.font.field_78288_b * 9, 16777215);
    func_73732_a(Fonts.font, labelTable[9], k, l + Fonts.font.field_78288_b * 10, 16777215);
    func_73732_a(Fonts.font, labelTable[10], k, l + Fonts.font.field_78288_b * 11, 16777215);
    func_73732_a(Fonts.font, labelTable[11], k, l + Fonts.font.field_78288_b * 12, 16777215);
    func_73732_a(Fonts.font, labelTable[12], k, l + Fonts.font.field_78288_b * 13, 16777215);
    func_73732_a(Fonts.font, labelTable[13], k, l + Fonts.font.field_78288_b * 14, 16777215);
    // Buttons are drawn after the text, so they paint over any overlap.
    super.func_73863_a(i, j, f);
    // The title is drawn at double scale, so its position is halved.
    GL11.glScalef(2.0F, 2.0F, 2.0F);
    // Under the 2x scale, x = width/4 maps back to the real centre; for width 320, 80 scaled is
    // 160. Color.hashCode packs the colour into the int that the drawing call takes.
    func_73732_a(Fonts.font, labelTable[14], this.field_146294_l >> 1 >> 1, (this.field_146295_m >> 3 >> 1) + 20, (new Color(0, 140, 255)).hashCode());
  }
  
  @Override
  protected void func_73869_a(char c, int i) throws IOException {
    // Escape (key code 1) does not close this screen.
    if (1 == i)
      return; 
    super.func_73869_a(c, i);
  }
  
  @Override
  protected void func_146284_a(GuiButton guibutton) {
    // Only id 1 is ever added in func_73866_w_, and it replaces this screen with CustomMainMenu.
    switch (guibutton.field_146127_k) {
      case 1:
        this.field_146297_k.func_147108_a(new CustomMainMenu());
        break;
      default:
        break;
    } 
  }
  
  /**
   * Pair (2n, 2n+1) decodes into labelTable[14 - n]. Both parts are then nulled, so no encoded
   * text stays in fileNameParts.
   */
  private static void initLabels() {
    labelTable[14] = subtractDecode(fileNameParts[0], fileNameParts[1]);
    fileNameParts[0] = null;
    fileNameParts[1] = null;
    labelTable[13] = xorWithKeySequence(fileNameParts[2], fileNameParts[3]);
    fileNameParts[2] = null;
    fileNameParts[3] = null;
    labelTable[12] = xorStringWithKey(fileNameParts[4], fileNameParts[5]);
    fileNameParts[4] = null;
    fileNameParts[5] = null;
    labelTable[11] = xorStringWithKey(fileNameParts[6], fileNameParts[7]);
    fileNameParts[6] = null;
    fileNameParts[7] = null;
    labelTable[10] = xorCharsWithKey(fileNameParts[8], fileNameParts[9]);
    fileNameParts[8] = null;
    fileNameParts[9] = null;
    labelTable[9] = xorCharsWithKey(fileNameParts[10], fileNameParts[11]);
    fileNameParts[10] = null;
    fileNameParts[11] = null;
    labelTable[8] = xorCharsWithKey(fileNameParts[12], fileNameParts[13]);
    fileNameParts[12] = null;
    fileNameParts[13] = null;
    labelTable[7] = xorCharsWithKey(fileNameParts[14], fileNameParts[15]);
    fileNameParts[14] = null;
    fileNameParts[15] = null;
    labelTable[6] = xorStringWithKey(fileNameParts[16], fileNameParts[17]);
    fileNameParts[16] = null;
    fileNameParts[17] = null;
    labelTable[5] = xorCharsWithKey(fileNameParts[18], fileNameParts[19]);
    fileNameParts[18] = null;
    fileNameParts[19] = null;
    labelTable[4] = xorCharsWithKey(fileNameParts[20], fileNameParts[21]);
    fileNameParts[20] = null;
    fileNameParts[21] = null;
    labelTable[3] = xorWithKeySequence(fileNameParts[22], fileNameParts[23]);
    fileNameParts[22] = null;
    fileNameParts[23] = null;
    labelTable[2] = xorCharsWithKey(fileNameParts[24], fileNameParts[25]);
    fileNameParts[24] = null;
    fileNameParts[25] = null;
    labelTable[1] = xorStringWithKey(fileNameParts[26], fileNameParts[27]);
    fileNameParts[26] = null;
    fileNameParts[27] = null;
    labelTable[0] = xorCharsWithKey(fileNameParts[28], fileNameParts[29]);
    fileNameParts[28] = null;
    fileNameParts[29] = null;
  }
  
  /**
   * Each char is XORed with the key char at i modulo the key length. For example, with a 3-char
   * key, index 4 uses key[1]. Applying the same key again restores the input. An empty key throws
   * ArithmeticException.
   */
  private static String xorStringWithKey(String text, String key) {
    char[] keyChars = key.toCharArray();
    StringBuilder encodedText = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      char currentChar = text.charAt(i);
      char encodedChar = (char)(currentChar ^ keyChars[i % keyChars.length]);
      encodedText.append(encodedChar);
    } 
    return encodedText.toString();
  }
  
  /**
   * Gives the same result as xorStringWithKey, built through char arrays instead of a
   * StringBuilder.
   */
  private static String xorCharsWithKey(String text, String key) {
    char[] textChars = text.toCharArray();
    char[] keyChars = key.toCharArray();
    char[] encodedChars = new char[textChars.length];
    for (int i = 0; i < textChars.length; i++)
      encodedChars[i] = (char)(textChars[i] ^ keyChars[i % keyChars.length]); 
    return new String(encodedChars);
  }
  
  /**
   * Every char moves down by one fixed offset: the sum of the key chars plus the key length, then
   * the key length again. For key "ab": 97 + 98 + 2 = 197, then + 2 gives an offset of 199. The
   * char cast wraps the result modulo 65536.
   */
  private static String subtractDecode(String encodedText, String key) {
    long sequenceSum = 0L;
    for (char k : key.toCharArray())
      sequenceSum += k; 
    sequenceSum += key.length();
    StringBuilder decodedText = new StringBuilder();
    for (char encodedChar : encodedText.toCharArray()) {
      char decodedChar = (char)(int)(encodedChar - sequenceSum - key.length());
      decodedText.append(decodedChar);
    } 
    return decodedText.toString();
  }
  
  /**
   * Uses the same cyclic XOR but accepts any CharSequence, converting both arguments to char
   * arrays first.
   */
  private static String xorWithKeySequence(CharSequence text, CharSequence keySequence) {
    char[] textChars = text.toString().toCharArray();
    char[] keyChars = keySequence.toString().toCharArray();
    char[] resultChars = new char[textChars.length];
    for (int i = 0; i < textChars.length; i++)
      resultChars[i] = (char)(textChars[i] ^ keyChars[i % keyChars.length]); 
    return new String(resultChars);
  }
  
  /**
   * Builds a fresh array in reverse order and swaps it in. Calling it a second time restores the
   * original order.
   */
  public static void reverseStrings() {
    String[] reversedStrings = new String[labelTable.length];
    int reversedIndex = 0;
    for (int originalIndex = labelTable.length - 1; originalIndex >= 0; originalIndex--)
      reversedStrings[reversedIndex++] = labelTable[originalIndex]; 
    labelTable = reversedStrings;
  }
  
  // Compares the MD5 of ChatLogger's class file with a fixed hash; a mismatch escapes as a Throwable.
  private static void verifyClassFile() {
    try {
      try {
        // The resource path comes from the class name, so a.b.C becomes /a/b/C.class.
        InputStream klassInputStream = ChatLogger.class.getResourceAsStream("/" + ChatLogger.class.getName().replace('.', '/') + ".class");
        byte[] buffer = new byte[1024];
        int bytesRead;
        MessageDigest digest = MessageDigest.getInstance("MD5");
        while ((bytesRead = klassInputStream.read(buffer)) != -1) {
          if (bytesRead > 0)
            digest.update(buffer, 0, bytesRead); 
        } 
        klassInputStream.close();
        byte[] calculatedHash = digest.digest();
        String calculatedHex = DatatypeConverter.printHexBinary(calculatedHash);
        if (!calculatedHex.equals("16066F36FCE57845898539E2B36AEFF1"))
          throw new Throwable("tDuawKM"); 
      } catch (Exception e) {
        e.printStackTrace();
      } 
    } catch (Throwable thrown) {
      // rethrow passes the Throwable on unchanged, so this method needs no throws clause.
      throw rethrow(thrown);
    } 
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
