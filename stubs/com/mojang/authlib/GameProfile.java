// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final String name;

    public GameProfile(UUID id, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
