/*
 * Builds or reuses the Minecraft instance and installs a fresh EventBus before each test. Events
 * and typed commands are then followed through to their effects. A HUD toggled by command starts
 * binding a texture on render, a module keeps its handlers registered only while enabled, and
 * settings clamp values or report changes.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client core: command dispatch, the event bus, a module toggle, settings' bounds and change hooks. */
class CoreTest {
    private List<String> chat;

    @BeforeEach
    void host() {
        Minecraft mc = Minecraft.func_71410_x() == null ? new Minecraft() : Minecraft.func_71410_x();
        chat = mc.field_71439_g.chatMessages;
        chat.clear();
        // A new bus per test keeps handlers registered by one test from reaching the next; later
        // lines read it through ClientMain.instance.
        new ClientMain().eventBus = new EventBus();
    }

    @Test
    void typedCommandRunsItsHookAndTheBusReachesItsRenderHandler() {
        CommandManager commands = new CommandManager();
        AnimatedImageHud hud = new AnimatedImageHud(); // registers itself with the bus
        // The HUD is also a command, so typing its name reaches its toggle.
        commands.register(hud);
        // Clearing the bound texture means the later checks see only what render events bind.
        Command.mc.func_110434_K().boundTexture = null;

        ClientMain.instance.eventBus.post(new RenderEvent(1.0F));
        assertNull(Command.mc.func_110434_K().boundTexture); // off: the handler returns at once

        commands.runCommand("." + hud.getName().toUpperCase()); // execute reaches its toggle hook
        // Toggling prints exactly one chat line.
        assertEquals(1, chat.size());
        ClientMain.instance.eventBus.post(new IntHolder(30)); // no handler takes a key event
        assertNull(Command.mc.func_110434_K().boundTexture);
        ClientMain.instance.eventBus.post(new RenderEvent(1.0F));
        assertNotNull(Command.mc.func_110434_K().boundTexture);
    }

    static class Probe extends Module {
        int enables;
        int disables;
        int renders;

        Probe() {
            super("Probe");
        }

        @Override
        public void onEnable() {
            enables++;
        }

        /**
         * Runs when the module is switched off; the toggle test expects exactly one call.
         */
        @Override
        public void restoreGamma() {
            disables++;
        }

        /**
         * Receives RenderEvent posts only while the module is registered with the bus.
         */
        @EventTarget
        public void onRender(RenderEvent event) {
            renders++;
        }
    }

    @Test
    void toggleRunsTheHooksAndKeepsHandlersRegisteredOnlyWhileEnabled() {
        Probe probe = new Probe();
        EventBus bus = ClientMain.instance.eventBus;
        bus.post(new RenderEvent(1.0F));
        probe.toggle();
        // Of the three posts, only this one is made while enabled, so renders ends at 1.
        bus.post(new RenderEvent(1.0F));
        assertTrue(probe.isEnabled());
        probe.toggle();
        bus.post(new RenderEvent(1.0F));
        assertFalse(probe.isEnabled());
        assertEquals(1, probe.renders);
        assertEquals(1, probe.enables);
        assertEquals(1, probe.disables);
    }

    @Test
    void settingsHoldValuesWithinTheirBoundsAndCallTheChangeHooks() {
        FloatSetting speed = new FloatSetting("Speed", 2.0F, 0.1F, 10.0F);
        // 100 exceeds the maximum of 10 and is stored as 10.
        speed.setValue(100.0F);
        assertEquals(10.0F, speed.getValue());

        List<String> changes = new ArrayList<>();
        ModuleSettings mode = new ModuleSettings("Mode", new String[] {"a", "b"}, "a") {
            @Override
            protected void onChanged(String oldValue, String newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        };
        // Setting "b" from text calls onChanged with the old and new modes, giving "a>b".
        mode.setFromString("b");
        assertEquals(List.of("a>b"), changes);
        assertEquals("b", mode.currentMode);
    }
}
