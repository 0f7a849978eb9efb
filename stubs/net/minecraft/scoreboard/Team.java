// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.scoreboard;

public class Team {
    public boolean func_142054_a(Team other) {
        return this == other;
    }
}
