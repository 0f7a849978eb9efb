package renviVik;

import java.io.OutputStream;
import java.net.Socket;

/**
 * The chat link module: its command (RelayTask) sends packets, encoded by PacketRegistry, over
 * its socket once it is logged in. Nothing in the project names the server it links to, so the
 * socket stays unset and the command reports that.
 */
@ModuleInfo(name = "LiquidChat", description = "", category = ModuleCategory.MISC)
public class LiquidChatModule extends Module3 {

    private Socket socket;
    private boolean loggedIn;

    public LiquidChatModule() {
        ClientMain.instance.configManager.register(new RelayTask(this, "liquidchat", null));
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void sendPacket(ChatPacket packet) throws Exception {
        OutputStream out = socket.getOutputStream();
        out.write(PacketRegistry.encode(packet));
        out.flush();
    }

    static Socket getSocket(LiquidChatModule module) {
        return module.socket;
    }
}
