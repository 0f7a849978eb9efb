package renviVik;

@ModuleInfo(name = "BedGodMode", description = "Allows you to walk around lying in a bed. (For 1.9)", category = ModuleCategory.EXPLOIT)
public class BedGodMode extends Module2
{
    @EventHandler
    public void onUpdate(final UpdateEvent event) {
        "   ".length();
        if (isEnabled() && BedGodMode.mc.field_71439_g.func_70608_bn()) {
            "   ".length();
            MinecraftReflection.setSleeping(BedGodMode.mc.field_71439_g, false);
        }
    }
}
