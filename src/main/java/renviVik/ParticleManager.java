/*
 * Scatters particleCount particles at random points across the Minecraft display and, on each
 * render call, updates, moves, links and draws them. render respawns every particle through
 * initParticles when the list is empty or either size field differs from the value cached on the
 * previous call. A particle under the mouse is linked to every particle that isNear accepts.
 */
package renviVik;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ParticleManager {

    /**
     * render clears this list before each refill, so it holds particleCount entries.
     */
    private final List<ModuleMarker2> particles;
    private final int particleCount;
    private int lastWidth;
    private int lastHeight;

    public ParticleManager(int particleCount) {
        this.particles = new ArrayList<>();
        this.particleCount = particleCount;
    }

    public void render(int mouseX, int mouseY) {
        // Respawn the particles when there are none yet or the window size changed
        if (particles.isEmpty() ||
            lastWidth != Minecraft.func_71410_x().field_71443_c ||
            lastHeight != Minecraft.func_71410_x().field_71440_d) {
            particles.clear();
            initParticles();
        }

        lastWidth = Minecraft.func_71410_x().field_71443_c;
        lastHeight = Minecraft.func_71410_x().field_71440_d;

        for (ModuleMarker2 particle : particles) {
            particle.update();
            particle.move();

            // The hover area is an inclusive 100 by 100 square centred on the particle. For a
            // particle at (200,200), mouse (250,150) is hovered but (251,200) is not.
            int hoverRadius = 50;
            boolean isHovered = mouseX >= particle.x - hoverRadius
                    && mouseY >= particle.y - hoverRadius
                    && mouseX <= particle.x + hoverRadius
                    && mouseY <= particle.y + hoverRadius;

            if (isHovered) {
                particles.stream()
                        .filter(other -> isNear(particle, hoverRadius, other))
                        .forEach(other -> pullToward(particle, other));
            }

            RenderUtils.drawCircle(
                    particle.getX(),
                    particle.getY(),
                    particle.size,
                    -1
            );
        }
    }

    /**
     * Adds to the list without clearing it, so a call from outside render grows the list past
     * particleCount. Random.nextInt throws if either size field is zero or negative.
     */
    public void initParticles() {
        Random random = new Random();
        for (int i = 0; i < particleCount; i++) {
            particles.add(new ModuleMarker2(
                    random.nextInt(Minecraft.func_71410_x().field_71443_c),
                    random.nextInt(Minecraft.func_71410_x().field_71440_d)
            ));
        }
    }

    private static void pullToward(ModuleMarker2 particle, ModuleMarker2 other) {
        particle.connect(
                other.getX(),
                other.getY()
        );
    }

    // Only particles to the right of the given one count as near; vertically either side does
    private static boolean isNear(ModuleMarker2 particle, int radius, ModuleMarker2 other) {
        // With radius 50 and the particle at (100,100), (130,80) is near, but (100,120) is not,
        // because x must be strictly greater. A particle is never near itself.
        boolean nearX = other.getX() > particle.getX()
                && other.getX() - particle.getX() < radius
                && particle.getX() - other.getX() < radius;

        boolean nearY = other.getY() > particle.getY() && other.getY() - particle.getY() < radius
                || particle.getY() > other.getY() && particle.getY() - other.getY() < radius;

        return nearX && nearY;
    }
}
