/*
 * Checks that a module with selectable modes passes its lifecycle and bus events to the selected
 * mode only while it is enabled, and that an unknown mode name resolves to the first mode. The
 * mode helper builds a Module2 whose hooks append "<name> <hook>" to one shared list, so a single
 * ordered list records every call across both modes.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class IntegrityTargetCTest {
    private final List<String> calls = new ArrayList<>();

    private Module2 mode(String name) {
        return new Module2(name) {
            @Override
            public void onEnable() {
                calls.add(name + " enable");
            }

            @Override
            public void onDisable() {
                calls.add(name + " disable");
            }

            @Override
            public void onTick() {
                calls.add(name + " tick");
            }

            @Override
            public void onMotion(Event event) {
                calls.add(name + " motion");
            }
        };
    }

    @Test
    void enabledSpeedModuleRunsTheSelectedModesHooksFromTheBus() {
        new ClientMain().eventBus = new EventBus();
        IntegrityTargetC speed = new IntegrityTargetC(mode("A"), mode("B"));
        // The mode is set as lower-case "b", yet the expected calls name B, so the expected list
        // relies on the lookup ignoring case.
        speed.mode.set("b");
        Event move = new Event();

        // This post happens before enabling, so the expected list has no motion entry for it.
        ClientMain.instance.eventBus.post(move);
        speed.setEnabled(true);
        ClientMain.instance.eventBus.post(move);
        speed.mode.set("A");
        // Between switching to A and disabling, the list expects B disable, A enable and A tick.
        // The SwitchMode posted after disabling must add nothing.
        ClientMain.instance.eventBus.post(new SwitchMode());
        speed.setEnabled(false);
        ClientMain.instance.eventBus.post(new SwitchMode());

        assertEquals(List.of("B enable", "B motion", "B disable", "A enable", "A tick", "A disable"), calls);
    }

    @Test
    void unknownModeNameFallsBackToTheFirstMode() {
        IntegrityTargetC speed = new IntegrityTargetC(mode("A"), mode("B"));
        speed.mode.set("missing");
        assertEquals("A", speed.getMode().getName());
    }
}
