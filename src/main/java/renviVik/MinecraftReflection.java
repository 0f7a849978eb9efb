package renviVik;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.util.Session;

/**
 * Game helpers (also reached as {@link MinecraftHelper}, {@link Reflector}, {@link ClientLogger} and
 * {@link PacketUtils}): the game and its player, the game speed, key states, packets and a shared random.
 */
public class MinecraftReflection {
    private static final Random RANDOM = new Random();
    /** Clicks the attack key once. */
    public static final ReflectiveInvoker random = new ReflectiveInvoker();

    public static Minecraft getMinecraft() {
        return Minecraft.func_71410_x();
    }

    public static EntityPlayerSP getPlayer() {
        return getMinecraft().field_71439_g;
    }

    public static Random getRandom() {
        return RANDOM;
    }

    /** Sets the game speed factor (1 is normal). */
    public static void setTimerFloat(float speed) {
        getMinecraft().timerSpeed = speed;
    }

    /** Sets the player's air movement factor (0.02 is normal). */
    public static void setEntityPlayerFloat(float value) {
        getPlayer().field_70747_aH = value;
    }

    public static float getPlayerFloat(EntityPlayerSP player) {
        return player.field_70747_aH;
    }

    /** Sets the delay before a held use key acts again. */
    public static void setMinecraftInt(int value) {
        getMinecraft().rightClickDelayTimer = value;
    }

    public static int getMinecraftInt() {
        return getMinecraft().rightClickDelayTimer;
    }

    /** Holds or releases a key binding. */
    public static void setKeyBindState(KeyBinding keyBinding, boolean pressed) {
        keyBinding.pressed = pressed;
    }

    public static boolean isOnGround(Entity entity) {
        return entity.field_70122_E;
    }

    public static void setOnGround(Entity entity, boolean onGround) {
        entity.field_70122_E = onGround;
    }

    /** Clears the player's sleeping flag. */
    public static void resetPlayerFlags(EntityPlayerSP player, boolean sleeping) {
        player.sleeping = sleeping;
    }

    /** Turns view bobbing off (as the tracer drawing does), so outlines sit where the blocks are. */
    public static void disableGameSetting() {
        getMinecraft().field_71474_y.field_74336_f = false;
    }

    public static void setSession(Session session) {
        getMinecraft().setSession(session);
    }

    /** Sends a packet to the server. */
    public static void sendPacket(Packet packet) {
        getMinecraft().func_147114_u().func_147297_a(packet);
    }

    /** Clicks the game's mouse keys as the player would. */
    public static class ReflectiveInvoker {
        /** A left click (attack). */
        public static void invokeMinecraftHook() {
            getMinecraft().clickMouse();
        }

        /** A right click (use). */
        public static void invokeMinecraftHookAlt() {
            getMinecraft().rightClickMouse();
        }

        public void trigger() {
            invokeMinecraftHook();
        }
    }
}
