/*
 * Shows a screen listing the key bind manager's script groups, with buttons to go back, import a
 * file into the client's file directory, delete the selected entry's file, open an edit screen and
 * open two web pages. Every label and row prefix comes from string tables that static initializers
 * decode once per class. The inner list keeps the selected index, which the button handler reads
 * for deletion. Two nested classes hash class files with MD5 while initializing and stop loading
 * when the hash differs.
 */
package renviVik;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.gui.ScaledResolution;

public class ScriptManagerScreen extends GuiScreen {
	
	/**
	 * The back button and Escape both return here.
	 */
	private final GuiScreen parentScreen;
	private ScriptListSlot listSlot;
	
	/**
	 * Holds encoded text and key in pairs; each part is nulled as soon as it is decoded.
	 */
	private static String[] encodedStrings;
    /**
     * After reversal, index k holds the text decoded from encodedStrings[2k] and [2k+1]; for
     * example, index 0 comes from entries 0 and 1.
     */
    private static String[] decodedStrings;
	
	public ScriptManagerScreen(GuiScreen parent) {
		this.parentScreen = parent;
	}

	@Override
	public void func_73866_w_() {
		/* Script list slot */
		this.listSlot = new ScriptListSlot(this);
		this.listSlot.func_148134_d(7, 8);
		// This calls the slot's own override, which stores -1, so no row starts selected and
		// delete does nothing until a row is clicked; the field would otherwise default to 0.
		this.listSlot.func_148144_a(-1, false, 0, 0);
		
		// Each stacked button sits 24 pixels below the previous one, leaving 4 pixels between
		// 20-pixel buttons, at y 44, 68, 92, 116 and 140.
		final int buttonY = 20;
		
		/* Back button */
		ScaledResolution scaledResolution = new ScaledResolution(this.field_146297_k);
		// Only the back button is anchored to the bottom, 65 scaled pixels above it; all buttons
		// share x = scaled width minus 80 and width 70, which leaves a 10-pixel margin.
		this.field_146292_n.add(new GuiButton(0, scaledResolution.func_78326_a() - 80, scaledResolution.func_78328_b() - 65, 70, 20, decodedStrings[0]));
		
		/* Import button */
		this.field_146292_n.add(new GuiButton(1, scaledResolution.func_78326_a() - 80, buttonY + 24, 70, 20, decodedStrings[1]));
		
		/* Delete button */
		this.field_146292_n.add(new GuiButton(2, scaledResolution.func_78326_a() - 80, buttonY + 48, 70, 20, decodedStrings[2]));
		
		/* Opens the edit screen */
		this.field_146292_n.add(new GuiButton(5, scaledResolution.func_78326_a() - 80, buttonY + 72, 70, 20, decodedStrings[3]));
		
		/* Link buttons */
		this.field_146292_n.add(new GuiButton(3, scaledResolution.func_78326_a() - 80, buttonY + 96, 70, 20, decodedStrings[4]));
		this.field_146292_n.add(new GuiButton(4, scaledResolution.func_78326_a() - 80, buttonY + 120, 70, 20, decodedStrings[5]));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146278_c(0);
		
		/* Draw list slot and text */
		this.listSlot.func_148128_a(mouseX, mouseY, partialTicks);
		// The title is centered on half the screen width at y 28, just above the list, which
		// starts at 40.
		func_73732_a(Fonts.fontRenderer, decodedStrings[6], field_146294_l >> 1, 28, 0xFFFFFF);

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		switch (button.field_146127_k) {
			case 0:
				this.field_146297_k.func_147108_a(this.parentScreen);
				break;
			case 1: {
				final JFileChooser jFileChooser = new JFileChooser() {
					static {
						verifyChooserChecksum();
					}

					@Override
					protected JDialog createDialog(Component component) throws HeadlessException {
						final JDialog dialog = super.createDialog(component);
						// Keeps the file dialog above other windows, including the game window.
						dialog.setAlwaysOnTop(true);
						return dialog;
					}

					/* Compares the MD5 of a class file with a stored hash and fails class initialization on mismatch */
					private static void verifyChooserChecksum() {
						try {
							// Only Exception subclasses are caught here, so a read failure prints
							// a trace and lets initialization go on; the plain Throwable from a
							// mismatch skips this catch and reaches the outer one.
							try {
								InputStream stream = GuardedChooserClass.class.getResourceAsStream("/" + GuardedChooserClass.class.getName().replace('.', '/') + ".class");
								byte[] buffer = new byte[1024];
								MessageDigest digest = MessageDigest.getInstance("MD5");
								int read;
								// Reads chunks of up to 1024 bytes until end of stream; a
								// zero-byte read adds nothing.
								do {
									read = stream.read(buffer);
									if (read > 0)
										digest.update(buffer, 0, read);
								} while (read != -1);
								stream.close();
								
								// printHexBinary yields uppercase hex, so the stored value must be
								// uppercase for equals to match.
								if (!DatatypeConverter.printHexBinary(digest.digest()).equals("63C6C06BBE810D48611F6FE3B818E078"))
									throw new Throwable("hM");
							} catch (Exception e) {
								e.printStackTrace();
								return;
							}
						} catch (Throwable throwable) {
							// A non-Error throwable leaving a static initializer reaches the
							// caller wrapped in ExceptionInInitializerError.
							throw rethrow(throwable);
						}
					}
				};
				jFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				final int answer = jFileChooser.showOpenDialog(null);
				if (answer == JFileChooser.APPROVE_OPTION) {
					File selectedFile = jFileChooser.getSelectedFile();
					// The name is lowercased before both tests, so extension case does not matter;
					// it must end with the index 7 suffix but not with the index 8 suffix.
					if(selectedFile.getName().toLowerCase().endsWith(decodedStrings[7]) && !selectedFile.getName().toLowerCase().endsWith(decodedStrings[8])) {
						// The copy keeps the source name behind the index 11 text;
						// FileOutputStream truncates a same-named file, so a repeat import
						// replaces it, and an IOException from the copy closes the stream and
						// leaves this handler.
						try (FileOutputStream outputStream = new FileOutputStream(new File(ClientMain.instance.fileManager.directory, decodedStrings[11] + selectedFile.getName()))) {
							Files.copy(selectedFile.toPath(), outputStream);
						}
						
						this.field_146297_k.func_147108_a(new ScriptSavedScreen());
					} else {
						// A rejected name copies nothing and shows a message built from indices 9
						// and 10.
						Utils.showMessage(decodedStrings[9], decodedStrings[10]);
					}
				}
				
				break;
			}
			case 2:
				// -1 means no selection; getSelectedIndex also returns -1 when the stored index
				// exceeds the list size.
				if (listSlot.getSelectedIndex() != -1) {
					List<IntegrityChecked> scriptList = ClientMain.instance.keyBindManager.getGroups();
					// The result of delete is ignored, so a file that could not be removed gives
					// no message and the screen still switches.
					new File(scriptList.get(this.listSlot.getSelectedIndex()).getPath()).delete();
					this.field_146297_k.func_147108_a(new ScriptSavedScreen());
				}
				break;
			case 3:
				Utils.openBrowser(decodedStrings[12]);
				break;
			case 4:
				Utils.openBrowser(decodedStrings[13]);
				break;
			case 5:
				this.field_146297_k.func_147108_a(new ScriptEditScreen(this));
				break;
		}
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// Key code 1 is Escape under LWJGL; returning early keeps the parent class from also
		// handling it.
		if (1 == keyCode) {
			this.field_146297_k.func_147108_a(this.parentScreen);
			return;
		}
		
		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	public void func_146274_d() throws IOException {
		super.func_146274_d();
		// Runs after the screen's own input handling, so buttons see the input first.
		this.listSlot.func_178039_p();
	}
	
	/**
	 * The slot reaches the owner's font renderer through these two helpers, which return the same
	 * field.
	 */
	static FontRenderer getFontRenderer(ScriptManagerScreen scriptGui) {
		return scriptGui.field_146289_q;
	}
	
	static FontRenderer getFontRendererCopy(ScriptManagerScreen scriptGui) {
		return scriptGui.field_146289_q;
	}
	
	/* Throws any throwable without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the throwable leaves unchanged without a checked
		// declaration; the RuntimeException return type lets callers write throw rethrow(t).
		throw (T) thrown;
	}
	
	static {
		/* The string table is stored in the source file name */
		encodedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
		// Filled from 28 encoded parts; a table with fewer parts fails class initialization with
		// an index error.
		decodedStrings = new String[14];
		decodeStrings();
		// decodeStrings fills the array from the back, so this reversal must follow it to put the
		// first encoded pair at index 0.
		reverseDecodedStrings();
	}
	
	private class ScriptListSlot extends GuiSlot {
		
		final ScriptManagerScreen owner;
		private int selectedIndex;
		
		ScriptListSlot(GuiScreen ownerGui) {
			// The list spans the owner's full size, with content from y 40 to height minus 40 and
			// rows 30 pixels tall.
			super(Minecraft.func_71410_x(), ownerGui.field_146294_l, ownerGui.field_146295_m, 40, ownerGui.field_146295_m - 40, 30);
			// Uses the enclosing instance rather than the argument, so owner is always the screen
			// that built this slot.
			this.owner = ScriptManagerScreen.this;
		}
		
		@Override
		protected boolean func_148131_a(int index) {
			return this.selectedIndex == index;
		}
		
		int getSelectedIndex() {
			if (this.selectedIndex > ClientMain.instance.keyBindManager.getGroups().size())
				this.selectedIndex = -1;
			
			return this.selectedIndex;
		}
		
		@Override
		protected int func_148127_b() {
			// Reads the live groups list on every call, so added or removed entries appear without
			// rebuilding the slot.
			return ClientMain.instance.keyBindManager.getGroups().size();
		}
		
		@Override
		protected void func_148144_a(int index, boolean doubleClick, int mouseX, int mouseY) {
			// Single and double clicks both only record the index.
			this.selectedIndex = index;
		}
		
		@Override
		protected void func_180791_a(int entryIndex, int entryX, int entryY, int entryHeight, int mouseX, int mouseY) {
			List<IntegrityChecked> scriptList = ClientMain.instance.keyBindManager.getGroups();
			IntegrityChecked ScriptEntry = scriptList.get(entryIndex);
			
			// Each row draws two centered lines: prefix 0, name, prefix 1 and ratio at entryY + 2,
			// then prefix 2 and description 13 pixels lower.
			owner.func_73732_a(ScriptManagerScreen.getFontRenderer(owner), slotDecoded[0] + ScriptEntry.getName() + slotDecoded[1] + ScriptEntry.getRatio(), field_148155_a >> 1, entryY + 2, 10526880);
			owner.func_73732_a(ScriptManagerScreen.getFontRendererCopy(owner), slotDecoded[2] + ScriptEntry.getDescription(), field_148155_a >> 1, entryY + 15, 10526880);
			ScriptEntry = null;
		}

		@Override
		protected void func_148123_a() {
		}
		
		private static String[] slotDecoded, slotEncoded;
		
		static {
			// Runs before decoding, so a mismatch stops initialization with no text decoded, and
			// building the slot in func_73866_w_ fails.
			verifyChecksum();
			
			/* The string table is stored in the source file name */
			slotEncoded = new Exception().getStackTrace()[0].getFileName().split("\u205f");
			slotDecoded = new String[3];
			decodeSlot();
			reverseSlotDecoded();
		}
		
		private static void decodeSlot() {
			// As with the outer table, pairs 2k and 2k+1 land at index k once reversed; three
			// results need six parts.
			slotDecoded[2] = xorDecodeSlotChars(slotEncoded[0], slotEncoded[1]);
			slotEncoded[0] = slotEncoded[1] = null;
			
			slotDecoded[1] = xorDecodeSlotChars(slotEncoded[2], slotEncoded[3]);
			slotEncoded[2] = slotEncoded[3] = null;
			
			slotDecoded[0] = xorDecodeSlot(slotEncoded[4], slotEncoded[5]);
			slotEncoded[4] = slotEncoded[5] = null;
		}
		
		/**
		 * XORs each char with the key char at its position modulo key length; with a 3-char key,
		 * char 4 uses key char 1. An empty key throws ArithmeticException from the modulo.
		 */
		private static String xorDecodeSlot(String encoded, String key) {
			char[] keyChars = key.toCharArray();
			StringBuilder decoded = new StringBuilder();
			
			for(int i = 0; i < encoded.length(); i++) 
				decoded.append((char) (encoded.charAt(i) ^ keyChars[i % keyChars.length]));
			
			return decoded.toString();
		}
		
		private static String xorDecodeSlotChars(String encoded, String key) {
			char[] cipherText = encoded.toCharArray();
			char[] keyChars = key.toCharArray();
			char[] clearText = new char[cipherText.length];
			
			for(int i = 0; i < cipherText.length; i++)
				clearText[i] = (char) (cipherText[i] ^ keyChars[i % keyChars.length]);
			
			return new String(clearText);
		}
		
		public static void reverseSlotDecoded() {
			// Swaps ends: with three entries, index 0 takes 2, 1 stays and 2 takes 0.
			String[] reversed = new String[slotDecoded.length];
			int index = slotDecoded.length - 1;
			
			for(int i = 0; i <= index; i++)
				reversed[i] = slotDecoded[index-i];
			
			slotDecoded = reversed;
		}
		
		/* Compares the MD5 of a class file with a stored hash and fails class initialization on mismatch */
		private static void verifyChecksum() {
			// As in the chooser check, an Exception prints a trace and returns, while the mismatch
			// Throwable passes to the outer catch and is rethrown.
			try {
				try {
					InputStream stream = GuardedClass.class.getResourceAsStream("/" + GuardedClass.class.getName().replace('.', '/') + ".class");
					byte[] buffer = new byte[1024];
					MessageDigest digest = MessageDigest.getInstance("MD5");
					int read;
					do {
						read = stream.read(buffer);
						if (read > 0)
							digest.update(buffer, 0, read);
					} while (read != -1);
					stream.close();
					
					if (!DatatypeConverter.printHexBinary(digest.digest()).equals("21A3BA7E72FE9E0D273B3A4DC8E7D755"))
						throw new Throwable("gQXN");
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}
	}


	private static void decodeStrings() {
		// Results are written from index 13 down to 0 while encoded parts are read from 0 upward;
		// each entry uses a fixed one of four decoders.
		decodedStrings[13] = xorDecode(encodedStrings[0], encodedStrings[1]);
		encodedStrings[0] = encodedStrings[1] = null;
		
		decodedStrings[12] = xorCharSequences(encodedStrings[2], encodedStrings[3]);
		encodedStrings[2] = encodedStrings[3] = null;
		
		decodedStrings[11] = xorCharSequences(encodedStrings[4], encodedStrings[5]);
		encodedStrings[4] = encodedStrings[5] = null;
		
		decodedStrings[10] = rollingDecode(encodedStrings[6], encodedStrings[7]);
		encodedStrings[6] = encodedStrings[7] = null;
		
		decodedStrings[9] = xorDecodeChars(encodedStrings[8], encodedStrings[9]);
		encodedStrings[8] = encodedStrings[9] = null;
		
		decodedStrings[8] = xorDecodeChars(encodedStrings[10], encodedStrings[11]);
		encodedStrings[10] = encodedStrings[11] = null;
		
		decodedStrings[7] = xorDecodeChars(encodedStrings[12], encodedStrings[13]);
		encodedStrings[12] = encodedStrings[13] = null;
		
		decodedStrings[6] = rollingDecode(encodedStrings[14], encodedStrings[15]);
		encodedStrings[14] = encodedStrings[15] = null;
		
		decodedStrings[5] = xorDecode(encodedStrings[16], encodedStrings[17]);
		encodedStrings[16] = encodedStrings[17] = null;
		
		decodedStrings[4] = xorDecode(encodedStrings[18], encodedStrings[19]);
		encodedStrings[18] = encodedStrings[19] = null;
		
		decodedStrings[3] = xorDecode(encodedStrings[20], encodedStrings[21]);
		encodedStrings[20] = encodedStrings[21] = null;
		
		decodedStrings[2] = rollingDecode(encodedStrings[22], encodedStrings[23]);
		encodedStrings[22] = encodedStrings[23] = null;
		
		decodedStrings[1] = rollingDecode(encodedStrings[24], encodedStrings[25]);
		encodedStrings[24] = encodedStrings[25] = null;
		
		decodedStrings[0] = rollingDecode(encodedStrings[26], encodedStrings[27]);
		encodedStrings[26] = encodedStrings[27] = null;
	}
	
	private static String xorDecode(String encoded, String key) {
		char[] keyChars = key.toCharArray();
		StringBuilder decoded = new StringBuilder();
		
		for(int i = 0; i < encoded.length(); i++)
			decoded.append((char) (encoded.charAt(i) ^ keyChars[i % keyChars.length]));
		
		return decoded.toString();
	}

	/**
	 * Gives the same output as xorDecode, using a char array sized to the input.
	 */
	private static String xorDecodeChars(String encoded, String key) {
		char[] cipherText = encoded.toCharArray();
		char[] keyChars = key.toCharArray();
		char[] clearText = new char[cipherText.length];
		
		for(int i = 0; i < cipherText.length; i++)
			clearText[i] = (char) (cipherText[i] ^ keyChars[i % keyChars.length]);
			
		return new String(clearText);
	}
	
	private static String rollingDecode(String encoded, String key) {
		// keySum is the sum of the key's chars plus its length, and each char then loses keySum
		// plus the length again, wrapping in 16 bits; for key "ab", 97 + 98 + 2 = 197, so each
		// char drops by 199.
		long keySum = 0; for(char c : key.toCharArray()) keySum += (long)c;       
		keySum += key.length();
		
		final StringBuilder rollingDecoded = new StringBuilder();
		for(char c : encoded.toCharArray())
			rollingDecoded.append((char)(c-keySum-key.length()));
		
		return rollingDecoded.toString();
	}
	
	/**
	 * Both arguments become strings first; the result matches xorDecode for the same text and key.
	 */
	private static String xorCharSequences(CharSequence input, CharSequence key) {
		final String inputStr = input.toString();
		final char[] inputChars = inputStr.toCharArray();
		final String keyStr = key.toString();
		final char[] keyChars = keyStr.toCharArray();
		
		char[] outputChars = new char[inputChars.length];
		for(int i = 0; i < inputChars.length; i++)
			outputChars[i] = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
		
		return new String(outputChars);
	}
	
	public static void reverseDecodedStrings() {
		// Swaps ends over the 14 entries: index 0 takes 13, 1 takes 12, and so on.
		String[] reversed = new String[decodedStrings.length];
		int index = decodedStrings.length - 1;
		
		for(int i = 0; i <= index; i++)
			reversed[i] = decodedStrings[index-i];
		
		decodedStrings = reversed;
	}
}
