package renviVik;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * The module base (also written {@link Module} and {@link Module2}): name, category and key bind
 * from its {@link ModuleInfo}, the enabled state, the settings, and the hooks its subclasses override.
 * While a module is enabled its event handlers are registered with the client's event bus.
 */
public class Module3 {
    protected static Minecraft mc = Minecraft.func_71410_x();
    protected static Minecraft minecraft = mc;

    private String name;
    private ModuleCategory category;
    private int keyBind;
    private boolean enabled;
    private List<Setting3> settings;
    /** The width the array list has drawn so far; it moves one pixel per update toward the text width. */
    public int arrayWidth;
    public int customColor = -1;

    public Module3() {
        ModuleInfo info = getClass().getAnnotation(ModuleInfo.class);
        if (info != null) {
            this.name = info.name();
            this.category = info.category();
            this.keyBind = info.keyBind();
            // A module enabled by default starts with its handlers registered; its enable hooks are not run.
            this.enabled = info.enabled();
            if (enabled && ClientMain.instance != null && ClientMain.instance.eventBus != null) {
                ClientMain.instance.eventBus.register(this);
            }
        } else {
            this.name = getClass().getSimpleName();
        }
    }

    /** A module (or mode) named by its constructor. */
    public Module3(String name) {
        this();
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ModuleCategory getCategory() {
        return category;
    }

    public int getKeyBind() {
        return keyBind;
    }

    public void setKeyBind(int keyBind) {
        this.keyBind = keyBind;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getState() {
        return enabled;
    }

    public void toggle() {
        setEnabled(!enabled);
    }

    /** Registers the module's handlers while enabled and calls the enable or disable hooks under all their names. */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        EventBus bus = ClientMain.instance == null ? null : ClientMain.instance.eventBus;
        if (enabled) {
            if (bus != null) {
                bus.register(this);
            }
            onEnable();
            saveGamma();
            applySlowTimer();
            resetTimer();
        } else {
            if (bus != null) {
                bus.unregister(this);
            }
            onDisable();
            restoreGamma();
            applyNormalTimer();
            resetTimerSpeed();
            reset();
            onReset();
            resetSpeed();
        }
        onToggle(enabled);
    }

    public void setState(boolean state) {
        setEnabled(state);
    }

    /** The text shown after the name (a mode or a value); none by default. */
    public String getTag() {
        return null;
    }

    public String getSuffix() {
        return getTag();
    }

    public String getDisplayName() {
        String tag = getTag();
        return tag == null ? name : name + " " + tag;
    }

    /** Whether the array list shows the module while it is enabled. */
    public boolean isShownInHud() {
        return true;
    }

    /** The module's settings: the {@link Setting3} fields its class declares, in declaration order. */
    public List<Setting3> getSettings() {
        if (settings == null) {
            List<Setting3> found = new ArrayList<>();
            for (Class<?> c = getClass(); c != Module3.class && c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Setting3.class.isAssignableFrom(field.getType()) && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                        try {
                            field.setAccessible(true);
                            Object value = field.get(this);
                            if (value != null) {
                                found.add((Setting3) value);
                            }
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            settings = found;
        }
        return settings;
    }

    /** Whether the player and the world are there. */
    public boolean isInGame() {
        return mc != null && mc.field_71439_g != null && mc.field_71441_e != null;
    }

    // Enable hooks (subclasses override one of these names).
    public void onEnable() {
    }

    public void saveGamma() {
    }

    public void applySlowTimer() {
    }

    public void resetTimer() {
    }

    // Disable hooks.
    public void onDisable() {
    }

    public void restoreGamma() {
    }

    public void applyNormalTimer() {
    }

    public void resetTimerSpeed() {
    }

    public void reset() {
    }

    public void onReset() {
    }

    public void resetSpeed() {
    }

    public void onToggle(boolean enabled) {
    }

    // Per-tick and per-update hooks (the speed modes override these; their module calls them).
    public void onTick() {
    }

    public void onUpdate() {
    }

    public void updateMotion() {
    }

    public void randomizeTimer() {
    }

    public void onMove() {
    }

    // Move event hooks.
    public void onEvent(Event event) {
    }

    public void onPacket(Event event) {
    }

    public void onMotion(Event event) {
    }
}
