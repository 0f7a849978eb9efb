// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;

public class Minecraft {
    private static Minecraft instance;
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    public MovingObjectPosition field_71476_x;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public FontRenderer field_71466_p = new FontRenderer();
    public RenderGlobal field_71438_f = new RenderGlobal();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureManager textureManager = new TextureManager();
    private final RenderManager renderManager = new RenderManager();
    private final IResourceManager resourceManager = new IResourceManager() {};
    private final NetHandlerPlayClient netHandler = new NetHandlerPlayClient();
    private Session field_71449_j = new Session("Player", "", "", "legacy");
    private ServerData currentServerData;
    public File field_71412_D = new File(".");
    private final Timer field_71428_T = new Timer();
    private int field_71467_ac;

    /**
     * Unlike the game, which has no world or player until one is joined, this stub builds a client
     * world with a player in it at once, and each new instance becomes the one func_71410_x
     * returns.
     */
    public Minecraft() {
        instance = this;
        field_71441_e = new WorldClient();
        field_71439_g = new EntityPlayerSP(this, field_71441_e);
        field_71441_e.field_72996_f.add(field_71439_g);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public NetHandlerPlayClient func_147114_u() {
        return netHandler;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public Session func_110432_I() {
        return field_71449_j;
    }

    public ServerData func_147104_D() {
        return currentServerData;
    }

    /**
     * Empty in this stub, whereas the game's method handles a mouse click.
     */
    private void func_147116_af() {
    }

    private void func_147121_ag() {
    }

    public void func_71400_g() {
    }
}
