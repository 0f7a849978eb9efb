/*
 * Lets an LWJGL gamepad drive the client. The constructor creates the controller system, a Robot
 * and a LoopRunner. onEnable picks the controller chosen in controllerSetting and starts the loop,
 * which calls pollController and then pollInput until onDisable stops it. pollInput maps sticks,
 * buttons and the Z axis onto key bindings, cursor or look movement, hotbar slot and module
 * toggles. The three cooldowns it sets are counted down by onUpdate, so both threads touch them.
 * Static setup checks an MD5 of the ModuleManager class file and decodes the three names that the
 * fields and constructor read from stringTable.
 */
package renviVik;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Objects;

import javax.xml.bind.DatatypeConverter;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Controller;
import org.lwjgl.input.Controllers;
import org.lwjgl.input.Mouse;

@ModuleInfo(name = "ControllerControl", description = "Control minecraft with a controller. (Only supported for XBOX 360 Controller layout)", category = ModuleCategory.MISC)
public class ControllerControl extends Module {
    private IntRangeSetting controllerSetting;
    /**
     * This field initializer can read stringTable because the static block has already run when
     * any instance is built.
     */
    private final FloatSetting sensitivitySetting = new FloatSetting(stringTable[0], 0.2F, 0.1F, 0.5F);

    private Controller controller;

    private LoopRunner pollThread;

    private int zCooldown;
    private int nextSlotCooldown;
    private int prevSlotCooldown;
    private Robot robot;
    private boolean leftButtonHeld;
    private boolean toggleHeld;

    public ControllerControl() {
        // If Robot or Controllers.create fails, pollThread stays null, and onEnable then refuses
        // to turn the module on.
        try {
            robot = new Robot();
            Controllers.create();
            // The selectable index runs from 0 up to one less than the number of controllers found
            // when this instance is built.
            controllerSetting = new ControllerControl$1(this, stringTable[1], 0, 0, Math.max(0, Controllers.getControllerCount() - 1));
            pollThread = new LoopRunner(this::pollController, stringTable[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnable() {
        // Input is only meaningful with a player, a world and a completed setup, so enabling
        // without them switches the module straight back off.
        if (pollThread == null || getMinecraft().field_71439_g == null || getMinecraft().field_71441_e == null) {
            setState(false);
            return;
        }

        initController();

        // initController may leave controller null; the first pollController run then switches the
        // module off.
        pollThread.start();
    }

    @Override
    public void onDisable() {
        if (pollThread != null) pollThread.stop();
    }

    @EventTarget
    public void onUpdate(UpdateEvent2 event) {
        // These countdowns only reach zero between updates, which limits how often pollInput
        // repeats a held action.
        if (zCooldown > 0) --zCooldown;
        if (nextSlotCooldown > 0) --nextSlotCooldown;
        if (prevSlotCooldown > 0) --prevSlotCooldown;
    }

    private void initController() {
        // The index can outrun the count if controllers are removed after the setting's range was
        // fixed.
        if (controllerSetting.get() >= Controllers.getControllerCount()) {
            controller = null;
            return;
        }
        controller = Controllers.getController(controllerSetting.get());

        for (int i = 0; i < controller.getAxisCount(); i++) {
            // A dead zone of 0.3 on every axis makes a small stick drift read as zero, so it does
            // not trigger movement keys.
            controller.setDeadZone(i, 0.3F);
        }
    }

    private void pollInput() {
        // Every binding that pollInput may press is released first, so a stick or button let go
        // since the last poll releases its key.
        MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74351_w, false);
        MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74368_y, false);
        MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74366_z, false);
        MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74370_x, false);
        MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74314_A, false);
        MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74312_F, false);
        MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74313_G, false);

        final float x = controller.getXAxisValue();
        final float y = controller.getYAxisValue();
        // Only the sign matters: any deflection past the dead zone presses the full key, with X
        // for strafing and negative Y for forward.
        if (x > 0) MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74366_z, true);
        else if (x < 0) MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74370_x, true);
        if (y < 0) MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74351_w, true);
        else if (y > 0) MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74368_y, true);

        final float rx = controller.getRXAxisValue();
        final float ry = controller.getRYAxisValue();
        float sensitivity = sensitivitySetting.get();

        if (getMinecraft().field_71462_r != null) {
            // Move mouse cursor
            if (rx > 0) {
                // While a screen is open, each poll moves the cursor one pixel per axis, whatever
                // the deflection.
                Mouse.setCursorPosition(Mouse.getX() + 1, Mouse.getY());
            } else if (rx < 0) {
                Mouse.setCursorPosition(Mouse.getX() - 1, Mouse.getY());
            }
            if (ry > 0) {
                Mouse.setCursorPosition(Mouse.getX(), Mouse.getY() - 1);
            } else if (ry < 0) {
                Mouse.setCursorPosition(Mouse.getX(), Mouse.getY() + 1);
            }
        } else {
            // Move the player's look
            if (rx > 0) getMinecraft().field_71439_g.field_70177_z += sensitivity * rx;
            else if (rx < 0) getMinecraft().field_71439_g.field_70177_z -= sensitivity * -rx;
            if (ry > 0) getMinecraft().field_71439_g.field_70125_A += sensitivity * ry;
            else if (ry < 0) getMinecraft().field_71439_g.field_70125_A -= sensitivity * -ry;

            // Cap the look, so you can't look more than 90 or less than -90 degrees
            if (getMinecraft().field_71439_g.field_70125_A > 90)
                getMinecraft().field_71439_g.field_70125_A = 90;
            else if (getMinecraft().field_71439_g.field_70125_A < -90)
                getMinecraft().field_71439_g.field_70125_A = -90;
        }

        // Check button presses

        if (controller.isButtonPressed(0)) {
            // Click in-menu and jump outside
            if (getMinecraft().field_71462_r != null) {
                // The Robot press is sent only on the first poll of a hold, and the matching
                // release comes once the button is let go.
                if (!leftButtonHeld) {
                    robot.mousePress(InputEvent.BUTTON1_MASK);
                }
                leftButtonHeld = true;
            } else {
                MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74314_A, true);
            }
        } else if (leftButtonHeld) {
            // Check if the button was held previously, and if so, release it and reset the value.

            robot.mouseRelease(InputEvent.BUTTON1_MASK);
            leftButtonHeld = false;
        }

        // Edge-triggered: the module toggles once per press, and toggleHeld blocks repeats until
        // button 3 is released.
        if (controller.isButtonPressed(3)) {
            if (!toggleHeld) {
                Objects.requireNonNull(ModuleManager.findByClass(ChecksumTarget7.class)).toggle();
                toggleHeld = true;
            }
        } else toggleHeld = false;

        // Toggle the GUI if the button is pressed and no screen is open.
        if (controller.isButtonPressed(7))
            if (getMinecraft().field_71462_r == null)
                Objects.requireNonNull(ModuleManager.findByClass(ClickGuiModule.class)).toggle();

        // Close the open screen
        if (controller.isButtonPressed(1)) {
            if (getMinecraft().field_71462_r != null) {
                getMinecraft().field_71439_g.func_71053_j();
            }
        }

        // Switch to previous slot
        if (controller.isButtonPressed(4)) {
            // A held button steps the slot once, then again each time onUpdate has run the
            // cooldown down from 8. Releasing the button resets it, so the next press acts at
            // once.
            if (prevSlotCooldown <= 0) {
                if (getMinecraft().field_71439_g.field_71071_by.field_70461_c > 0) {
                    getMinecraft().field_71439_g.field_71071_by.field_70461_c--;
                } else {
                    // Wraps from slot 0 to slot 8, the last of the nine hotbar slots.
                    getMinecraft().field_71439_g.field_71071_by.field_70461_c = 8;
                }
                prevSlotCooldown = 8;
            }
        } else {
            prevSlotCooldown = 0;
        }

        // Switch to next slot
        if (controller.isButtonPressed(5)) {
            if (nextSlotCooldown <= 0) {
                if (getMinecraft().field_71439_g.field_71071_by.field_70461_c < 8) {
                    getMinecraft().field_71439_g.field_71071_by.field_70461_c++;
                } else {
                    // Wraps from slot 8 back to slot 0.
                    getMinecraft().field_71439_g.field_71071_by.field_70461_c = 0;
                }
                nextSlotCooldown = 8;
            }
        } else {
            nextSlotCooldown = 0;
        }

        // Z-axis values below zero fire a left click at most once per 10 countdown steps while
        // held. Returning above zero clears the cooldown.
        if (controller.getZAxisValue() < 0.0F) {
            if (zCooldown <= 0) {
                MinecraftReflection.leftClick.trigger();
                zCooldown = 10;
            }
        } else {
            zCooldown = 0;
        }

        // Right click
        if (controller.getZAxisValue() > 0.0F) {
            // Positive Z holds the binding only for this poll, because the next poll releases it
            // first.
            MinecraftReflection.setKeyBindState(getMinecraft().field_71474_y.field_74313_G, true);
        }

        // Sleep to be relatively gentle on CPU usage.
        try {
            // Without the sleep the loop would poll as fast as the thread can spin.
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        // Once a controller is selected, the module reports the controller's name in place of its
        // own.
        return controller != null ? controller.getName() : super.getName();
    }

    private void pollController() {
        // Leaving the world or losing the controller turns the module off from inside the loop,
        // before any input is read.
        if (getMinecraft().field_71439_g == null || getMinecraft().field_71441_e == null || controller == null) {
            setState(false);
            return;
        }

        // Get input from the controller
        controller.poll();

        // Handle input
        pollInput();
    }

    private static String[] stringTable = null;

    static Minecraft getMinecraft() {
        return mc;
    }


    private static String[] pendingStrings = null;

    /**
     * Decodes all strings this class uses into the string table
     */
    private static void decodeStrings() {
        // The pairs are decoded into indices 2, 1, 0. After reverseStringTable, index 0 holds the
        // first pair's result, index 1 the second's and index 2 the third's.
        String encoded = pendingStrings[0];
        pendingStrings[0] = null;
        String key = pendingStrings[1];
        pendingStrings[1] = null;
        stringTable[2] = xorDecodeAlt(encoded, key);

        encoded = pendingStrings[2];
        pendingStrings[2] = null;
        key = pendingStrings[3];
        pendingStrings[3] = null;
        stringTable[1] = xorDecode(encoded, key);

        encoded = pendingStrings[4];
        pendingStrings[4] = null;
        key = pendingStrings[5];
        pendingStrings[5] = null;
        stringTable[0] = xorDecodeSeq(encoded, key);
    }
    

    /**
     * Each char is XORed with the key char at the same index modulo the key length, so the key
     * must be non-empty. The other two decoders apply the same rule.
     */
    private static String xorDecode(String s, String s1) {
        char[] key;
        StringBuilder baos;
        key = s1.toCharArray();

        baos = new StringBuilder();

        for (int i = 0; i < s.length(); i++) {
            baos.append((char) (s.charAt(i) ^ key[i % key.length]));
        }

        return baos.toString();
    }

    private static String xorDecodeAlt(String s, String s1) {
        final char[] chars = s.toCharArray();
        final char[] key = s1.toCharArray();
        final char[] builder = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            builder[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        
        return new String(builder);
    }

    private static String xorDecodeSeq(CharSequence cs, CharSequence cs1) {
        final char[] chars = cs.toString().toCharArray();
        final char[] key = cs1.toString().toCharArray();

        final char[] builder = new char[chars.length];

        for (int i = 0; i < chars.length; ++i) {
            builder[i] = (char) (chars[i] ^ key[i % key.length]);
        }

        return new String(builder);
    }
    

    static {
        // Check integrity first
        checkIntegrity();

        // The first stack frame is this static initializer, so its file name is the class's
        // recorded source name, split on U+205F into three text/key pairs.
        pendingStrings = new Exception().getStackTrace()[0] .getFileName().split("\u205f");
        
        // There are three slots: the sensitivity name, the controller-setting name and the loop
        // thread name.
        stringTable = new String[3];

        // Start string-loader
        decodeStrings();

        // The strings are decoded in reverse order
        reverseStringTable();
    }

    /**
     * Reverses the string table to be in the right order
     */
    private static void reverseStringTable() {
        final String[] newTable = new String[stringTable.length];
        // Swaps ends: new index i takes old index length - 1 - i, so with three entries 0↔2 and 1
        // stays.
        for (int i = 0, f = stringTable.length - 1; f >= 0; ++i, --f) {
            newTable[i] = stringTable[f];
        }
        stringTable = newTable;
    }

    
    /**
     * Compares the MD5 hash of the ModuleManager class file with the expected one
     */
    @SneakyThrows
    private static void checkIntegrity() {
        try {
            InputStream inputStream = ModuleManager.class.getResourceAsStream("/" + ModuleManager.class.getName().replace('.', '/') + ".class");

            byte[] buffer = new byte[1024];
            int read;

            MessageDigest digest = MessageDigest.getInstance("MD5");
            do {
                read = inputStream.read(buffer);
                if (read > 0)
                    digest.update(buffer, 0, read);
            } while (read != -1);

            inputStream.close();

            byte[] key = digest.digest();
            String check = DatatypeConverter.printHexBinary(key);
            // On a mismatch the Throwable skips the Exception catch and aborts class
            // initialization; I/O or digest errors are only printed.
            if (!check.equals("F0E84AEF0068D1632C91A7CED713C128")) {
                throw new Throwable("cN");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
