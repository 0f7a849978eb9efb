/*
 * Holds a settings-menu button that toggles the global Config.enabled flag and plays a sound when
 * left-clicked. Its label, the label after a click and the sound's resource path come from the
 * strings array, built once when the class loads. The static block first checks an MD5 of
 * IntegrityTarget's class bytes, then XOR-decodes three strings from pieces of this class's source
 * file name and reverses their order. The display methods recompute colorHash from Config.enabled
 * each time, so the colour follows the flag.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class ClickSoundButton extends SettingWidget {
    final SoundSettingGroup factory;
    private static String[] strings;
    private static String[] encodedParts;

            static {
                // Runs before decoding, so a checksum mismatch stops class initialisation before
                // any strings are built.
                verifyIntegrity();
                // The encoded string parts are carried in the source file name of this class
                encodedParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
                strings = new String[3];
                decodeStrings();
                // Reversal maps the decode results so that strings[0] comes from pieces 0 and 1,
                // strings[1] from pieces 2 and 3, and strings[2] from pieces 4 and 5.
                reverseStrings();
            }
            
            public static void reverseStrings() {
                String[] reversed = new String[strings.length];
                for (int i = 0, j = strings.length - 1; j >= 0; i++, j--) reversed[i] = strings[j];
                strings = reversed;
            }
            
            private static void verifyIntegrity() {
                try {
                    try {
                        // Reads the compiled class file of IntegrityTarget from the classpath,
                        // turning the dotted class name into a slash path.
                        InputStream stream = IntegrityTarget.class.getResourceAsStream(new StringBuilder().append("/").append(IntegrityTarget.class.getName().replace('.', '/')).append(".class").toString());
                        byte[] buffer = new byte[1024];
                        int read;
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        while (true) {
                            read = stream.read(buffer);
                            if (read > 0) {
                                digest.update(buffer, 0, read);
                            }
                            if (read == -1) {
                                break;
                            }
                        }
                        stream.close();

                        byte[] hash = digest.digest();
                        String checksum = DatatypeConverter.printHexBinary(hash);
                        // A Throwable is not an Exception, so the inner catch lets it through and
                        // the outer catch rethrows it. Read errors, by contrast, are printed and
                        // the check simply ends.
                        if (!checksum.equals("5AC149AAF3E47C1766C1A9A7AC1BA67C")) throw new Throwable("kzJRkUnAW");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The unchecked cast lets a checked Throwable leave a method that declares none.
                throw (T) thrown;
            }
            
            private static String xorDecodeSequence(final CharSequence text, final CharSequence key) {
                char[] textChars = text.toString().toCharArray();
                char[] keyChars = key.toString().toCharArray();
                char[] result = new char[textChars.length];
                // The key repeats over the text. With a five-char text and a two-char key, key
                // indices run 0,1,0,1,0.
                for (int i = 0; i < textChars.length; i++) result[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
                return new String(result);
            }
    
            private static String xorDecode(final String text, final String key) {
                char[] textChars = text.toCharArray();
                char[] keyChars = key.toCharArray();
                char[] result = new char[textChars.length];
                for (int i = 0; i < textChars.length; i++) result[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
                return new String(result);
            }
            
            private static void decodeStrings() {
                String[] decoded = strings;
                String text = encodedParts[0];
                // Each piece is cleared from encodedParts once it has been read.
                encodedParts[0] = null;
                String key = encodedParts[1];
                encodedParts[1] = null;
                decoded[2] = xorDecode(text, key);
                text = encodedParts[2];
                encodedParts[2] = null;
                key = encodedParts[3];
                encodedParts[3] = null;
                decoded[1] = xorDecode(text, key);
                text = encodedParts[4];
                encodedParts[4] = null;
                key = encodedParts[5];
                encodedParts[5] = null;
                decoded[0] = xorDecodeSequence(text, key);
            }

        @Override
        public void setText(String label) {
            if(Config.enabled) {
                this.colorHash=ClickGuiModule.getColor().hashCode();
            }else{
                // Integer.MAX_VALUE stands in for the colour whenever the flag is off.
                this.colorHash=Integer.MAX_VALUE;
            }
            super.setText(label);
        }

        @Override
        public String getText() {
            // Each read replaces any label given to setText with strings[0].
            this.text=strings[0];
            if(Config.enabled) {
                this.colorHash=ClickGuiModule.getColor().hashCode();
            }else{
                this.colorHash=Integer.MAX_VALUE;
            }
            return super.getText();
        }

        ClickSoundButton(SoundSettingGroup menuItemFactory, String name) {
            super(name);
            this.factory=menuItemFactory;
        }

        @Override
        public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
            // Only the left button (0), while hovering over an enabled widget, toggles the flag.
            if (mouseButton==0&&this.isHovering(mouseX,mouseY)&&isEnabled()) {
                Config.enabled=!Config.enabled;

                this.text=strings[1];
                if(Config.enabled) {
                    this.colorHash=ClickGuiModule.getColor().hashCode();
                }else{
                    this.colorHash=Integer.MAX_VALUE;
                }

                // Plays strings[2] as a sound resource through the holder's field_146297_k chain.
                this.factory.holder.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[2]), 1.0F));
            }
        }
    }
