// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package org.lwjgl.input;

import java.util.ArrayList;
import java.util.List;

public class Controllers {
    public static final List<Controller> controllers = new ArrayList<>();

    public static void create() {
    }

    public static int getControllerCount() {
        return controllers.size();
    }

    public static Controller getController(int index) {
        return controllers.get(index);
    }
}
