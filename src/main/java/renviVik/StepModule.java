package renviVik;

/**
 * Lets the player step up blocks as high as its height setting while enabled. Its mode and delay
 * are set through its command (StepModuleCommand); nothing in the project names the modes.
 */
@ModuleInfo(name = "Step", description = "Allows you to step up blocks.", category = ModuleCategory.MOVEMENT)
public class StepModule extends Module3 {

    private final FloatSetting heightSetting = new FloatSetting("Height", 1F, 0.5F, 10F);
    private final ModuleSettings modeSetting = new ModuleSettings("Mode", new String[]{"default"}, "default");
    private final IntRangeSetting delaySetting = new IntRangeSetting("Delay", 0);

    public StepModule() {
        ClientMain.instance.configManager.register(new StepModuleCommand(this, "step", null));
    }

    @EventHandler
    public void onUpdate(UpdateEvent event) {
        if (isInGame()) {
            mc.field_71439_g.field_70138_W = heightSetting.getValue();
        }
    }

    @Override
    public void onDisable() {
        if (isInGame()) {
            // The player's own step height.
            mc.field_71439_g.field_70138_W = 0.5F;
        }
    }

    static FloatSetting getHeightSetting(StepModule module) {
        return module.heightSetting;
    }

    static ModuleSettings getModeSetting(StepModule module) {
        return module.modeSetting;
    }

    static IntRangeSetting getDelaySetting(StepModule module) {
        return module.delaySetting;
    }
}
