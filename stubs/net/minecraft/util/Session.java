// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.util;

public class Session {
    public enum Type { LEGACY, MOJANG }

    private final String username;
    private final String playerId;
    private final String token;
    private final Type type;

    public Session(String username, String playerId, String token, String type) {
        this.username = username;
        this.playerId = playerId;
        this.token = token;
        // Unknown type text becomes LEGACY here, where the game gives null.
        this.type = "mojang".equalsIgnoreCase(type) ? Type.MOJANG : Type.LEGACY;
    }

    public String func_111285_a() {
        return username;
    }

    public String func_148255_b() {
        return playerId;
    }

    public String func_148254_d() {
        return token;
    }

    public Type func_152428_f() {
        return type;
    }
}
