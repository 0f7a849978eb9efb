package renviVik;

/**
 * The module whose block and three options BlockSoundCommand sets. The first commit names it only
 * as that command's owner (written there as Module), so it holds those settings and no more.
 */
@ModuleInfo(name = "Block", description = "", category = ModuleCategory.MISC)
public class BlockModule extends Module3 {

    private final IntRangeSetting blockValue = new IntRangeSetting("Block", 1, Integer.MIN_VALUE, Integer.MAX_VALUE);
    private final BooleanSetting firstOption = new BooleanSetting("First", false);
    private final BooleanSetting secondOption = new BooleanSetting("Second", false);
    private final BooleanSetting thirdOption = new BooleanSetting("Third", false);

    public BlockModule() {
        ClientMain.instance.configManager.register(new BlockSoundCommand(this, "block", null));
    }

    static IntRangeSetting getBlockValue(BlockModule module) {
        return module.blockValue;
    }

    static BooleanSetting getFirstOption(BlockModule module) {
        return module.firstOption;
    }

    static BooleanSetting getSecondOption(BlockModule module) {
        return module.secondOption;
    }

    static BooleanSetting getThirdOption(BlockModule module) {
        return module.thirdOption;
    }
}
