package renviVik;

import java.awt.Color;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

import org.lwjgl.opengl.GL11;

/**
 * Marks every block of the chosen id within the range around the player, in the chosen colour or
 * in rainbow colours. Its command (BlockEspCommand) sets the block, the range and the colour.
 */
@ModuleInfo(name = "BlockESP", description = "Allows you to see the chosen block through walls.", category = ModuleCategory.RENDER)
public class BlockEsp extends Module3 {

    private final IntRangeSetting blockIdSetting = new IntRangeSetting("BlockID", 56, 1, 255);
    private final IntRangeSetting numberSetting = new IntRangeSetting("Range", 20, 1, 64);
    private final BooleanSetting rainbowSetting = new BooleanSetting("Rainbow", false);
    private final IntRangeSetting redSetting = new IntRangeSetting("Red", 255, 0, 255);
    private final IntRangeSetting greenSetting = new IntRangeSetting("Green", 179, 0, 255);
    private final IntRangeSetting blueSetting = new IntRangeSetting("Blue", 72, 0, 255);

    public BlockEsp() {
        ClientMain.instance.configManager.register(new BlockEspCommand(this, "blockesp", null));
    }

    @EventHandler
    public void onRender3D(RenderEvent event) {
        if (!isInGame()) {
            return;
        }
        float partialTicks = event.getValue();
        Color color = rainbowSetting.getValue() ? ColorUtils.rainbow(0.4F) : new Color(redSetting.getValue(), greenSetting.getValue(), blueSetting.getValue(), 102);
        double x = mc.field_71439_g.field_70142_S + (mc.field_71439_g.field_70165_t - mc.field_71439_g.field_70142_S) * partialTicks;
        double y = mc.field_71439_g.field_70137_T + (mc.field_71439_g.field_70163_u - mc.field_71439_g.field_70137_T) * partialTicks;
        double z = mc.field_71439_g.field_70136_U + (mc.field_71439_g.field_70161_v - mc.field_71439_g.field_70136_U) * partialTicks;
        int range = numberSetting.getValue();
        BlockPos center = new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);

        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        RenderUtils2.setGlColor(color);
        GL11.glLineWidth(2.0f);
        GlStateManager.func_179090_x();
        GlStateManager.func_179097_i();
        GlStateManager.func_179132_a(false);
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -range; dy <= range; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();
                    if (Block.func_149682_b(block) != blockIdSetting.getValue()) {
                        continue;
                    }
                    AxisAlignedBB box = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                            pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1).func_72317_d(-x, -y, -z);
                    RenderGlobal.func_181561_a(box);
                    RenderUtils2.drawFilledBox(box);
                }
            }
        }
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179117_G();
    }

    static IntRangeSetting getBlockIdSetting(BlockEsp module) {
        return module.blockIdSetting;
    }

    static IntRangeSetting getNumberSetting(BlockEsp module) {
        return module.numberSetting;
    }

    static BooleanSetting getRainbowSetting(BlockEsp module) {
        return module.rainbowSetting;
    }

    static IntRangeSetting getRedSetting(BlockEsp module) {
        return module.redSetting;
    }

    static IntRangeSetting getGreenSetting(BlockEsp module) {
        return module.greenSetting;
    }

    static IntRangeSetting getBlueSetting(BlockEsp module) {
        return module.blueSetting;
    }
}
