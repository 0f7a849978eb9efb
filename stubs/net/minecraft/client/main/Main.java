// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): the start, playing Forge's and Minecraft's part.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import renviVik.ClientMain;
import renviVik.CommandManager;

/**
 * Unlike the game's entry point, which parses launch options and runs a window loop, this one
 * starts the client and then, for each input line, runs a command or chat message, a tick and a
 * render tick.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft();
        ClientMain client = new ClientMain();
        System.out.println("[host] starting the client");
        try {
            client.init();
            System.out.println("[host] client started");
        } catch (Throwable t) {
            System.out.println("[host] the start stopped: " + describe(t));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            final String typed = line;
            step(() -> {
                if (typed.startsWith(String.valueOf(CommandManager.separator))) {
                    if (client.commandManager != null) client.commandManager.runCommand(typed);
                } else {
                    mc.field_71439_g.func_71165_d(typed);
                }
            });
            step(client::onTick);
            step(() -> client.onRenderTick(1.0F));
        }
    }

    private static void step(Runnable step) {
        try {
            step.run();
        } catch (Throwable t) {
            System.out.println("[host] " + describe(t));
        }
    }

    private static String describe(Throwable t) {
        StringBuilder text = new StringBuilder(t.toString());
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            if (cause != t) text.append(" <- ").append(cause);
            for (StackTraceElement frame : cause.getStackTrace()) {
                if (frame.getMethodName().equals("<clinit>")) {
                    text.append(" [class init of ").append(frame.getClassName()).append(']');
                    break;
                }
            }
        }
        return text.toString();
    }
}
