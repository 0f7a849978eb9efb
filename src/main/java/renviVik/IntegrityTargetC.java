package renviVik;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed module. Its mode setting lists the speed modes; while it is enabled, the selected mode is
 * enabled with it and the module hands its tick, update and move events to that mode's hooks.
 * PlayerMotionModule2 reads the ground speed, air speed, jump motion and air boost settings.
 */
@ModuleInfo(name = "Speed", description = "Allows you to move faster.", category = ModuleCategory.MOVEMENT)
public class IntegrityTargetC extends Module3 {
    public final FloatSetting groundSpeed = new FloatSetting("GroundSpeed", 1.0F, 0.1F, 3.0F);
    public final FloatSetting airSpeed = new FloatSetting("AirSpeed", 0.3F, 0.1F, 2.0F);
    public final FloatSetting jumpMotionY = new FloatSetting("JumpMotionY", 0.42F, 0.0F, 1.0F);
    public final BooleanSetting airBoost = new BooleanSetting("AirBoost", false);
    public final ModeSetting mode;
    private final List<Module3> modes = new ArrayList<>();
    private Module3 active;

    public IntegrityTargetC() {
        this(new BhopSpeedMode(), new BunnyHop(), new BunnyHop3(), new BunnyHopModule(), new ChecksumTarget5(),
                new PlayerMotionModule(), new PlayerMotionModule2(), new SpeedModule(), new SpeedModule2(),
                new SpeedModule4(), new SpeedModule6(), new SpeedModule7(), new SpeedModule8(), new TimerModule2(),
                new NoSlowdown(), new XorStringModule());
    }

    IntegrityTargetC(Module3... modes) {
        String[] names = new String[modes.length];
        for (int i = 0; i < modes.length; i++) {
            this.modes.add(modes[i]);
            names[i] = modes[i].getName();
        }
        this.mode = new ModeSetting("Mode", names, names[0]);
    }

    /** The mode the setting names; the first mode when none matches. */
    public Module3 getMode() {
        for (Module3 m : modes) {
            if (m.getName().equalsIgnoreCase(mode.get())) {
                return m;
            }
        }
        return modes.get(0);
    }

    /** The selected mode, enabled; a mode selected since the last event replaces the previous one. */
    private Module3 selected() {
        Module3 selected = getMode();
        if (selected != active) {
            if (active != null) {
                active.setEnabled(false);
            }
            active = selected;
            active.setEnabled(true);
        }
        return active;
    }

    @Override
    public void onEnable() {
        selected();
    }

    @Override
    public void onDisable() {
        if (active != null) {
            active.setEnabled(false);
            active = null;
        }
    }

    @EventHandler
    public void onTick(SwitchMode event) {
        selected().onTick();
    }

    @EventHandler
    public void onUpdate(ClassIntegrityVerifier event) {
        Module3 m = selected();
        m.onUpdate();
        m.updateMotion();
        m.randomizeTimer();
    }

    @EventHandler
    public void onMove(Event event) {
        Module3 m = selected();
        m.onMove();
        m.onMotion(event);
        m.onEvent(event);
        m.onPacket(event);
    }

    @Override
    public String getTag() {
        return mode.get();
    }
}
