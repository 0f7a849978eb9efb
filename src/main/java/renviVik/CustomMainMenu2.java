/*
 * Shows a custom title screen: it lays out nine buttons, draws a translucent panel, text lines and
 * a title from the labels array, and sends each button id to a screen, to exit, or to the logo
 * picker. All visible text comes from labels, which the static initializer fills once per class
 * load. It first runs an MD5 check of IntegrityAnchorA's class file. It then splits this class's
 * recorded source file name into parts and turns each of the first 38 parts, taken in pairs, into
 * one label using one of three xor or shift routines, and finally reverses the array. The logo
 * picker copies a chosen file over fileManager.iconFile and registers it as a texture, and
 * TopmostFileChooser runs its own MD5 check when that class is first loaded.
 */
package renviVik;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.xml.bind.DatatypeConverter;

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

public class CustomMainMenu2 extends GuiScreen implements GuiYesNoCallback {
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
	   // Ids match the buttons added in func_73866_w_. Each screen case passes a new screen, with
	   // this menu as its parent, to func_147108_a, and id 4 calls func_71400_g instead.
	   switch (button.field_146127_k) {
	   case 0:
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
		   // holding left shift resets the logo instead of choosing a new one
		   if (Keyboard.isKeyDown(42)) {
			   // Points logoLocation at the resource named by labels[14] and labels[15] joined,
			   // and deletes the stored icon file; the chooser is not opened in this branch.
			   ClientMain.instance.logoLocation = new ResourceLocation(String.valueOf(labels[14]) + labels[15]);
			   ClientMain.instance.fileManager.iconFile.delete();
			   break;
		   } 
		   // Passing null as parent leaves the dialog unowned, and TopmostFileChooser keeps it
		   // above the game window. Creating the first instance also triggers that class's
		   // checksum check.
		   JFileChooser chooser = new TopmostFileChooser();
		   chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		   int returnIntege = chooser.showOpenDialog(null);
		   if (returnIntege == JFileChooser.APPROVE_OPTION) {
			   File selectedFile = chooser.getSelectedFile();
			  if (selectedFile.isDirectory()) break;
			  try {
				Path sourcePath = selectedFile.toPath();
				// The chosen file is copied into iconFile first and then read back from that copy,
				// so the texture is built from the stored file rather than from the original.
				try (FileOutputStream output = new FileOutputStream(ClientMain.instance.fileManager.iconFile)) {
					Files.copy(sourcePath, output);
				}
				BufferedImage bufferedImage;
				try (FileInputStream input = new FileInputStream(ClientMain.instance.fileManager.iconFile)) {
					bufferedImage = ImageIO.read(input);
				}
				// Registers the decoded image as a DynamicTexture under the current logoLocation.
				this.field_146297_k.func_110434_K().func_110579_a(ClientMain.instance.logoLocation, new DynamicTexture(bufferedImage));
				
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure in copying, decoding or registering shows a message made of labels
				// 16 to 18 around the exception's class name and message, then deletes the copied
				// icon file.
				Utils.showMessage(labels[16], labels[17] + e.getClass().getName() + labels[18] + e.getMessage());
				ClientMain.instance.fileManager.iconFile.delete();
			}
		   }
		   break;
	   case 103:
		   this.field_146297_k.func_147108_a(new ScriptManagerScreen(this));
		   break;
	   case 108:
		   this.field_146297_k.func_147108_a(new AccountLoginScreen(this));
		   break;
	   }
	}
	
	/**
	 * Left empty, so no key press is handled on this screen and the base class key handling is not
	 * run either.
	 */
	@Override
	protected void func_73869_a(char paramChar, int paramInt)  throws IOException {
	}
	
	@Override
	public void func_73866_w_() {
		// Rows start a quarter of the way down plus 48 (height 240 gives i = 108) and step by 24.
		// The left column starts at width/2-100 and the right at width/2+2, each 98 wide, leaving
		// a 4 pixel gap.
		int i = this.field_146295_m / 4 + 48;
		this.field_146292_n.add(new GuiButton(100, this.field_146294_l / 2 - 100, i + 24, 98, 20, labels[0]));
		this.field_146292_n.add(new GuiButton(103, this.field_146294_l / 2 + 2, i + 24, 98, 20, labels[1]));
		this.field_146292_n.add(new GuiButton(101, this.field_146294_l / 2 - 100, i + 48, 98, 20, labels[2]));
		this.field_146292_n.add(new GuiButton(102, this.field_146294_l / 2 + 2, i + 48, 98, 20, labels[3]));
		// Only buttons 1, 2, 0 and 4 pass their label through I18n as a translation key; the
		// others show the label text as is.
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, i, 98, 20, I18n.func_135052_a(labels[4], new Object[0])));
		this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 + 2, i, 98, 20, I18n.func_135052_a(labels[5], new Object[0])));
		this.field_146292_n.add(new GuiButton(108, this.field_146294_l / 2 - 100, i + 72, labels[6]));
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, i + 96, 98, 20, I18n.func_135052_a(labels[7], new Object[0])));
		this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 + 2, i + 96, 98, 20, I18n.func_135052_a(labels[8], new Object[0])));
		super.func_73866_w_();
	}
	
	/**
	 * Xors each text char with the key char at the same index modulo the key length, so the key
	 * repeats. A non-empty text with an empty key throws ArithmeticException, and the result
	 * always has the text's length.
	 */
	private static String xorCharSequences(CharSequence text, CharSequence key) {
		  char[] textChars = text.toString().toCharArray();
		  char[] keyChars = key.toString().toCharArray();
		  char[] result;
		  for (int i = (result = new char[textChars.length]).length, j = 0; j < i; j++)
		    result[j] = 
		      (char)(textChars[j] ^ keyChars[j % keyChars.length]); 
		  return new String(result);
	}
	
	/**
	 * Same cyclic xor as xorCharSequences but on Strings. Because xor is its own inverse, applying
	 * the same key twice returns the input.
	 */
	private static String xorKeyed(String text, String key) {
		char[] textChars = text.toCharArray();
		char[] keyChars = key.toCharArray();
		char[] result = new char[textChars.length];
		
		for(int i = 0; i < textChars.length; i++) {
			result[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
		}
		return new String(result);
	}
	/**
	 * Subtracts the key's char sum plus twice its length from every char, wrapping within 16 bits.
	 * For key "ab" that is 97+98+2+2 = 199 per char, while an empty key subtracts nothing.
	 */
	private static String unshiftChars(String text, String keys) {
		long totalShifted = 0;
		for(char c : keys.toCharArray()) {
			totalShifted += (long)c;
		}
		totalShifted += keys.length();
		StringBuilder decrypted = new StringBuilder();
		for(char c : text.toCharArray()) {
			decrypted.append((char)(c - totalShifted - keys.length()));
		}
		return decrypted.toString();
	}

	/**
	 * Cyclic xor like xorKeyed, built with a StringBuilder. An empty key throws
	 * ArithmeticException only when the text is non-empty.
	 */
	private static String xorDecrypt(String encrypted, String key) {
		char[] keyChars = key.toCharArray();
		StringBuilder decrypted = new StringBuilder();
		for(int i = 0; i < encrypted.length(); i++) {
			decrypted.append((char) (encrypted.charAt(i) ^ keyChars[i % keyChars.length]));
		}
		return decrypted.toString();
	}
	
	// reverses the order of the decoded labels
	public static void copyLabels() {
		// initStrings fills labels from index 18 down to 0, so after this reversal the pair from
		// nameParts[0] and [1] sits at labels[0] and the last pair at labels[18].
		String[] newLabels = new String[labels.length];
		
		int pos = 0;
		for(int i = labels.length - 1; i >= 0; i--) {
			newLabels[pos++] = labels[i];
		}
		
		labels = newLabels;
	}
	
	@Override
	public void func_73863_a(int i, int j, float f) {
		ScaledResolution sr = new ScaledResolution(this.field_146297_k);
		func_146278_c(0);
		// Fills a panel 230 wide from height/4+35 to height/4+175, enclosing the buttons that span
		// height/4+48 to height/4+164. Integer.MIN_VALUE is 0x80000000, which is half-alpha black.
		Gui.func_73734_a(this.field_146294_l / 2 - 115, this.field_146295_m / 4 + 35, this.field_146294_l / 2 + 115, this.field_146295_m / 4 + 175, Integer.MIN_VALUE);
		// height/2 uses integer division before scaling, so an odd height loses a pixel; for
		// example, height 241 puts this line at y 220.
		func_73731_b(Fonts.textFont, labels[9], 2, (int) (this.field_146295_m / 2 * 2.0F - 20.0F), 16777215);
		func_73731_b(Fonts.textFont, labels[10], 2, (int) (this.field_146295_m / 2 * 2.0F - 10.0F), 16777215);
		String hintText = labels[11];
		// Right-aligns the hint 2 pixels from the scaled right edge, using the text width from
		// func_78256_a.
		func_73731_b(Fonts.textFont, hintText, sr.func_78326_a() - Fonts.textFont.func_78256_a(hintText) - 2, sr.func_78328_b() - 10, 16777215);
		Fonts.titleFont.drawText(labels[12], (int)(this.field_146294_l / 2.0F), (int)(this.field_146295_m / 8.0F), 4673984, true);
		// The subtitle x is 148 right of the title x, and its y is shifted by
		// subtitleFont.field_78288_b minus 10.
		Fonts.subtitleFont.drawText(labels[13], (int)(this.field_146294_l / 2.0F + 148.0F), (int)(this.field_146295_m / 8.0F + Fonts.subtitleFont.field_78288_b - 10.0F), 16777215, true);
		super.func_73863_a(i, j, f);
	}

	/**
	 * The cast to the inferred type T lets any Throwable, checked or not, be thrown without a
	 * throws clause; the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)  throws T { throw (T)t; }
	
	/**
	 * Holds the split source file name, and initStrings nulls each slot after reading it.
	 */
	private static String[] nameParts;
	/**
	 * Nineteen display strings filled by initStrings and reordered by copyLabels. Every index used
	 * on screen refers to the order after the reversal.
	 */
	private static String[] labels;

	static {
		// The checksum runs before any label is built, so a mismatch stops the class from
		// initializing and no label is produced.
		verifyClassChecksum();
		// the encoded label parts are carried in the class file's source file name
		String fileName = new Exception().getStackTrace()[0].getFileName();
		// Parts are separated by U+205F. Fewer than 38 parts makes initStrings throw
		// ArrayIndexOutOfBoundsException during class initialization.
		nameParts = fileName.split("\u205f");
		labels = new String[19];
		initStrings();
		copyLabels();
	}

	// compares the MD5 of IntegrityAnchorA's class file with a fixed value and aborts class loading on mismatch
	private static void verifyClassChecksum() {
		try {
			// A missing resource gives null, so the read throws NullPointerException, which the
			// catch prints before returning, and class loading continues.
			InputStream file = IntegrityAnchorA.class.getResourceAsStream("/" + IntegrityAnchorA.class.getName().replace('.', '/') + ".class");
			byte[] buffer = new byte[1024];
			MessageDigest md = MessageDigest.getInstance("MD5");
			int k;
			// Reads in 1024-byte chunks until read returns -1, adding only the bytes actually read
			// to the digest.
			do{
				k = file.read(buffer);
				if (k > 0)	md.update(buffer, 0, k);
				
			} while (k != -1);
				file.close();
			String checksum = DatatypeConverter.printHexBinary(md.digest());
			if (!checksum.equals("67A386DF3C15C02FCE1A85EA0A5F8E0C")) {
				// The Throwable is not an Exception, so the catch below does not take it and it
				// leaves the static initializer.
				rethrow(new Throwable("rKxrn"));
			} else
				return;
			
			
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
	public CustomMainMenu2() {
		super();
	}
	/**
	 * Each step takes two consecutive nameParts entries, text then key, decodes them with one of
	 * the three routines and writes the result from labels[18] downward. Each pair must keep its
	 * routine for the labels to land at their expected indices.
	 */
	private static void initStrings() {
		String[] stringArray = labels;
		String str1 = nameParts[0];
		nameParts[0] = null;
		String str2 = nameParts[1];
		nameParts[1] = null;
		stringArray[18] = unshiftChars(str1, str2);
		String[] stringArray2 = labels;
		String str3 = nameParts[2];
		nameParts[2] = null;
		String str4 = nameParts[3];
		nameParts[3] = null;
		stringArray2[17] = xorDecrypt(str3, str4);
		String[] stringArray3 = labels;
		String str5 = nameParts[4];
		nameParts[4] = null;
		String str6 = nameParts[5];
		nameParts[5] = null;
		stringArray3[16] = unshiftChars(str5, str6);
		String[] stringArray4 = labels;
		String str7 = nameParts[6];
		nameParts[6] = null;
		String str8 = nameParts[7];
		nameParts[7] = null;
		stringArray4[15] = xorDecrypt(str7, str8);
		String[] stringArray5 = labels;
		String str9 = nameParts[8];
		nameParts[8] = null;
		String str10 = nameParts[9];
		nameParts[9] = null;
		stringArray5[14] = xorDecrypt(str9, str10);
		String[] stringArray6 = labels;
		String str11 = nameParts[10];
		nameParts[10] = null;
		String str12 = nameParts[11];
		nameParts[11] = null;
		stringArray6[13] = xorKeyed(str11, str12);
		String[] stringArray7 = labels;
		String str13 = nameParts[12];
		nameParts[12] = null;
		String str14 = nameParts[13];
		nameParts[13] = null;
		stringArray7[12] = xorDecrypt(str13, str14);
		String[] stringArray8 = labels;
		String str15 = nameParts[14];
		nameParts[14] = null;
		String str16 = nameParts[15];
		nameParts[15] = null;
		stringArray8[11] = xorDecrypt(str15, str16);
		String[] stringArray9 = labels;
		String str17 = nameParts[16];
		nameParts[16] = null;
		String str18 = nameParts[17];
		nameParts[17] = null;
		stringArray9[10] = xorKeyed(str17, str18);
		String[] stringArray10 = labels;
		String str19 = nameParts[18];
		nameParts[18] = null;
		String str20 = nameParts[19];
		nameParts[19] = null;
		stringArray10[9] = xorCharSequences(str19, str20);
		String[] stringArray11 = labels;
		String str21 = nameParts[20];
		nameParts[20] = null;
		String str22 = nameParts[21];
		nameParts[21] = null;
		stringArray11[8] = xorCharSequences(str21, str22);
		String[] stringArray12 = labels;
		String str23 = nameParts[22];
		nameParts[22] = null;
		String str24 = nameParts[23];
		nameParts[23] = null;
		stringArray12[7] = xorDecrypt(str23, str24);
		String[] stringArray13 = labels;
		String str25 = nameParts[24];
		nameParts[24] = null;
		String str26 = nameParts[25];
		nameParts[25] = null;
		stringArray13[6] = xorKeyed(str25, str26);
		String[] stringArray14 = labels;
		String str27 = nameParts[26];
		nameParts[26] = null;
		String str28 = nameParts[27];
		nameParts[27] = null;
		stringArray14[5] = unshiftChars(str27, str28);
		String[] stringArray15 = labels;
		String str29 = nameParts[28];
		nameParts[28] = null;
		String str30 = nameParts[29];
		nameParts[29] = null;
		stringArray15[4] = xorDecrypt(str29, str30);
		String[] stringArray16 = labels;
		String str31 = nameParts[30];
		nameParts[30] = null;
		String str32 = nameParts[31];
		nameParts[31] = null;
		stringArray16[3] = unshiftChars(str31, str32);
		String[] stringArray17 = labels;
		String str33 = nameParts[32];
		nameParts[32] = null;
		String str34 = nameParts[33];
		nameParts[33] = null;
		stringArray17[2] = xorDecrypt(str33, str34);
		String[] stringArray18 = labels;
		String str35 = nameParts[34];
		nameParts[34] = null;
		String str36 = nameParts[35];
		nameParts[35] = null;
		stringArray18[1] = xorDecrypt(str35, str36);
		String[] stringArray19 = labels;
		String str37 = nameParts[36];
		nameParts[36] = null;
		String str38 = nameParts[37];
		nameParts[37] = null;
		stringArray19[0] = xorDecrypt(str37, str38);
	}

	// file chooser whose dialog stays above the game window
	private static class TopmostFileChooser extends JFileChooser {
		static {
			// Runs once, the first time a TopmostFileChooser is created, not when the menu loads.
			verifyChooserChecksum();
		}

		@Override
		protected JDialog createDialog(Component parent) throws HeadlessException {
			JDialog dialog = super.createDialog(parent);
			dialog.setAlwaysOnTop(true);
			return dialog;
		}

		// compares the MD5 of IntegrityAnchorB's class file with a fixed value and aborts class loading on mismatch
		private static void verifyChooserChecksum() {
			// Same chunked MD5 check as verifyClassChecksum, run against IntegrityAnchorB's class
			// file with a different expected value.
			try {
				InputStream file = IntegrityAnchorB.class.getResourceAsStream("/" + IntegrityAnchorB.class.getName().replace('.', '/') + ".class");
				byte[] buffer = new byte[1024];
				MessageDigest md = MessageDigest.getInstance("MD5");
				int k;
				do{
					k = file.read(buffer);
					if (k > 0)	md.update(buffer, 0, k);
					
				} while (k != -1);
					file.close();
				String checksum = DatatypeConverter.printHexBinary(md.digest());
				if (!checksum.equals("9520E715067DF87E7ECB2C78BBCD539C")) {
					rethrow(new Throwable("GKjpAWD"));
				} else
					return;
				
				
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}
}
