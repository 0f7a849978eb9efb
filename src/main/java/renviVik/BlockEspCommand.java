package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

class BlockEspCommand extends Command {
   final BlockEsp blockEsp;
   private static String[] strings;
   private static String[] encryptedParts;

   static {
      checkIntegrity();
      // The encrypted string parts are read from this class's source file name
      String fileName = new Exception().getStackTrace()[0].getFileName();
      encryptedParts = fileName.split("\u205f");
      strings = new String[26];
      initStrings();
      reverseStrings();
   }

   BlockEspCommand(BlockEsp blockEsp, String name, String[] aliases) {
      super(name, aliases);
      this.blockEsp = blockEsp;
   }

   @Override
   public void processCommand(String[] args) {
      if (args.length > 1) {
         if (args[1].equalsIgnoreCase(strings[0])) {
            if (args.length > 2) {
               int blockId;
               try {
                  blockId = Integer.parseInt(args[2]);
               }
               catch (NumberFormatException numberFormatException) {
                  // Not a number, look the block up by its name
                  Block block = Block.func_149684_b(args[2]);
                  blockId = Block.func_149682_b(block);
               }
               if (blockId != 0 && Block.func_149729_e(blockId) != null
                     && Block.func_149729_e(blockId) != Blocks.field_150350_a) {
                  BlockEsp.getBlockIdSetting(blockEsp).setValue(blockId);
                  sendMessage(strings[1] + Block.func_149729_e(blockId).func_149732_F() + strings[2]);
                  mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[3]), 1.0F));
               } else {
                  sendMessage(strings[4]);
               }
               return;
            }
            Integer currentId = BlockEsp.getBlockIdSetting(blockEsp).getValue();
            sendMessage(strings[5] + Block.func_149729_e(currentId).func_149732_F());
            sendError(strings[6]);
            return;
         }
         if (args[1].equalsIgnoreCase(strings[7])) {
            if (args.length > 2) {
               try {
                  int value = Integer.parseInt(args[2]);
                  BlockEsp.getNumberSetting(blockEsp).setValue(value);
                  sendMessage(strings[8] + value + strings[9]);
                  mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[10]), 1.0F));
               }
               catch (NumberFormatException numberFormatException) {
                  sendUsage();
               }
               return;
            }
            sendError(strings[11]);
            return;
         }
         if (args[1].equalsIgnoreCase(strings[12])) {
            if (args.length > 2) {
               if (args[2].equalsIgnoreCase(strings[13])) {
                  BlockEsp.getRainbowSetting(blockEsp).setValue(!BlockEsp.getRainbowSetting(blockEsp).getValue());
                  boolean enabled = BlockEsp.getRainbowSetting(blockEsp).getValue();
                  sendMessage(strings[14] + (enabled ? strings[15] : strings[16]) + strings[17]);
                  mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[18]), 1.0F));
                  return;
               }
               if (args.length > 4) {
                  try {
                     int red = Integer.parseInt(args[2]);
                     int green = Integer.parseInt(args[3]);
                     int blue = Integer.parseInt(args[4]);
                     if (red < 0 || green < 0 || blue < 0 || red > 255 || green > 255 || blue > 255) {
                        sendUsage();
                        return;
                     }
                     BlockEsp.getRedSetting(blockEsp).setValue(red);
                     BlockEsp.getGreenSetting(blockEsp).setValue(green);
                     BlockEsp.getBlueSetting(blockEsp).setValue(blue);
                     sendMessage(strings[19] + red + strings[20] + green + strings[21] + blue + strings[22]);
                     mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[23]), 1.0F));
                  }
                  catch (NumberFormatException numberFormatException) {
                     sendUsage();
                  }
                  return;
               }
            }
            sendError(strings[24]);
            return;
         }
      }
      sendError(strings[25]);
   }

   // Each entry is decoded from two consecutive encrypted parts, filled from the end
   private static void initStrings() {
      String part = encryptedParts[0];
      encryptedParts[0] = null;
      String key = encryptedParts[1];
      encryptedParts[1] = null;
      strings[25] = xorDecodeSeq(part, key);

      part = encryptedParts[2];
      encryptedParts[2] = null;
      key = encryptedParts[3];
      encryptedParts[3] = null;
      strings[24] = xorDecode(part, key);

      part = encryptedParts[4];
      encryptedParts[4] = null;
      key = encryptedParts[5];
      encryptedParts[5] = null;
      strings[23] = xorDecode(part, key);

      part = encryptedParts[6];
      encryptedParts[6] = null;
      key = encryptedParts[7];
      encryptedParts[7] = null;
      strings[22] = xorDecodeKeyed(part, key);

      part = encryptedParts[8];
      encryptedParts[8] = null;
      key = encryptedParts[9];
      encryptedParts[9] = null;
      strings[21] = shiftDecode(part, key);

      part = encryptedParts[10];
      encryptedParts[10] = null;
      key = encryptedParts[11];
      encryptedParts[11] = null;
      strings[20] = xorDecode(part, key);

      part = encryptedParts[12];
      encryptedParts[12] = null;
      key = encryptedParts[13];
      encryptedParts[13] = null;
      strings[19] = xorDecode(part, key);

      part = encryptedParts[14];
      encryptedParts[14] = null;
      key = encryptedParts[15];
      encryptedParts[15] = null;
      strings[18] = xorDecode(part, key);

      part = encryptedParts[16];
      encryptedParts[16] = null;
      key = encryptedParts[17];
      encryptedParts[17] = null;
      strings[17] = shiftDecode(part, key);

      part = encryptedParts[18];
      encryptedParts[18] = null;
      key = encryptedParts[19];
      encryptedParts[19] = null;
      strings[16] = xorDecodeSeq(part, key);

      part = encryptedParts[20];
      encryptedParts[20] = null;
      key = encryptedParts[21];
      encryptedParts[21] = null;
      strings[15] = shiftDecode(part, key);

      part = encryptedParts[22];
      encryptedParts[22] = null;
      key = encryptedParts[23];
      encryptedParts[23] = null;
      strings[14] = xorDecode(part, key);

      part = encryptedParts[24];
      encryptedParts[24] = null;
      key = encryptedParts[25];
      encryptedParts[25] = null;
      strings[13] = xorDecodeSeq(part, key);

      part = encryptedParts[26];
      encryptedParts[26] = null;
      key = encryptedParts[27];
      encryptedParts[27] = null;
      strings[12] = xorDecodeSeq(part, key);

      part = encryptedParts[28];
      encryptedParts[28] = null;
      key = encryptedParts[29];
      encryptedParts[29] = null;
      strings[11] = xorDecodeSeq(part, key);

      part = encryptedParts[30];
      encryptedParts[30] = null;
      key = encryptedParts[31];
      encryptedParts[31] = null;
      strings[10] = shiftDecode(part, key);

      part = encryptedParts[32];
      encryptedParts[32] = null;
      key = encryptedParts[33];
      encryptedParts[33] = null;
      strings[9] = xorDecodeKeyed(part, key);

      part = encryptedParts[34];
      encryptedParts[34] = null;
      key = encryptedParts[35];
      encryptedParts[35] = null;
      strings[8] = xorDecode(part, key);

      part = encryptedParts[36];
      encryptedParts[36] = null;
      key = encryptedParts[37];
      encryptedParts[37] = null;
      strings[7] = xorDecode(part, key);

      part = encryptedParts[38];
      encryptedParts[38] = null;
      key = encryptedParts[39];
      encryptedParts[39] = null;
      strings[6] = shiftDecode(part, key);

      part = encryptedParts[40];
      encryptedParts[40] = null;
      key = encryptedParts[41];
      encryptedParts[41] = null;
      strings[5] = xorDecode(part, key);

      part = encryptedParts[42];
      encryptedParts[42] = null;
      key = encryptedParts[43];
      encryptedParts[43] = null;
      strings[4] = xorDecodeSeq(part, key);

      part = encryptedParts[44];
      encryptedParts[44] = null;
      key = encryptedParts[45];
      encryptedParts[45] = null;
      strings[3] = xorDecode(part, key);

      part = encryptedParts[46];
      encryptedParts[46] = null;
      key = encryptedParts[47];
      encryptedParts[47] = null;
      strings[2] = xorDecode(part, key);

      part = encryptedParts[48];
      encryptedParts[48] = null;
      key = encryptedParts[49];
      encryptedParts[49] = null;
      strings[1] = xorDecodeKeyed(part, key);

      part = encryptedParts[50];
      encryptedParts[50] = null;
      key = encryptedParts[51];
      encryptedParts[51] = null;
      strings[0] = xorDecode(part, key);
   }

   private static String xorDecode(String input, String key) {
      char[] keyChars = key.toCharArray();
      StringBuilder stringBuilder = new StringBuilder();
      int n = 0;
      do {
         if (n >= input.length()) {
            return stringBuilder.toString();
         }
         char c = input.charAt(n);
         char c2 = keyChars[n % keyChars.length];
         stringBuilder.append((char)(c ^ c2));
         ++n;
      } while (true);
   }

   private static String xorDecodeKeyed(String input, String key) {
      char[] inputChars = input.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] result = new char[inputChars.length];
      int n = 0;
      do {
         if (n >= inputChars.length) {
            return new String(result);
         }
         result[n] = (char)(inputChars[n] ^ keyChars[n % keyChars.length]);
         ++n;
      } while (true);
   }

   // Subtracts the sum of the key's characters plus twice its length from every character
   private static String shiftDecode(String input, String key) {
      char[] keyChars = key.toCharArray();
      long shift = 0L;
      for (char c : keyChars) {
         shift += (long)c;
      }
      shift += (long)key.length();
      StringBuilder stringBuilder = new StringBuilder();
      char[] inputChars = input.toCharArray();
      for (char c : inputChars) {
         char c2 = (char)(c - shift - (long)key.length());
         stringBuilder.append(c2);
      }
      return stringBuilder.toString();
   }

   private static String xorDecodeSeq(CharSequence input, CharSequence key) {
      char[] inputChars = input.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] result = new char[inputChars.length];
      int n = 0;
      do {
         if (n >= inputChars.length) {
            return new String(result);
         }
         result[n] = (char)(inputChars[n] ^ keyChars[n % keyChars.length]);
         ++n;
      } while (true);
   }

   public static void reverseStrings() {
      String[] reversed = new String[strings.length];
      int n = 0;
      int n2 = strings.length - 1;
      while (n2 >= 0) {
         reversed[n++] = strings[n2];
         --n2;
      }
      strings = reversed;
   }

   private static void verifyClassHash() throws Throwable {
      String string = "/";
      Class clazz = BunnyHop3.class;
      String string2 = clazz.getName().replace('.', '/');
      InputStream inputStream = BunnyHop3.class.getResourceAsStream(string + string2 + ".class");
      byte[] buffer = new byte[1024];
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      int n;
      do {
         n = inputStream.read(buffer);
         if (n > 0) {
            messageDigest.update(buffer, 0, n);
         }
      } while (n != -1);
      inputStream.close();
      byte[] digest = messageDigest.digest();
      if (!DatatypeConverter.printHexBinary(digest).equals("1256C5017762CE0575AB57E29E487613")) {
         throw new Throwable("ghAQmsC");
      }
   }

   // Exceptions are only printed; a hash mismatch is rethrown unchecked
   private static void checkIntegrity() {
      try {
         BlockEspCommand.verifyClassHash();
      }
      catch (Exception exception) {
         exception.printStackTrace();
      }
      catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
