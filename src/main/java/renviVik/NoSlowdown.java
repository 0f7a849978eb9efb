package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

public class NoSlowdown extends Module {
	
	private static String[] names;
	private static String[] fileParts;

	static {
		// the encoded name and its key are carried in the source file name
		fileParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
		names = new String[1];
		initNames();
		reverseNames();
	}
	
	public NoSlowdown() {
		super(names[0x0000]);
	}
	
	@Override
	public void onTick() {
		if (Config.isEnabled())
			if (!mc.field_71439_g.func_70093_af()) {
				mc.field_71439_g.field_70726_aT = 0f;

				if (mc.field_71439_g.field_70122_E) {
					mc.field_71439_g.field_70181_x = 0.3425000011920929D;

					mc.field_71439_g.field_70159_w *= 1.5893000364303589D;
					mc.field_71439_g.field_70179_y *= 1.5893000364303589D;
				} else {
					mc.field_71439_g.field_70181_x = -0.19D;
				}

				
			}
	}
	
	@Override
	public void onDisable() {
		
	}
	
	@Override
	public void onEvent(Event event) {

	}
	
	private static void initNames() {
		final String keyTwo = fileParts[0x0000];
		final String keyOne = fileParts[0x0001];
		fileParts[0x0001] = null;
		fileParts[0x0000] = null;
		names[0x0000] = xorDecode(keyTwo, keyOne);
	}
	
	private static String xorDecode(final String string, final String key) {
		final char[] keyArray = key.toCharArray();
		final StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < string.length(); i++)
			stringBuilder.append((char) (string.charAt(i) ^ keyArray[i % keyArray.length]));
		return stringBuilder.toString();
	}
	
	public static void reverseNames() {
		final String[] array = new String[names.length];
		for (int i = 0, j = names.length - 1; j >= 0; i++, j--)
			array[i] = names[j];
		names = array;
	}
	
}
