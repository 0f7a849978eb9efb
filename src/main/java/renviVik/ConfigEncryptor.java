/*
 * Rewrites a text file line by line and writes the result to a second file, optionally encrypted.
 * Lines first lose some fixed substrings and every %...% token. Depending on four flags, selected
 * keys are then renamed to unique random numbers, random filler entries are added around certain
 * lines and between characters, and the text is encrypted with a key derived once at class load.
 * All literal text, the excluded keys and the crypto parameters come from a 69-slot string table
 * that the static initializer builds in a fixed order: checksum check, decode from the class's
 * source file name, reversal, then extraction of the one-time values. decrypt undoes encrypt using
 * the same shared key.
 */
package renviVik;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * All state is static, so the string table, key and excluded keys are built once when the class
 * initializes and are shared by every caller.
 */
@SideOnly(Side.CLIENT)
public class ConfigEncryptor
{
	/**
	 * Set from slot 54 during class initialization, after which that slot is cleared.
	 */
	public static final String marker;
	
	/**
	 * Derived in the static initializer and used by both encrypt and decrypt. It stays null if the
	 * digest or charset lookup failed there.
	 */
	private static SecretKeySpec secretKey;
	
	private static final List<String> excludedKeys;
	
	private static String[] string;
	/**
	 * Raw parts split from the source file name. decryptStringTable reads them in pairs and sets
	 * each one to null after use.
	 */
	private static String[] array;
	
	/**
	 * The whole result is assembled in memory before dest is opened, so a failure while reading
	 * leaves dest untouched. The flags are independent; with all four false, only the fixed
	 * substrings, skipped lines and %...% tokens change the text.
	 */
	public static void obfuscateFile(final File source, final File dest, final boolean renameKeys, final boolean encryptOutput, final boolean randomizeStructure, final boolean randomizeAppearance) throws Exception
	{
		final Random random = new Random();
		final BufferedReader reader = new BufferedReader(new FileReader(source));
		
		final StringBuilder prolog = new StringBuilder();
		
		// Random replacement values for renamed keys
		final HashMap<String, String> keys = new HashMap<>();
		
		String line;
		
		try
		{
		while ((line = reader.readLine()) != null)
		{
			// Both substrings are removed before any prefix test, so the later startsWith checks
			// see the line without them.
			line = line.replace(string[0], "").replace(string[1], "");
			
			// Matching lines are dropped completely, including their line ending.
			if (line.startsWith(string[2]))
				continue;
			
			// Strip %...% tokens
			StringBuilder token = new StringBuilder();
			boolean isParsing = false;
			final String original = line;
			
			// Scanning the unmodified copy keeps the loop stable while line shrinks. For example,
			// "a%x%b" builds the token "%x%", and removing it gives "ab". A lone '%' with no
			// closing partner is left in place, and replace removes every copy of a token, not
			// only the one just found.
			for (int i = 0; i < original.length(); i++)
			{
				final char character = original.charAt(i);
				
				if (isParsing)
					token.append(character);
				
				if (character == '%')
				{
					if (!isParsing)
					{
						token.append(character);
						isParsing = true;
					}
					else
					{
						isParsing = false;
						line = line.replace(token.toString(), "");
						token = new StringBuilder();
					}
				}
			}
			
			// This filler is written before the matching line.
			if (randomizeStructure && line.startsWith(string[3]))
			{
				prolog.append(string[4]).append(random.nextInt()).append(string[5]).append(ModuleCategory.values()[random.nextInt(ModuleCategory.values().length)].getDisplayName()).append(string[6]);
				
				// nextInt(3) + 1 gives 1, 2 or 3 entries.
				final int count = random.nextInt(3) + 1;
				
				for (int i = 0; i < count; i++)
				{
					prolog.append(string[7]).append(random.nextLong()).append(random.nextLong()).append(string[8]);
					
					// Each of the four shapes has a one-in-four chance. Case 0 adds nothing
					// between the entry's opening and closing parts.
					switch (random.nextInt(0x4))
					{
						case 0:
						default:
							break;
						
						case 0x1:
							prolog.append(string[9]).append(random.nextLong()).append(string[10]);
							break;
						
						case 0x2:
							prolog.append(string[11]).append(random.nextLong()).append(random.nextInt()).append(random.nextLong()).append(random.nextBoolean()).append(string[12]);
							break;
						
						case 0x3:
							prolog.append(string[13]).append(random.nextLong()).append(random.nextInt()).append(random.nextLong()).append(random.nextBoolean()).append(string[14]);
							break;
					}
					
					prolog.append(string[15]);
					
					if (random.nextBoolean())
						prolog.append(string[16]);
				}
				
				prolog.append(string[17]);
			}
			
			prolog.append(line);
			prolog.append(string[18]);
			
			// Random keyValue
			if (renameKeys && line.startsWith(string[19]))
			{
				// split treats string[20] as a regular expression. A matching line without that
				// separator throws ArrayIndexOutOfBoundsException.
				final String key = line.split(string[20])[1];
				String randomValue = null;
				
				// The loop redraws until the number differs from every value already assigned, so
				// two keys never share a replacement.
				while (randomValue == null || keys.containsValue(randomValue))
					randomValue = String.valueOf(random.nextLong());
				
				// If the same key is seen again, its earlier random value is replaced.
				keys.put(key, randomValue);
			}
			
			// Unlike the block above, this filler is appended after the matching line.
			if (randomizeStructure && line.startsWith(string[21]))
			{
				final int count = random.nextInt(3) + 1;
				
				for (int i = 0; i < count; i++)
				{
					prolog.append(string[22]).append(random.nextLong()).append(random.nextLong()).append(string[23]);
					switch (random.nextInt(0x4))
					{
						case 0:
						default:
							break;
						
						case 1:
							prolog.append(string[24]).append(random.nextLong()).append(string[25]);
							
							break;
						
						case 2:
							prolog.append(string[26]).append(random.nextLong()).append(random.nextInt()).append(random.nextLong()).append(random.nextBoolean()).append(string[27]);
							break;
						
						case 3:
							prolog.append(string[28]).append(random.nextLong()).append(random.nextInt()).append(random.nextLong()).append(random.nextBoolean()).append(string[29]);
							break;
					}
					prolog.append(string[30]);
				}
			}
		}
		
		}
		finally
		{
			// Closing in finally releases the file even when a line fails to parse.
			reader.close();
		}
		String processedFile = prolog.toString();
		
		// Set random keys
		if (renameKeys)
		{
			// Each renamed key is replaced under five different prefixes across the whole
			// assembled text, so references anywhere in the file follow the new name.
			for (final String key : keys.keySet())
			{
				if (!excludedKeys.contains(key))
				{
					final String value = keys.get(key);
					
					processedFile = processedFile
							.replace(string[31] + key, string[32] + value)
							.replace(string[33] + key, string[34] + value)
							.replace(string[35] + key, string[36] + value)
							.replace(string[37] + key, string[38] + value)
							.replace(string[39] + key, string[40] + value);
				}
			}
		}
		
		// Filler is added after every character. With randomizeStructure on, a 10-character text
		// gets 10 extra random segments.
		final char[] chars = processedFile.toCharArray();
		
		final StringBuilder build = new StringBuilder();
		
		for (final char c : chars)
		{
			build.append(c);
			
			if (randomizeStructure)
				build.append(string[41]).append(String.valueOf(random.nextLong())).append(string[42]);
			
			if (randomizeAppearance)
				build.append(string[43]).append(string[44]).append(string[45]).append(string[46]).append(string[47]).append(string[48]).append(string[49]);
		}
		
		// This closing string is added once, after the last character.
		if (randomizeAppearance)
			build.append(string[50]);
		
		final FileWriter writer = new FileWriter(dest);
		
		// Encrypted output is the prefix string[51] followed by the Base64 text.
		if (encryptOutput)
		{
			writer.write(string[51]);
			writer.write(encrypt(build.toString()));
		}
		else
			writer.write(build.toString());
		
		writer.flush();
		writer.close();
	}
	
	/**
	 * Encodes the text as UTF-8 and encrypts it in one doFinal call with the shared key.
	 */
	private static String encrypt(final String rawData) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException
	{
		final Cipher cipher = Cipher.getInstance(string[52]);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		// The MIME encoder breaks its output into 76-character lines. The MIME decoder in decrypt
		// skips those line breaks.
		final Base64.Encoder b64 = Base64.getMimeEncoder();
		return b64.encodeToString(cipher.doFinal(rawData.getBytes(StandardCharsets.UTF_8)));
	}
	
	/**
	 * Reverses encrypt: decodes the Base64 text, decrypts it with the same key and reads the bytes
	 * as UTF-8.
	 */
	public static String decrypt(final String encryptedData) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException
	{
		final Base64.Decoder b64 = Base64.getMimeDecoder();
		final byte[] raw = b64.decode(encryptedData);
		final Cipher cipher = Cipher.getInstance(string[53]);
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
	}
	
	/**
	 * The order matters: the table must be decoded and reversed before any slot is read, and slots
	 * 54 to 68 are read exactly once and then cleared.
	 */
	static
	{
		// A checksum mismatch stops class initialization here, before any strings are decoded.
		verifyClassChecksum();
		
		try
		{
			if (false)
				throw (BadPaddingException) null;
			if (1 <= 0)
				while (true)
				{
				}
		}
		catch (final BadPaddingException e)
		{
			BadPaddingException pending = e;
			while (true)
				try
				{
					throw pending;
				}
				catch (final Throwable thrown)
				{
					try
					{
						throw thrown;
					}
					catch (final BadPaddingException caught)
					{
						pending = caught;
					}
				}
		}
		
		// The encoded string table is carried in the class's source file name
		array = new Exception().getStackTrace()[0].getFileName().split("\u205f");
		string = new String[69];
		decryptStringTable();
		// Reversal moves each slot k to 68 - k. For example, the value decoded into slot 14 ends
		// up in slot 54.
		rebuildStringTable();
		
		marker = string[54];
		string[54] = null;
		
		// Arrays.asList gives a fixed-size list, so excluded keys cannot be added later.
		excludedKeys = Arrays.asList(string[55], string[56], string[57], string[58], string[59], string[60], string[61], string[62], string[63], string[64]);
		
		for (int i = 55; i <= 64; i++)
			string[i] = null;
		
		/*
		 * Crypto
		 */
		try
		{
			final String digestName = string[65];
			string[65] = null;
			final MessageDigest sha = MessageDigest.getInstance(digestName);
			final String keyText = string[66];
			string[66] = null;
			final String charset = string[67];
			string[67] = null;
			// The key text is encoded in the named charset and hashed. copyOf then keeps the first
			// 16 bytes, or pads with zeros if the digest is shorter.
			byte[] key = keyText.getBytes(charset);
			key = sha.digest(key);
			key = Arrays.copyOf(key, 16);
			final String keyAlgorithm = string[68];
			string[68] = null;
			secretKey = new SecretKeySpec(key, keyAlgorithm);
		}
		catch (final NoSuchAlgorithmException | UnsupportedEncodingException e)
		{
			// The error is only printed, so initialization finishes with secretKey still null.
			e.printStackTrace();
		}
	}
	
	public ConfigEncryptor()
	{
		try
		{
			if (false)
				throw (BadPaddingException) null;
			if (5 <= 0)
				while (true)
				{
				}
		}
		catch (final BadPaddingException e)
		{
			BadPaddingException pending = e;
			while (true)
				try
				{
					throw pending;
				}
				catch (final Throwable thrown)
				{
					try
					{
						throw thrown;
					}
					catch (final BadPaddingException caught)
					{
						pending = caught;
					}
				}
		}
	}
	
	private static String xorWithKey(final String data, final String key)
	{
		final char[] keyChars = key.toCharArray();
		
		final StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < data.length(); i++)
			sb.append((char) (data.charAt(i) ^ keyChars[i % keyChars.length]));
		
		return sb.toString();
	}
	
	/**
	 * Gives the same result as xorWithKey, but fills a char array instead of a StringBuilder.
	 */
	private static String xorChars(final String data, final String key)
	{
		final char[] dataChars = data.toCharArray();
		
		final char[] keyChars = key.toCharArray();
		
		final char[] result = new char[dataChars.length];
		
		for (int i = 0; i < dataChars.length; i++)
			result[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
		
		return new String(result);
	}
	
	/**
	 * Shifts every character down by one fixed amount: the sum of the key characters plus the key
	 * length, and then the key length once more. For the key "ab", that is 97 + 98 + 2 + 2 = 199,
	 * so the character 300 becomes 101 ('e'). Results below zero wrap around in the 16-bit char
	 * cast.
	 */
	private static String subtractKeySum(final String data, final String key)
	{
		long sum = 0L;
		
		for (final char keyChar : key.toCharArray())
			sum += keyChar;
		
		sum += key.length();
		
		final StringBuilder sb = new StringBuilder();
		
		for (final char dataChar : data.toCharArray())
			sb.append((char) (int) (dataChar - sum - key.length()));
		
		return sb.toString();
	}
	
	/**
	 * Same XOR as xorChars, but accepts any CharSequence.
	 */
	private static String xorSequence(final CharSequence data, final CharSequence key)
	{
		final char[] dataChars = data.toString().toCharArray();
		
		final char[] keyChars = key.toString().toCharArray();
		
		final char[] result = new char[dataChars.length];
		
		for (int i = 0; i < dataChars.length; i++)
			result[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
		
		return new String(result);
	}
	
	/**
	 * Reversing is its own inverse, so a second call would restore the decode order and shift
	 * every index the rest of the class uses.
	 */
	public static void rebuildStringTable()
	{
		final String[] reversed = new String[string.length];
		int i = 0;
		
		for (int index = string.length - 1; index >= 0; index--)
			reversed[i++] = string[index];
		
		string = reversed;
	}
	
	// Decodes each pair of file name parts into the string table, last slot first
	private static void decryptStringTable()
	{
		// Slot 68 - k is decoded from parts 2k and 2k + 1. For example, slot 54 comes from parts
		// 28 and 29 and, after reversal, ends up in slot 14.
		string[68] = xorSequence(array[0], array[1]);
		array[0] = null;
		array[1] = null;
		string[67] = xorChars(array[2], array[3]);
		array[2] = null;
		array[3] = null;
		string[66] = subtractKeySum(array[4], array[5]);
		array[4] = null;
		array[5] = null;
		string[65] = subtractKeySum(array[6], array[7]);
		array[6] = null;
		array[7] = null;
		string[64] = xorWithKey(array[8], array[9]);
		array[8] = null;
		array[9] = null;
		string[63] = xorWithKey(array[10], array[11]);
		array[10] = null;
		array[11] = null;
		string[62] = xorWithKey(array[12], array[13]);
		array[12] = null;
		array[13] = null;
		string[61] = xorSequence(array[14], array[15]);
		array[14] = null;
		array[15] = null;
		string[60] = xorWithKey(array[16], array[17]);
		array[16] = null;
		array[17] = null;
		string[59] = subtractKeySum(array[18], array[19]);
		array[18] = null;
		array[19] = null;
		string[58] = xorChars(array[20], array[21]);
		array[20] = null;
		array[21] = null;
		string[57] = subtractKeySum(array[22], array[23]);
		array[22] = null;
		array[23] = null;
		string[56] = xorWithKey(array[24], array[25]);
		array[24] = null;
		array[25] = null;
		string[55] = subtractKeySum(array[26], array[27]);
		array[26] = null;
		array[27] = null;
		string[54] = xorChars(array[28], array[29]);
		array[28] = null;
		array[29] = null;
		string[53] = xorSequence(array[30], array[31]);
		array[30] = null;
		array[31] = null;
		string[52] = xorChars(array[32], array[33]);
		array[32] = null;
		array[33] = null;
		string[51] = xorChars(array[34], array[35]);
		array[34] = null;
		array[35] = null;
		string[50] = xorChars(array[36], array[37]);
		array[36] = null;
		array[37] = null;
		string[49] = subtractKeySum(array[38], array[39]);
		array[38] = null;
		array[39] = null;
		string[48] = xorWithKey(array[40], array[41]);
		array[40] = null;
		array[41] = null;
		string[47] = xorSequence(array[42], array[43]);
		array[42] = null;
		array[43] = null;
		string[46] = xorSequence(array[44], array[45]);
		array[44] = null;
		array[45] = null;
		string[45] = xorSequence(array[46], array[47]);
		array[46] = null;
		array[47] = null;
		string[44] = subtractKeySum(array[48], array[49]);
		array[48] = null;
		array[49] = null;
		string[43] = xorWithKey(array[50], array[51]);
		array[50] = null;
		array[51] = null;
		string[42] = subtractKeySum(array[52], array[53]);
		array[52] = null;
		array[53] = null;
		string[41] = xorSequence(array[54], array[55]);
		array[54] = null;
		array[55] = null;
		string[40] = xorWithKey(array[56], array[57]);
		array[56] = null;
		array[57] = null;
		string[39] = xorSequence(array[58], array[59]);
		array[58] = null;
		array[59] = null;
		string[38] = subtractKeySum(array[60], array[61]);
		array[60] = null;
		array[61] = null;
		string[37] = xorWithKey(array[62], array[63]);
		array[62] = null;
		array[63] = null;
		string[36] = xorWithKey(array[64], array[65]);
		array[64] = null;
		array[65] = null;
		string[35] = subtractKeySum(array[66], array[67]);
		array[66] = null;
		array[67] = null;
		string[34] = subtractKeySum(array[68], array[69]);
		array[68] = null;
		array[69] = null;
		string[33] = xorWithKey(array[70], array[71]);
		array[70] = null;
		array[71] = null;
		string[32] = xorSequence(array[72], array[73]);
		array[72] = null;
		array[73] = null;
		string[31] = subtractKeySum(array[74], array[75]);
		array[74] = null;
		array[75] = null;
		string[30] = xorSequence(array[76], array[77]);
		array[76] = null;
		array[77] = null;
		string[29] = xorWithKey(array[78], array[79]);
		array[78] = null;
		array[79] = null;
		string[28] = xorWithKey(array[80], array[81]);
		array[80] = null;
		array[81] = null;
		string[27] = xorSequence(array[82], array[83]);
		array[82] = null;
		array[83] = null;
		string[26] = xorChars(array[84], array[85]);
		array[84] = null;
		array[85] = null;
		string[25] = xorChars(array[86], array[87]);
		array[86] = null;
		array[87] = null;
		string[24] = xorChars(array[88], array[89]);
		array[88] = null;
		array[89] = null;
		string[23] = subtractKeySum(array[90], array[91]);
		array[90] = null;
		array[91] = null;
		string[22] = subtractKeySum(array[92], array[93]);
		array[92] = null;
		array[93] = null;
		string[21] = xorSequence(array[94], array[95]);
		array[94] = null;
		array[95] = null;
		string[20] = subtractKeySum(array[96], array[97]);
		array[96] = null;
		array[97] = null;
		string[19] = xorWithKey(array[98], array[99]);
		array[98] = null;
		array[99] = null;
		string[18] = xorWithKey(array[100], array[101]);
		array[100] = null;
		array[101] = null;
		string[17] = subtractKeySum(array[102], array[103]);
		array[102] = null;
		array[103] = null;
		string[16] = xorSequence(array[104], array[105]);
		array[104] = null;
		array[105] = null;
		string[15] = xorWithKey(array[106], array[107]);
		array[106] = null;
		array[107] = null;
		string[14] = xorSequence(array[108], array[109]);
		array[108] = null;
		array[109] = null;
		string[13] = xorSequence(array[110], array[111]);
		array[110] = null;
		array[111] = null;
		string[12] = xorSequence(array[112], array[113]);
		array[112] = null;
		array[113] = null;
		string[11] = subtractKeySum(array[114], array[115]);
		array[114] = null;
		array[115] = null;
		string[10] = xorChars(array[116], array[117]);
		array[116] = null;
		array[117] = null;
		string[9] = subtractKeySum(array[118], array[119]);
		array[118] = null;
		array[119] = null;
		string[8] = xorSequence(array[120], array[121]);
		array[120] = null;
		array[121] = null;
		string[7] = subtractKeySum(array[122], array[123]);
		array[122] = null;
		array[123] = null;
		string[6] = subtractKeySum(array[124], array[125]);
		array[124] = null;
		array[125] = null;
		string[5] = xorWithKey(array[126], array[127]);
		array[126] = null;
		array[127] = null;
		string[4] = xorSequence(array[128], array[129]);
		array[128] = null;
		array[129] = null;
		string[3] = subtractKeySum(array[130], array[131]);
		array[130] = null;
		array[131] = null;
		string[2] = xorChars(array[132], array[133]);
		array[132] = null;
		array[133] = null;
		string[1] = subtractKeySum(array[134], array[135]);
		array[134] = null;
		array[135] = null;
		string[0] = xorWithKey(array[136], array[137]);
		array[136] = null;
		array[137] = null;
	}
	
	/**
	 * Compares an MD5 digest of GuardedClass's compiled bytes with a fixed value. Any change to
	 * that class changes its bytes, so the expected value must change with it.
	 */
	private static void verifyClassChecksum()
	{
		try
		{
			try
			{
				// If the resource is missing, getResourceAsStream returns null. The read below
				// then throws an exception that is printed, and initialization continues.
				final InputStream is = GuardedClass.class.getResourceAsStream("/" + GuardedClass.class.getName().replace('.', '/') + ".class");
				final byte[] buffer = new byte[1024];
				final MessageDigest digester = MessageDigest.getInstance("MD5");
				
				int read;
				
				// Reads of zero bytes are skipped, and the loop ends only when read returns -1.
				do
				{
					read = is.read(buffer);
					
					if (read > 0)
						digester.update(buffer, 0, read);
				}
				while (read != -1);
				
				is.close();
				
				// A plain Throwable is not an Exception, so it skips the inner catch and reaches
				// the outer one.
				if (!DatatypeConverter.printHexBinary(digester.digest()).equals("83DB1B8B4F59BA8556EEDA1919B0A97F"))
					throw new Throwable("xZkIxsR");
			}
			catch (final Exception e)
			{
				e.printStackTrace();
				return;
			}
		}
		catch (final Throwable t)
		{
			// The mismatch escapes the static initializer and makes class initialization fail with
			// ExceptionInInitializerError.
			throw rethrow(t);
		}
	}
	
	/**
	 * Because of type erasure, T is not checked at runtime, so a checked Throwable can be thrown
	 * without being declared. The RuntimeException return type lets callers write throw
	 * rethrow(t), but the method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T
	{
		throw (T) t;
	}
	
}
