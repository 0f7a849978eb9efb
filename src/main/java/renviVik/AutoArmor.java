package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;

@ModuleInfo(name = "AutoArmor", description = "Automatically equips the best armor in your inventory.", category = ModuleCategory.COMBAT)
public class AutoArmor extends Module3
{
    
    private final IntRangeSetting maxDelay;
    private final IntRangeSetting minDelay;
    private final BooleanSetting inventoryOnly;
    private final BooleanSetting simulateOpening;
    private final BooleanSetting pauseWhileMoving;
    
    private final Timer2 timer;
    private long lastSwapTime;
    
    public AutoArmor()
    {
        this.maxDelay = new AutoArmorMaxDelay(this, strings[0], 200, 0, 400);
        this.minDelay = new AutoArmorMinDelay(this, strings[1], 100, 0, 400);
        this.inventoryOnly = new BooleanSetting(strings[2], false);
        this.simulateOpening = new BooleanSetting(strings[3], true);
        this.pauseWhileMoving = new BooleanSetting(strings[4], false);
        this.timer = new Timer2();
        ClientMain.instance.commandManager.register(new GuessGameCommand(this, strings[5], null));
    }
    
    @EventHandler
    public void onUpdate(final ClassIntegrityVerifier event) {
        if (!this.isEnabled() || !this.timer.hasTimePassed(this.lastSwapTime)) {
            return;
        }
        if (mc.field_71439_g.field_71070_bA != null && mc.field_71439_g.field_71070_bA.field_75152_c != 0) {
            return;
        }
        if (this.inventoryOnly.enabled && !(mc.field_71462_r instanceof GuiInventory)) {
            return;
        }
        if (this.pauseWhileMoving.enabled && MovementUtils.isMoving()) {
            return;
        }
        int action = -1;
        for (int i = 0; i <= 3; ++i) {
            final int[] slots = TokenTables.tableFor(i);
            if (mc.field_71439_g.field_71071_by.field_70460_b[i] == null) {
                action = this.findBestSlot(slots);
            }
            else if (this.hasBetterArmor(i, slots)) {
                action = TokenTables.codeFor(i);
            }
            if (action != -1) {
                break;
            }
        }
        if (action != -1) {
            final boolean isInventoryOpen = this.simulateOpening.enabled && !(mc.field_71462_r instanceof GuiInventory);
            if (isInventoryOpen) {
                mc.func_147114_u().func_147297_a(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
            }
            mc.field_71442_b.func_78753_a(mc.field_71439_g.field_71069_bz.field_75152_c, action, 0, 1, mc.field_71439_g);
            this.timer.reset();
            final int max = this.maxDelay.get();
            final int min = this.minDelay.get();
            if (max > min) {
                this.lastSwapTime = min + MinecraftReflection.getRandom().nextInt(max - min);
            }
            else {
                this.lastSwapTime = max;
            }
            if (isInventoryOpen) {
                mc.func_147114_u().func_147297_a(new C0DPacketCloseWindow());
            }
        }
    }
    
    // True when an item listed earlier in the table than the worn piece is present in the inventory
    private boolean hasBetterArmor(final int slot, final int[] slots) {
        int currentIndex = -1;
        for (int i = 0; i < slots.length; ++i) {
            if (Item.func_150891_b(mc.field_71439_g.field_71071_by.field_70460_b[slot].func_77973_b()) == slots[i]) {
                currentIndex = i;
                break;
            }
        }
        int bestIndex = -1;
        for (int i = 0; i < slots.length; ++i) {
            if (this.findItemSlot(slots[i]) != -1) {
                bestIndex = i;
                break;
            }
        }
        return bestIndex > -1 && bestIndex < currentIndex;
    }
    
    private int findBestSlot(final int[] slots) {
        for (final int ID : slots) {
            final int slot = this.findItemSlot(ID);
            if (slot != -1) {
                return slot;
            }
        }
        return -1;
    }
    
    private int findItemSlot(final int id) {
        for (int i = 9; i < 45; ++i) {
            final Slot slot = mc.field_71439_g.field_71069_bz.func_75139_a(i);
            ItemStack stack = slot.func_75211_c();
            if (stack != null && Item.func_150891_b(stack.func_77973_b()) == id) {
                return i;
            }
        }
        return -1;
    }
    
    static IntRangeSetting getMinDelay(final AutoArmor module) {
        return module.minDelay;
    }
    
    static IntRangeSetting getMaxDelay(final AutoArmor module) {
        return module.maxDelay;
    }
    
    static long setLastSwapTime(final AutoArmor module, final long delay) {
        return module.lastSwapTime = delay;
    }
    
    private static String[] strings;
    private static String[] tempStrings;
    
    static {
    	verifyClassHash();
        
        final Exception e = new Exception();
        final StackTraceElement[] stackTrace = e.getStackTrace();
        final String[] split = stackTrace[0].getFileName().split("\u205f");
        AutoArmor.tempStrings = split;
        AutoArmor.strings = new String[6];
        decodeStrings();
        rebuildStringArray();
    }
    
    // Decodes the string table from the pieces stored in the source file name
    private static void decodeStrings() {
        AutoArmor.strings[5] = shiftDecode(AutoArmor.tempStrings[0], AutoArmor.tempStrings[1]);
        AutoArmor.tempStrings[0] = (AutoArmor.tempStrings[1] = null);
        AutoArmor.strings[4] = xorWithKey(AutoArmor.tempStrings[2], AutoArmor.tempStrings[3]);
        AutoArmor.tempStrings[2] = (AutoArmor.tempStrings[3] = null);
        AutoArmor.strings[3] = xorSequences(AutoArmor.tempStrings[4], AutoArmor.tempStrings[5]);
        AutoArmor.tempStrings[4] = (AutoArmor.tempStrings[5] = null);
        AutoArmor.strings[2] = shiftDecode(AutoArmor.tempStrings[6], AutoArmor.tempStrings[7]);
        AutoArmor.tempStrings[6] = (AutoArmor.tempStrings[7] = null);
        AutoArmor.strings[1] = xorSequences(AutoArmor.tempStrings[8], AutoArmor.tempStrings[9]);
        AutoArmor.tempStrings[8] = (AutoArmor.tempStrings[9] = null);
        AutoArmor.strings[0] = xorDecode(AutoArmor.tempStrings[10], AutoArmor.tempStrings[11]);
        AutoArmor.tempStrings[10] = (AutoArmor.tempStrings[11] = null);
    }
    
    private static String xorDecode(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }
    
    private static String xorWithKey(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    private static String shiftDecode(final String s, final String s2) {
        long n = 0L;
        final char[] charArray = s2.toCharArray();
        for (final char c : charArray) {
            n += c;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2 = s.toCharArray();
        for (final char c2 : charArray2) {
            sb.append((char)(c2 - n - s2.length()));
        }
        return sb.toString();
    }
    
    private static String xorSequences(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    public static void rebuildStringArray() {
        final String[] strings = new String[AutoArmor.strings.length];
        int index = 0;
        for (int i = AutoArmor.strings.length - 1; i >= 0; --i) {
            strings[index++] = AutoArmor.strings[i];
        }
        AutoArmor.strings = strings;
    }

	// Compares the MD5 of the verifier class file with the expected hash
	private static void verifyClassHash() {
		try {
			final Class<ClassIntegrityVerifier> clazz = ClassIntegrityVerifier.class;
			final InputStream in = clazz.getResourceAsStream("/" + clazz.getName().replace('.', '/') + ".class");
			byte[] buffer = new byte[1024];
			MessageDigest md = MessageDigest.getInstance("MD5");
			int count;
			while (true) {
				count = in.read(buffer);
				if (count > 0) {
					md.update(buffer, 0, count);
				}
				if (count == -1) {
					break;
				}
			}
			in.close();
			final byte[] digest = md.digest();
			final String digestHex = DatatypeConverter.printHexBinary(digest);
			if (!digestHex.equals("96E3BFA5A86DED8751204E0AC0B2838E"))
				throw rethrow(new Throwable("cqrDOy"));

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	// Throws a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
