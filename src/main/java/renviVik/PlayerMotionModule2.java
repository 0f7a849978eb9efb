package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class PlayerMotionModule2 extends Module
{

	private static String[] decoded;
	private static String[] fileParts;

	public PlayerMotionModule2()
	{
		super(decoded[0]);
	}

	@Override
public void updateMotion()
    {
        if (Config.isEnabled())
        {
            IntegrityTargetC speedModule = (IntegrityTargetC)ModuleManager.findByClass(IntegrityTargetC.class);
            if(speedModule == null) return;
            ClientLogger.setTimerFloat((float)speedModule.groundSpeed.getValue());
            if (mc.field_71439_g.field_70122_E)
            {
                Config.setSpeed((float)speedModule.airSpeed.getValue());
                mc.field_71439_g.field_70181_x = (double)((float)speedModule.jumpMotionY.getValue());
            }
            else if ((boolean)speedModule.airBoost.getValue())
            {
            	Config.setSpeed((float)speedModule.airSpeed.getValue());
            }
            else
            {
            	// keep the current horizontal speed while airborne
            	float speed = (float)Math.sqrt(mc.field_71439_g.field_70159_w*mc.field_71439_g.field_70159_w+mc.field_71439_g.field_70179_y*mc.field_71439_g.field_70179_y);
            	Config.setSpeed(speed);
            }
        }
        else
        {
            mc.field_71439_g.field_70159_w = 0.0D;
            mc.field_71439_g.field_70179_y = 0.0D;
        }
    }

	@Override
	public void resetSpeed()
	{
		ClientLogger.setTimerFloat(1F);
		super.resetSpeed();
	}

	@Override
	public void onEnable()
	{
		
	}

	@Override
	public void onPacket(Event e)
	{
		
	}

	static
	{
		verifyClassHash();
		// the module name is XOR-encoded in the source file name
		Exception ex = new Exception();
		StackTraceElement elems = ex.getStackTrace()[0];
		String name = elems.getFileName();
		fileParts = name.split("\u205f");
		decoded = new String[1];
		decodeNames();
		reverseDecoded();
	}

	// throws if the bytes of HashedClass do not match the expected MD5
	private static void verifyClassHash()
	{
		try
		{
			try
			{
				Class cl = HashedClass.class;
				InputStream in = cl.getResourceAsStream("/" + HashedClass.class.getName().replace('.', '/') + ".class");
				byte[] buf = new byte[1024];
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				int i = 0;
				while (true)
				{
					i = in.read(buf);
					if (i > 0) md5.update(buf, 0, i);
					if (i == -1) break;
				}
				in.close();
				buf = md5.digest();
				String hash2 = DatatypeConverter.printHexBinary(buf);
				if (!(hash2.equals("F5ABACECBC08A034593A9808A9AB8B45")))
				{
					throw new Throwable("FupBK");
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	private static String xorDecode(final String x, final String y) {
        final char[] key = y.toCharArray();
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < x.length(); ++i) {
            builder.append((char)(x.charAt(i) ^ key[i % key.length]));
        }
        return builder.toString();
    }

	public static void reverseDecoded()
	{
		String[] reverseStrings = new String[decoded.length];
		for (int i = 0, j = decoded.length - 1; j >= 0; i++, j--)
		{
			reverseStrings[i] = decoded[j];
		}
		decoded = reverseStrings;
	}

	private static void decodeNames()
	{
		decoded[0] = xorDecode(fileParts[0], fileParts[1]);
		fileParts[0] = null;
		fileParts[1] = null;
	}
}
