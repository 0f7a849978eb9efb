/*
 * Scrolls an animated 12-frame image along the screen while toggled on by a chat command. The
 * command's toggle flips the shared enabled flag. Each tick event advances frameIndex through the
 * frames array, and each render event moves scrollX one unit right and draws the current frame
 * there. The constructor registers the instance on the client event bus, and neither handler runs
 * before that. The text that the helper methods decode is used as texture paths, the command name
 * and the chat messages.
 */
package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Both handlers read the enabled flag, frameIndex and scrollX, so the render draws whichever frame
 * the last tick picked.
 */
public class AnimatedImageHud extends Command implements Listener3 {

    private boolean enabled;
    private int frameIndex;
    /**
     * Not reset when disabled, so the image resumes from its last position when the command is
     * toggled back on.
     */
    private int scrollX;

    /**
     * The twelve entries set the animation length that onTick wraps frameIndex against.
     */
    private final ResourceLocation[] frames = new ResourceLocation[] {
            new ResourceLocation(decryptXorChars("\u71c6\u71c3\u71db\u71df\u71c3\u71ce\u71c8\u71c5\u71df\u71c4\u71c9\u71cf\u7185\u71de\u71cb\u71c9\u71c5\u7185\u719b\u7184\u71da\u71c4\u71cd", "\u71aa")),
            new ResourceLocation(decryptSumShift("\uc785\uc782\uc78a\uc78e\uc782\uc77d\uc77b\uc788\uc78e\uc787\uc77c\uc77e\uc748\uc78d\uc77a\uc77c\uc788\uc748\uc74b\uc747\uc789\uc787\uc780", "\u71d2\u71ab\u71cc\u71c8")),
            new ResourceLocation(decryptXorChars("\u71f1\u71d5\u71d1\u71e8\u71d5\u71c4\u71ff\u71d3\u71d5\u71f3\u71df\u71c5\u71b2\u71c8\u71c1\u71fe\u71d3\u718f\u71ae\u7192\u71d0\u71f3\u71db", "\u719d\u71bc\u71a0")),
            new ResourceLocation(decryptXorSequence("\u71a4\u71d3\u71b9\u71cf\u71a1\u71de\u71aa\u71d5\u71bd\u71d4\u71ab\u71df\u71e7\u71ce\u71a9\u71d9\u71a7\u7195\u71fc\u7194\u71b8\u71d4\u71af", "\u71c8\u71ba")),
            new ResourceLocation(decryptXorChars("\u71d3\u71d6\u71ce\u71ca\u71d6\u71db\u71dd\u71d0\u71ca\u71d1\u71dc\u71da\u7190\u71cb\u71de\u71dc\u71d0\u7190\u718a\u7191\u71cf\u71d1\u71d8", "\u71bf")),
            new ResourceLocation(decryptXorChars("\u71f0\u71c6\u71d6\u71a4\u71f5\u71cb\u71c5\u71be\u71e9\u71c1\u71c4\u71b4\u71b3\u71db\u71c6\u71b2\u71f3\u7180\u7191\u71ff\u71ec\u71c1\u71c0", "\u719c\u71af\u71a7\u71d1")),
            new ResourceLocation(decryptXorChars("\u71ad\u71ae\u71b7\u71d5\u71d4\u71a5\u71a5\u71a9\u71d5\u71d3\u71a2\u71a2\u71e9\u71d4\u71dc\u71a2\u71a8\u71e9\u7197\u7193\u71b1\u71a9\u71a1", "\u71c1\u71c7\u71c6\u71a0\u71bd")),
            new ResourceLocation(decryptXorSequence("\u71dd\u71d8\u71c0\u71c4\u71d8\u71d5\u71d3\u71de\u71c4\u71df\u71d2\u71d4\u719e\u71c5\u71d0\u71d2\u71de\u719e\u7189\u719f\u71c1\u71df\u71d6", "\u71b1")),
            new ResourceLocation(decryptXorSequence("\u71c1\u71f2\u71dc\u71ee\u71c4\u71ff\u71cf\u71f4\u71d8\u71f5\u71ce\u71fe\u7182\u71ef\u71cc\u71f8\u71c2\u71b4\u7194\u71b5\u71dd\u71f5\u71ca", "\u71ad\u719b")),
            new ResourceLocation(decryptXorKey("\u71c2\u71c7\u71df\u71db\u71c7\u71ca\u71cc\u71c1\u71db\u71c0\u71cd\u71cb\u7181\u71da\u71cf\u71cd\u71c1\u7181\u719f\u719e\u7180\u71de\u71c0\u71c9", "\u71ae")),
            new ResourceLocation(decryptXorKey("\u71f6\u71f3\u71eb\u71ef\u71f3\u71fe\u71f8\u71f5\u71ef\u71f4\u71f9\u71ff\u71b5\u71ee\u71fb\u71f9\u71f5\u71b5\u71ab\u71ab\u71b4\u71ea\u71f4\u71fd", "\u719a")),
            new ResourceLocation(decryptXorKey("\u71c8\u71c3\u71c2\u71e9\u71d7\u71c0\u71c8\u71dc\u71e9\u71d0\u71c7\u71cf\u719c\u71e8\u71df\u71c7\u71c5\u719c\u71ad\u718c\u718a\u71da\u71dd\u71fb", "\u71a4\u71aa\u71b3\u719c\u71be"))
    };

    public AnimatedImageHud() {
        super(decryptXorSequence("\u71bb\u71fa\u71d2\u71cb", "\u71cf\u719b\u71b1\u71a4\u719b"), null);
        // Without this registration neither onRender nor onTick would ever be invoked.
        ClientMain.instance.eventBus.register(this);
    }

    @Override
    public void toggle(String[] args) {
        this.enabled = !this.enabled;
        if (this.enabled) {
            ChatLogger.log(decryptXorKey("\u7177\u71a6\u71f5\u71eb\u7191\u719f\u71e7\u71f5\u71eb\u7191\u719f\u71e7\u71f5\u71eb\u7191\u719f\u71e9\u7181\u7190\u71fb", "\u71d0\u71c7\u71a1\u71aa\u71d2"));
        } else
            ChatLogger.log(decryptXorChars("\u716c\u71d2\u719a\u71d3\u71b0\u71eb\u71dc\u71a2\u71d8\u71a0\u71eb\u71c5\u71ab\u71d9\u71e5\u71a7\u71d8\u71b7\u71c8\u71a9\u71ae\u7191\u71b7\u71dd\u71a6\u71a4\u7191\u71b0\u71dd\u71a1\u71ea\u7191\u71f9\u7194", "\u71cb\u71b1\u71c3\u71bc\u71c5"));
    }

    @EventHandler
    public void onRender(RenderEvent event) {
        // Skipping here also stops scrollX from advancing while disabled.
        if (!this.enabled) return;

        scrollX += 1;

        GL11.glEnable(GL11.GL_BLEND);
        // Culling is turned off only for this draw and restored after it, while GL_TEXTURE_2D is
        // left enabled.
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        ScaledResolution scaledResolution = new ScaledResolution(mc);
        // Resets the colour to opaque white so a tint left by earlier drawing does not colour the
        // frame.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // frameIndex is always within the array here because onTick wraps it before it reaches
        // frames.length.
        mc.func_110434_K().func_110577_a(frames[frameIndex]);
        Gui.func_146110_a(scrollX, scaledResolution.func_78328_b() - 60, 0, 0, 64, 32, 64, 32);

        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_BLEND);

        // Wrap back to just off the left edge once the image passes the right edge
        if (scrollX >= scaledResolution.func_78326_a()) scrollX = -10;
    }

    @EventHandler
    public void onTick(ClassIntegrityVerifier updateEvent) {
        // Disabling rewinds the animation, so it restarts from the first frame when toggled on
        // again.
        if (!this.enabled) {
            frameIndex = 0;
            return;
        }
        this.frameIndex++;
        // With 12 frames, the index counts 0 to 11 and then returns to 0.
        if (this.frameIndex >= frames.length)
            this.frameIndex = 0;
    }

    /**
     * Each character is XORed with the key character at position i modulo the key length, cycling
     * the key. An empty key makes the modulo throw ArithmeticException for any non-empty input.
     */
    private static String decryptXorKey(String encryptedText, String key) {
        char[] keyArray = key.toCharArray();
        StringBuilder decryptedMessage = new StringBuilder();

        for (int i = 0; i < encryptedText.length(); i++) {
            char encryptedChar = encryptedText.charAt(i);
            char decryptedChar = (char) (encryptedChar ^ keyArray[i % keyArray.length]);
            decryptedMessage.append(decryptedChar);
        }

        return decryptedMessage.toString();
    }

    /**
     * Produces the same cyclic XOR as decryptXorKey, working on char arrays instead of a
     * StringBuilder.
     */
    private static String decryptXorChars(String watermarkArray, String inputKey) {
        char[] watermarkChars = watermarkArray.toCharArray();
        char[] keyChars = inputKey.toCharArray();
        char[] decryptedChars = new char[watermarkChars.length];

        for (int i = 0; i < watermarkChars.length; i++) {
            decryptedChars[i] = (char) (watermarkChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(decryptedChars);
    }
    // Shifts every character down by the key's character sum plus twice its length
    private static String decryptSumShift(String input, String key) {
        long sumKey = 0;
        for (char k : key.toCharArray()) sumKey += k;
        sumKey += key.length();

        StringBuilder log = new StringBuilder();
        for (char c : input.toCharArray()) {
            // The long difference is cast to char, so it wraps modulo 65536. For example, a key
            // "ab" gives 97 + 98 + 2 = 197 in sumKey, and the total shift is 199.
            log.append((char) (c - sumKey - key.length()));
        }

        return log.toString();
    }

    /**
     * Same cyclic XOR as the other two helpers, but it accepts any CharSequence by converting it
     * to a String first.
     */
    private static String decryptXorSequence(CharSequence input, CharSequence key) {
        char[] message = input.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] decrypted = new char[message.length];

        for (int i = 0; i < message.length; i++) {
            decrypted[i] = (char) (message[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(decrypted);
    }
}
