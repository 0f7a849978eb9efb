package renviVik;

/**
 * The camera position world drawing is shifted by, and the partial tick of the frame; RenderUtils2
 * subtracts the offset from world coordinates before drawing.
 */
public class RenderOffset {

    public final double offsetX, offsetY, offsetZ;
    public final float partialTicks;

    public RenderOffset(double offsetX, double offsetY, double offsetZ, float partialTicks) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.partialTicks = partialTicks;
    }
}
