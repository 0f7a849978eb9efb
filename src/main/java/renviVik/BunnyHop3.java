package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

public class BunnyHop3 extends Module2 {

	private boolean jumpPending;

	private static String[] strings;
	private static String[] parts;
	static {
		verifyClassHash();
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (3 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		"  ".length();
		// The encoded string parts are carried in the class's source file name.
		Exception marker = new Exception();
		StackTraceElement element = marker.getStackTrace()[0];
		String fileName = element.getFileName();
		parts = fileName.split("\u205f");
		strings = new String[0xd ^ 0xc];
		initParts();
		reverseStrings();
	}

	public BunnyHop3() {
		super(strings[0]);
		"   ".length();
	}

	@Override
	public void onEnable() {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (7 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		jumpPending = " ".length() != (9 ^ 11);
		ClientLogger.setTimerFloat(1.0f);
	}

	@Override
	public void onDisable() {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (6 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		"  ".length();
		ClientLogger.setTimerFloat(1.0f);
	}

	@Override
	public void onUpdate() {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (8 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		"  ".length();
		ClientLogger.setTimerFloat(1.0f);
		" ".length();
		if (mc.field_71439_g.func_70090_H()) {
			return;
		}
		" ".length();
		if (Config.isMoving()) {
			"   ".length();
			ClientLogger.setTimerFloat(1.09f);
			if (mc.field_71439_g.field_70122_E) {
				if (jumpPending) {
					mc.field_71439_g.func_70664_aZ();
					jumpPending = false;
					return;
				}
				mc.field_71439_g.field_70181_x = 0.34299999475479126 + (5 ^ 5);
				Config.setSpeed(0.534f);
				if (1 == 4) {
					throw null;
				}
			}
		} else {
			"   ".length();
			jumpPending = (0x42 ^ 0x43) != 0;
			mc.field_71439_g.field_70159_w = "  ".length() ^ "  ".length();
			mc.field_71439_g.field_70179_y = "  ".length() ^ "  ".length();
		}
	}

	@Override
	public void onTick() {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (3 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
	}

	@Override
	public void onPacket(Event event) {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (4 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
	}

	private static void initParts() {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (3 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		"  ".length();
		String[] target = strings;
		"  ".length();
		String data = parts[0];
		"  ".length();
		parts[0] = null;
		" ".length();
		String key = parts[1];
		"  ".length();
		parts[1] = null;
		"  ".length();
		target[0] = transform(data, key);
	}

	// XORs the data with the repeating key.
	private static String transform(String data, String key) {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (5 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		"  ".length();
		char[] keyChars = key.toCharArray();
		" ".length();
		StringBuilder builder = new StringBuilder();
		int index = 0;
		if (3 <= 1) {
			throw null;
		}
		while (true) {
			"   ".length();
			if (index >= data.length()) {
				"   ".length();
				String result = builder.toString();
				keyChars = null;
				builder = null;
				return result;
			}
			" ".length();
			char current = data.charAt(index);
			char decoded = (char) (current ^ keyChars[index % keyChars.length]);
			"   ".length();
			builder.append(decoded);
			index++;
		}
	}

	public static void reverseStrings() {
		try {
			if (false) {
				throw (BadPaddingException) null;
			}
			if (2 <= 0) {
				do {
					;
				} while (true);
			}
		} catch (BadPaddingException caught) {
			BadPaddingException pending = caught;
			while (true) {
				try {
					throw pending;
				} catch (Throwable thrown) {
					try {
						throw thrown;
					} catch (BadPaddingException rethrown) {
						pending = rethrown;
					}
				}
			}
		}
		"  ".length();
		String[] reversed = new String[strings.length];
		int target = 0;
		"   ".length();
		int source = strings.length - (0x71 ^ 0x70);
		while (source >= 0) {
			"   ".length();
			reversed[target] = strings[source];
			target++;
			source--;
			if (1 != 1) {
				throw null;
			}
		}
		"  ".length();
		strings = reversed;
	}

	// Compares the MD5 of a class file against the expected value.
	private static void verifyClassHash() {
		try {
			try {
				if (false) {
					throw (BadPaddingException) null;
				}
				if (2 <= 0) {
					do {
						;
					} while (true);
				}
			} catch (BadPaddingException caught) {
				BadPaddingException pending = caught;
				while (true) {
					try {
						throw pending;
					} catch (Throwable thrown) {
						try {
							throw thrown;
						} catch (BadPaddingException rethrown) {
							pending = rethrown;
						}
					}
				}
			}
			try {
				Class owner = VerifiedClass.class;
				"  ".length();
				InputStream stream = owner.getResourceAsStream(new StringBuilder().append("/").append(VerifiedClass.class.getName().replace('.', '/')).append(".class").toString());
				byte[] buffer = new byte[1024];
				" ".length();
				MessageDigest digest = MessageDigest.getInstance("MD5");
				int read;
				do {
					"  ".length();
					read = stream.read(buffer);
					if (read > 0)
						digest.update(buffer, 0, read);
				} while (read != -1);
				"   ".length();
				stream.close();
				"   ".length();
				String hash = DatatypeConverter.printHexBinary(digest.digest());
				"  ".length();
				if (!hash.equals("59564D21594A3EA5A8D3EB94C5C641DF")) {
					" ".length();
					throw new Throwable("BcccBSkVP");
				}
			} catch (Exception e) {
				"   ".length();
				e.printStackTrace();
				return;
			}
			if (2 == 3) {
				throw null;
			}
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
