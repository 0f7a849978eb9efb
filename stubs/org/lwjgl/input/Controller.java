// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package org.lwjgl.input;

public interface Controller {
    String getName();

    int getAxisCount();

    void setDeadZone(int index, float zone);

    float getXAxisValue();

    float getYAxisValue();

    float getZAxisValue();

    float getRXAxisValue();

    float getRYAxisValue();

    boolean isButtonPressed(int index);

    void poll();
}
