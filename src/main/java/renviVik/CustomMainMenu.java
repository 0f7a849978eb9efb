/*
 * Builds a replacement main menu screen with a title, a subtitle, a dark bottom bar edged by a
 * per-column colour strip, footer text and a centred row of nine square icon buttons. Clicking a
 * button opens another screen, quits, or replaces the logo image. All displayed text and resource
 * paths come from the static strings table. The class initializer fills that table once by
 * splitting the class's source file name into 70 pieces and decoding them in pairs, so every
 * instance method relies on that initialization having succeeded. Replacing the logo copies the
 * chosen file into ClientMain.instance.fileManager.iconFile and registers it as a texture under
 * ClientMain.instance.logoLocation.
 */
package renviVik;

import java.awt.Color;
import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class CustomMainMenu extends GuiScreen implements GuiYesNoCallback {
   /**
    * Holds 35 decoded entries. After the static initializer finishes, strings[k] is the decoding
    * of encryptedParts[2k] and encryptedParts[2k + 1]: for example strings[0] comes from parts 0
    * and 1.
    */
   private static String[] strings;
   /**
    * Pieces of the source file name, used in input/key pairs. Each pair is set to null once
    * decoded, so the array holds only nulls after initialization.
    */
   private static String[] encryptedParts;

   @Override
   public void func_73866_w_() {
      // Buttons are 30x30 and spaced 60 apart, with left edges at width / 2 - 15 + k * 60 for k
      // from -4 to 4, so the middle one is centred. Every button sits at height - 56, inside the
      // 70-pixel bottom bar. With a width of 854, the first left edge is 427 - 15 - 240 = 172.
      int baseY = field_146295_m - 80;
      // Ids from left to right are 1, 2, 100, 101, 103, 102, 108, 0 and 4. The ids must match the
      // cases in func_146284_a, and only the four low ids pass their label through I18n.
      this.field_146292_n.add(new AnimatedButton(1, field_146294_l / 2 - 15 - 240, baseY + 24, 30, 30, I18n.func_135052_a(strings[0], new Object[0]), new ResourceLocation(strings[1] + strings[2])));
      this.field_146292_n.add(new AnimatedButton(2, field_146294_l / 2 - 15 - 180, baseY + 24, 30, 30, I18n.func_135052_a(strings[3], new Object[0]), new ResourceLocation(strings[4] + strings[5])));
      this.field_146292_n
         .add(new AnimatedButton(100, field_146294_l / 2 - 15 - 120, baseY + 24, 30, 30, strings[6], new ResourceLocation(strings[7] + strings[8])));
      this.field_146292_n
         .add(new AnimatedButton(101, field_146294_l / 2 - 15 - 60, baseY + 24, 30, 30, strings[9], new ResourceLocation(strings[10] + strings[11])));
      this.field_146292_n.add(new AnimatedButton(103, field_146294_l / 2 - 15, baseY + 24, 30, 30, strings[12], new ResourceLocation(strings[13] + strings[14])));
      this.field_146292_n.add(new AnimatedButton(102, field_146294_l / 2 - 15 + 60, baseY + 24, 30, 30, strings[15], new ResourceLocation(strings[16] + strings[17])));
      this.field_146292_n.add(new AnimatedButton(108, field_146294_l / 2 - 15 + 120, baseY + 24, 30, 30, strings[18], new ResourceLocation(strings[19] + strings[20])));
      this.field_146292_n
         .add(new AnimatedButton(0, field_146294_l / 2 - 15 + 180, baseY + 24, 30, 30, I18n.func_135052_a(strings[21], new Object[0]), new ResourceLocation(strings[22] + strings[23])));
      this.field_146292_n.add(new AnimatedButton(4, field_146294_l / 2 - 15 + 240, baseY + 24, 30, 30, I18n.func_135052_a(strings[24], new Object[0]), new ResourceLocation(strings[25] + strings[26])));
      // The superclass call comes last, after all buttons are in field_146292_n.
      super.func_73866_w_();
   }

   @Override
   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      // A fresh ScaledResolution is built each frame, so the bar and strip follow any change in
      // window size.
      ScaledResolution sr = new ScaledResolution(this.field_146297_k);
      this.func_146278_c(0);
      Fonts.titleFont.drawCenteredString(strings[27], (int)(field_146294_l / 2.0F), (int)(field_146295_m / 4.0F + 50.0F), Color.WHITE.hashCode(), true);
      TextRenderer subtitleFont = Fonts.subtitleFont;
      String subtitleText = strings[28];
      float subtitleX = field_146294_l / 2.0F + 148.0F;
      float subtitleY = field_146295_m / 4.0F + 50.0F;
      TextRenderer heightFont = Fonts.subtitleFont;
      // -1 >>> 8 shifts in eight zero bits, giving 0x00FFFFFF (16777215): white RGB with a zero
      // top byte.
      int subtitleColor = -1 >>> 8;
      // The subtitle sits 148 to the right of the title's centre line. Its y is the title's y plus
      // field_78288_b of the subtitle font, minus 10.
      subtitleFont.drawCenteredString(subtitleText, (int)subtitleX, (int)(subtitleY + heightFont.field_78288_b - 10.0F), subtitleColor, true);
      // The bar covers the last 70 rows of sr's func_78328_b() value across the full
      // func_78326_a() width. The strip loop below fills the 5 rows just above it.
      Gui.func_73734_a(0, sr.func_78328_b() - 70, sr.func_78326_a(), sr.func_78328_b(), new Color(30, 30, 30).hashCode());

      // Rainbow line along the top edge of the bottom bar
      for (int x = 0; x < sr.func_78326_a(); x++) {
         // Each column is one pixel wide. Its colour comes from ColorUtils.rainbow with an
         // argument that grows by 4000000 per column, so neighbouring columns get different
         // inputs.
         Gui.func_73734_a(x, sr.func_78328_b() - 75, x + 1, sr.func_78328_b() - 70, ColorUtils.rainbow(4000000L * x).hashCode());
      }

      // The footer is drawn 10 rows above the bottom, at x = 2, in 16777215.
      this.func_73731_b(Fonts.footerFont, strings[29], 2, sr.func_78328_b() - 10, 16777215);
      // The superclass call runs after the background drawing so the buttons are painted on top.
      super.func_73863_a(mouseX, mouseY, partialTicks);
   }

   @Override
   protected void func_146284_a(GuiButton button) {
      // Ids with no case here, and any click not listed, do nothing.
      switch (button.field_146127_k) {
         case 0:
            // Cases 1, 2, 100, 101, 103 and 108 likewise open a new screen with this menu as
            // parent; case 4 calls func_71400_g instead.
            this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
            break;
         case 1:
            this.field_146297_k.func_147108_a(new GuiSelectWorld(this));
            break;
         case 2:
            this.field_146297_k.func_147108_a(new GuiMultiplayer(this));
            break;
         case 4:
            this.field_146297_k.func_71400_g();
            break;
         case 100:
            this.field_146297_k.func_147108_a(new FileOptionsScreen(this));
            break;
         case 101:
            this.field_146297_k.func_147108_a(new InfoScreen(this));
            break;
         case 102:
            // Holding left shift resets the logo to the default one
            if (Keyboard.isKeyDown(42)) {
               ClientMain.instance.logoLocation = new ResourceLocation(strings[30] + strings[31]);
               // Deleting iconFile removes the stored custom logo as well as pointing logoLocation
               // back to the resource from strings[30] and strings[31].
               ClientMain.instance.fileManager.iconFile.delete();
               break;
            }

            // An anonymous subclass overrides createDialog so the Swing dialog is set
            // always-on-top when it opens.
            JFileChooser fileChooser = new JFileChooser() {
               @Override
               protected JDialog createDialog(Component parent) throws HeadlessException {
                  JDialog dialog = super.createDialog(parent);
                  dialog.setAlwaysOnTop(true);
                  return dialog;
               }
            };
            // Mode 0 is JFileChooser.FILES_ONLY.
            fileChooser.setFileSelectionMode(0);
            // 0 is JFileChooser.APPROVE_OPTION; on cancel or error nothing happens.
            if (fileChooser.showOpenDialog(null) == 0) {
               File file = fileChooser.getSelectedFile();
               if (file.isDirectory()) {
                  // This returns from the whole method, not just from the switch.
                  return;
               }

               try {
                  // The output stream is closed by try-with-resources before the copy is read
                  // back, so the read sees the complete file.
                  try (FileOutputStream out = new FileOutputStream(ClientMain.instance.fileManager.iconFile)) {
                     Files.copy(file.toPath(), out);
                  }
                  BufferedImage image;
                  try (FileInputStream in = new FileInputStream(ClientMain.instance.fileManager.iconFile)) {
                     // The image is read from the copied iconFile, not from the chosen file. What
                     // gets shown is what was stored.
                     image = ImageIO.read(in);
                  }
                  // The new texture is registered under the current logoLocation, replacing
                  // whatever that location showed.
                  this.field_146297_k.func_110434_K().func_110579_a(ClientMain.instance.logoLocation, new DynamicTexture(image));
               } catch (Exception e) {
                  // Any failure in the copy, the read or the texture upload lands here. The
                  // message joins strings[33], the exception class name, strings[34] and the
                  // exception message.
                  e.printStackTrace();
                  Utils.showMessage(strings[32], strings[33] + e.getClass().getName() + strings[34] + e.getMessage());
                  // The copy is deleted so a file that failed to load is not left behind as the
                  // stored logo.
                  ClientMain.instance.fileManager.iconFile.delete();
               }
            }
            break;
         case 103:
            this.field_146297_k.func_147108_a(new ScriptManagerScreen(this));
            break;
         case 108:
            this.field_146297_k.func_147108_a(new AccountLoginScreen(this));
      }
   }

   // Ignores all key input, so the menu cannot be closed with Escape
   @Override
   protected void func_73869_a(char typedChar, int keyCode) {
   }

   public CustomMainMenu() {
   }

   static {
      // The encrypted string table is carried in the class's source file name
      Exception exception = new Exception();
      // Element 0 of a new exception's stack trace is the frame of this static initializer, so
      // getFileName gives this class's recorded source file name. If none is recorded it returns
      // null, the split throws, and class initialization fails.
      StackTraceElement element = exception.getStackTrace()[0];
      String fileName = element.getFileName();
      // The separator is U+205F. At least 70 pieces are needed or decryptStrings throws
      // ArrayIndexOutOfBoundsException.
      encryptedParts = fileName.split("\u205f");
      strings = new String[35];
      // Decoding must come before the reversal; the reversal is what moves each result into its
      // final index.
      decryptStrings();
      reverseStrings();
   }

   /**
    * Walks the pieces two at a time, writing results from strings[34] downward, and picks one of
    * four decoders per pair. The slot for pair j is 34 - j, which reverseStrings later turns into
    * j.
    */
   private static void decryptStrings() {
      strings[34] = shiftDecrypt(encryptedParts[0], encryptedParts[1]);
      encryptedParts[0] = encryptedParts[1] = null;
      strings[33] = xorDecryptChars(encryptedParts[2], encryptedParts[3]);
      encryptedParts[2] = encryptedParts[3] = null;
      strings[32] = xorDecrypt(encryptedParts[4], encryptedParts[5]);
      encryptedParts[4] = encryptedParts[5] = null;
      strings[31] = xorDecryptChars(encryptedParts[6], encryptedParts[7]);
      encryptedParts[6] = encryptedParts[7] = null;
      strings[30] = xorDecryptSequence(encryptedParts[8], encryptedParts[9]);
      encryptedParts[8] = encryptedParts[9] = null;
      strings[29] = xorDecryptChars(encryptedParts[10], encryptedParts[11]);
      encryptedParts[10] = encryptedParts[11] = null;
      strings[28] = xorDecryptChars(encryptedParts[12], encryptedParts[13]);
      encryptedParts[12] = encryptedParts[13] = null;
      strings[27] = xorDecrypt(encryptedParts[14], encryptedParts[15]);
      encryptedParts[14] = encryptedParts[15] = null;
      strings[26] = shiftDecrypt(encryptedParts[16], encryptedParts[17]);
      encryptedParts[16] = encryptedParts[17] = null;
      strings[25] = xorDecryptSequence(encryptedParts[18], encryptedParts[19]);
      encryptedParts[18] = encryptedParts[19] = null;
      strings[24] = xorDecrypt(encryptedParts[20], encryptedParts[21]);
      encryptedParts[20] = encryptedParts[21] = null;
      strings[23] = xorDecryptSequence(encryptedParts[22], encryptedParts[23]);
      encryptedParts[22] = encryptedParts[23] = null;
      strings[22] = xorDecrypt(encryptedParts[24], encryptedParts[25]);
      encryptedParts[24] = encryptedParts[25] = null;
      strings[21] = xorDecryptSequence(encryptedParts[26], encryptedParts[27]);
      encryptedParts[26] = encryptedParts[27] = null;
      strings[20] = shiftDecrypt(encryptedParts[28], encryptedParts[29]);
      encryptedParts[28] = encryptedParts[29] = null;
      strings[19] = xorDecrypt(encryptedParts[30], encryptedParts[31]);
      encryptedParts[30] = encryptedParts[31] = null;
      strings[18] = xorDecrypt(encryptedParts[32], encryptedParts[33]);
      encryptedParts[32] = encryptedParts[33] = null;
      strings[17] = xorDecryptSequence(encryptedParts[34], encryptedParts[35]);
      encryptedParts[34] = encryptedParts[35] = null;
      strings[16] = xorDecryptSequence(encryptedParts[36], encryptedParts[37]);
      encryptedParts[36] = encryptedParts[37] = null;
      strings[15] = xorDecryptSequence(encryptedParts[38], encryptedParts[39]);
      encryptedParts[38] = encryptedParts[39] = null;
      strings[14] = shiftDecrypt(encryptedParts[40], encryptedParts[41]);
      encryptedParts[40] = encryptedParts[41] = null;
      strings[13] = shiftDecrypt(encryptedParts[42], encryptedParts[43]);
      encryptedParts[42] = encryptedParts[43] = null;
      strings[12] = xorDecryptChars(encryptedParts[44], encryptedParts[45]);
      encryptedParts[44] = encryptedParts[45] = null;
      strings[11] = xorDecrypt(encryptedParts[46], encryptedParts[47]);
      encryptedParts[46] = encryptedParts[47] = null;
      strings[10] = xorDecryptChars(encryptedParts[48], encryptedParts[49]);
      encryptedParts[48] = encryptedParts[49] = null;
      strings[9] = xorDecrypt(encryptedParts[50], encryptedParts[51]);
      encryptedParts[50] = encryptedParts[51] = null;
      strings[8] = shiftDecrypt(encryptedParts[52], encryptedParts[53]);
      encryptedParts[52] = encryptedParts[53] = null;
      strings[7] = shiftDecrypt(encryptedParts[54], encryptedParts[55]);
      encryptedParts[54] = encryptedParts[55] = null;
      strings[6] = xorDecryptChars(encryptedParts[56], encryptedParts[57]);
      encryptedParts[56] = encryptedParts[57] = null;
      strings[5] = xorDecrypt(encryptedParts[58], encryptedParts[59]);
      encryptedParts[58] = encryptedParts[59] = null;
      strings[4] = xorDecrypt(encryptedParts[60], encryptedParts[61]);
      encryptedParts[60] = encryptedParts[61] = null;
      strings[3] = shiftDecrypt(encryptedParts[62], encryptedParts[63]);
      encryptedParts[62] = encryptedParts[63] = null;
      strings[2] = xorDecryptChars(encryptedParts[64], encryptedParts[65]);
      encryptedParts[64] = encryptedParts[65] = null;
      strings[1] = shiftDecrypt(encryptedParts[66], encryptedParts[67]);
      encryptedParts[66] = encryptedParts[67] = null;
      strings[0] = shiftDecrypt(encryptedParts[68], encryptedParts[69]);
      encryptedParts[68] = encryptedParts[69] = null;
   }

   /**
    * XORs each input char with the key repeating cyclically. For a key of length 3, input index 4
    * uses key char 1. An empty key with non-empty input throws ArithmeticException from the
    * modulo. XOR of two chars stays within 16 bits, so the cast loses nothing.
    */
   private static String xorDecrypt(String input, String key) {
      char[] keyChars = key.toCharArray();
      StringBuilder builder = new StringBuilder();

      for (int i = 0; i < input.length(); i++) {
         builder.append((char)(input.charAt(i) ^ keyChars[i % keyChars.length]));
      }

      return builder.toString();
   }

   /**
    * Same cyclic XOR as xorDecrypt, but it fills a char array instead of a StringBuilder.
    */
   private static String xorDecryptChars(String input, String key) {
      char[] inputChars = input.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] result = new char[inputChars.length];

      for (int i = 0; i < inputChars.length; i++) {
         result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(result);
   }

   /**
    * Subtracts the key's char sum plus twice its length from every input char; the key order does
    * not matter. For key "ab" (97 + 98 = 195, length 2), shift is 197, and each char drops by 199,
    * so 300 becomes 101.
    */
   private static String shiftDecrypt(String input, String key) {
      long shift = 0L;

      for (char c : key.toCharArray()) {
         shift += (long)c;
      }

      shift += (long)key.length();
      StringBuilder builder = new StringBuilder();

      for (char c : input.toCharArray()) {
         // The subtraction runs in long, and the narrowing to char keeps the low 16 bits, so
         // results below zero wrap modulo 65536.
         builder.append((char)(int)(c - shift - key.length()));
      }

      return builder.toString();
   }

   /**
    * Same cyclic XOR again, accepting any CharSequence by converting it with toString first.
    */
   private static String xorDecryptSequence(CharSequence input, CharSequence key) {
      char[] inputChars = input.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] result = new char[inputChars.length];

      for (int i = 0; i < inputChars.length; i++) {
         result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(result);
   }

   /**
    * Returns nothing; it replaces the static strings reference with a new array in reverse order.
    * With 35 entries, the old index 34 becomes 0 and the old index 0 becomes 34.
    */
   public static void reverseStrings() {
      String[] reversed = new String[strings.length];
      int target = 0;

      for (int source = strings.length - 1; source >= 0; source--) {
         reversed[target] = strings[source];
         target++;
      }

      strings = reversed;
   }
}
