package renviVik;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.Packet;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;

/**
 * Game helpers (also reached as {@link MinecraftHelper}, {@link Reflector}, {@link ClientLogger} and
 * {@link PacketUtils}): the game and its player, the game speed, key states, packets and a shared random.
 * The game's private members are reached by reflection, under their names in the game.
 */
public class MinecraftReflection {
    private static final Random RANDOM = new Random();
    /** Clicks the attack key once. */
    public static final ReflectiveInvoker leftClick = new ReflectiveInvoker();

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
        ((Timer) get(Minecraft.class, "field_71428_T", getMinecraft())).field_74278_d = speed;
    }

    /** Sets the player's air movement factor (0.02 is normal). */
    public static void setJumpMovementFactor(float value) {
        getPlayer().field_70747_aH = value;
    }

    public static float getJumpMovementFactor(EntityPlayerSP player) {
        return player.field_70747_aH;
    }

    /** Sets the delay before a held use key acts again. */
    public static void setRightClickDelay(int value) {
        set(Minecraft.class, "field_71467_ac", getMinecraft(), value);
    }

    public static int getRightClickDelay() {
        return (Integer) get(Minecraft.class, "field_71467_ac", getMinecraft());
    }

    /** Holds or releases a key binding. */
    public static void setKeyBindState(KeyBinding keyBinding, boolean pressed) {
        set(KeyBinding.class, "field_74513_e", keyBinding, pressed);
    }

    /** Whether the entity is in a web (the game's private flag that slows it there). */
    public static boolean isInWeb(Entity entity) {
        return (Boolean) get(Entity.class, "field_70134_J", entity);
    }

    public static void setInWeb(Entity entity, boolean inWeb) {
        set(Entity.class, "field_70134_J", entity, inWeb);
    }

    /** Sets the player's sleeping flag. */
    public static void setSleeping(EntityPlayerSP player, boolean sleeping) {
        set(EntityPlayer.class, "field_71083_bS", player, sleeping);
    }

    /** Turns view bobbing off (as the tracer drawing does), so outlines sit where the blocks are. */
    public static void disableViewBobbing() {
        getMinecraft().field_71474_y.field_74336_f = false;
    }

    public static void setSession(Session session) {
        set(Minecraft.class, "field_71449_j", getMinecraft(), session);
    }

    /** Sends a packet to the server. */
    public static void sendPacket(Packet packet) {
        getMinecraft().func_147114_u().func_147297_a(packet);
    }

    static Object get(Class<?> owner, String name, Object target) {
        try {
            return field(owner, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, String name, Object target, Object value) {
        try {
            field(owner, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Calls one of the game's private no-argument methods. */
    private static void invoke(String name) {
        try {
            Method method = Minecraft.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(getMinecraft());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the game's mouse keys as the player would. */
    public static class ReflectiveInvoker {
        /** A left click (attack). */
        public static void clickMouse() {
            invoke("func_147116_af");
        }

        /** A right click (use). */
        public static void rightClickMouse() {
            invoke("func_147121_ag");
        }

        public void trigger() {
            clickMouse();
        }
    }
}
