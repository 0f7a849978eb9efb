package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.Timer;

/** Game helpers under another name (see {@link MinecraftReflection}), with the render offset. */
public class MinecraftHelper extends MinecraftReflection {
    /** Where the camera is (the render manager's render position) and the partial tick of the frame. */
    public static RenderOffset getRenderData() {
        RenderManager manager = getMinecraft().func_175598_ae();
        Timer timer = (Timer) get(Minecraft.class, "field_71428_T", getMinecraft());
        return new RenderOffset((Double) get(RenderManager.class, "field_78725_b", manager),
                (Double) get(RenderManager.class, "field_78726_c", manager),
                (Double) get(RenderManager.class, "field_78723_d", manager), timer.field_74281_c);
    }
}
