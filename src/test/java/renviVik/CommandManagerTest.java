/*
 * Runs typed lines through a CommandManager against the test's Minecraft instance. Each test then
 * checks what a registered command did: words sent or printed, the player's or a mount's height,
 * creative packets, or the held item's enchantment list. The command list is static, so every test
 * starts with it and the recorded chat emptied.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Typed lines reach the commands through CommandManager.runCommand. */
class CommandManagerTest {

    private final CommandManager manager = new CommandManager();
    private Minecraft mc;
    private List<String> chat;

    @BeforeEach
    void setUp() {
        // Later lines read the instance back through func_71410_x, so constructing one here must
        // make it the instance returned.
        if (Minecraft.func_71410_x() == null)
            new Minecraft();
        mc = Command.mc;
        chat = Minecraft.func_71410_x().field_71439_g.chatMessages;
        chat.clear();
        // The command list outlives a single test, so it is emptied before each test registers its
        // own commands.
        CommandManager.getCommands().clear();
    }

    private Command add(Command command) {
        manager.register(command);
        return command;
    }

    @Test
    void saySendsItsWordsAndAnUnknownCommandGetsTheManagersMessage() {
        Command help = add(new HelpCommand());
        List<String> sent = Minecraft.func_71410_x().field_71439_g.sentMessages;
        sent.clear();
        // The upper-cased name still finds the command, and the words after it, "hello world", are
        // sent once. A separate local line, not the words, goes to chat.
        manager.runCommand("." + help.getName().toUpperCase() + " hello world");
        assertEquals(List.of("hello world"), sent);
        assertEquals(1, chat.size());
        assertNotEquals("hello world", chat.get(0));
        chat.clear();
        manager.runCommand("." + help.getName());
        // Two different unknown names produce the same message, and it differs from what the known
        // command prints with no words.
        manager.runCommand(".nosuchcommand");
        manager.runCommand(".othercommand");
        assertEquals(3, chat.size());
        assertNotEquals(chat.get(0), chat.get(1));
        assertEquals(chat.get(1), chat.get(2));
    }

    @Test
    void aCommandRegisteredAgainIsListedOnce() {
        add(new HelpCommand());
        add(new HelpCommand());
        // Registering a second instance of the same command adds no second entry.
        assertEquals(1, CommandManager.getCommands().size());
    }

    @Test
    void vclipMovesThePlayerUpOrRejectsANonNumber() {
        add(new VClipCommand());
        double y = mc.field_71439_g.field_70163_u;
        // The line has an empty command word before its argument, and VClipCommand answers it,
        // raising the value read into y by 2.5; "up" is not a number and moves nothing.
        manager.runCommand(". 2.5");
        assertEquals(y + 2.5, mc.field_71439_g.field_70163_u);
        manager.runCommand(". up");
        assertEquals(y + 2.5, mc.field_71439_g.field_70163_u);
        Entity mount = new Entity(null);
        mount.field_70163_u = y - 1;
        // With field_70154_o set to another entity, the move goes to that entity, from y - 1 up by
        // 2 to y + 1. The finally block clears it so later tests see no mount.
        mc.field_71439_g.field_70154_o = mount;
        try {
            manager.runCommand(". 2");
            assertEquals(y + 1, mount.field_70163_u);
        } finally {
            mc.field_71439_g.field_70154_o = null;
        }
    }

    @Test
    void itemSpawnerAnsweredByAliasNeedsCreativeAKnownItemAndOneCompoundTag() {
        Command spawner = add(new CreativeItemSpawner());
        List<?> sent = mc.func_147114_u().sentPackets;
        sent.clear();
        // Outside creative mode the spawner sends no packet, even for an id that is accepted
        // later.
        mc.field_71442_b.creative = false;
        manager.runCommand("." + spawner.getAliases()[0] + " 397");
        assertTrue(sent.isEmpty());
        mc.field_71442_b.creative = true;
        manager.runCommand("." + spawner.getAliases()[0] + " nosuchitem");
        manager.runCommand("." + spawner.getAliases()[0]);
        assertTrue(sent.isEmpty());
        // The tag's braces do not balance, so nothing is sent; the next line adds a second tag and
        // is turned down too.
        manager.runCommand("." + spawner.getAliases()[0] + " 397 3 1 {display:{Name:x}");
        assertTrue(sent.isEmpty());
        manager.runCommand("." + spawner.getAliases()[0] + " 397 3 1 {display:{Name:x}} {}");
        assertTrue(sent.isEmpty());
        // A single balanced tag passes, and one creative-inventory packet carries a stack of count
        // 3 whose tag prints as typed.
        manager.runCommand("." + spawner.getAliases()[0] + " 397 3 1 {display:{Name:x}, Unbreakable:1}");
        ItemStack stack = ((C10PacketCreativeInventoryAction) sent.get(0)).func_149625_d();
        assertEquals(3, stack.field_77994_a);
        assertEquals("{display:{Name:x}, Unbreakable:1}", stack.func_77978_p().toString());
        mc.field_71442_b.creative = false;
    }

    @Test
    void enchantAppliesAKnownEnchantmentToTheHeldItem() {
        Command enchant = add(new EnchantCommand());
        ItemStack held = new ItemStack(Items.field_151144_bL);
        // The new stack goes into the inventory slot that field_70461_c selects, so the command
        // sees it as held.
        mc.field_71439_g.field_71071_by.mainInventory[mc.field_71439_g.field_71071_by.field_70461_c] = held;
        mc.field_71442_b.creative = true;
        // An unknown enchantment and a non-numeric level both leave the item with no enchantment
        // list.
        manager.runCommand("." + enchant.getName() + " 999 2");
        manager.runCommand("." + enchant.getName() + " sharpness two");
        assertNull(held.func_77986_q());
        manager.runCommand("." + enchant.getName() + " sharpness 2");
        // The accepted command stores one entry, "16:2", which ends with the requested level.
        assertEquals("16:2", held.func_77986_q().tags.get(0));
        mc.field_71442_b.creative = false;
    }
}
