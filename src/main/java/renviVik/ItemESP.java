package renviVik;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Iterator;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.ResourceLocation;

@ModuleInfo(name = "ItemESP",description = "Allows you to see items through walls.",category = ModuleCategory.RENDER)
public class ItemESP extends Module2 {
   private final GameValue red = new GameValue(strings[0], 0, 0, 255);
   private final GameValue green = new GameValue(strings[1], 255, 0, 255);
   private final GameValue blue = new GameValue(strings[2], 0, 0, 255);
   private final BooleanValue rainbow = new BooleanValue(strings[3], true);


   public ItemESP() {
      ClientMain.instance.configManager.register(new ColorCommand(this, strings[4], (String[])null));
   }

   @EventTarget
   public void onRender(RenderEvent event) {
      if(this.isEnabled()) {
         Color color = ((Boolean)this.rainbow.get()).booleanValue()?ColorUtils.rainbow():new Color(((Integer)this.red.get()).intValue(), ((Integer)this.green.get()).intValue(), ((Integer)this.blue.get()).intValue());
         Iterator iterator = mc.field_71441_e.field_72996_f.iterator();

         while(iterator.hasNext()) {
            Entity entity = (Entity)iterator.next();
            if(entity instanceof EntityItem) {
               RenderUtils2.drawEntityBox(entity, color);
            }
         }

      }
   }

   private static String[] strings;
   private static String[] keyParts;

   static {
      checkIntegrity();
      // the key material is taken from the class's source file name
      keyParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
      strings = new String[5];
      decryptStrings();
      reverseStrings();
   }

   private static void decryptStrings() {
      strings[4] = xorCipher(keyParts[0], keyParts[1]);
      keyParts[0] = null;
      keyParts[1] = null;
      strings[3] = xorDecrypt(keyParts[2], keyParts[3]);
      keyParts[2] = null;
      keyParts[3] = null;
      strings[2] = xorDecrypt(keyParts[4], keyParts[5]);
      keyParts[4] = null;
      keyParts[5] = null;
      strings[1] = xorCipher(keyParts[6], keyParts[7]);
      keyParts[6] = null;
      keyParts[7] = null;
      strings[0] = xorCipherSeq(keyParts[8], keyParts[9]);
      keyParts[8] = null;
      keyParts[9] = null;
   }

   private static String xorDecrypt(String input, String key) {
      char[] keyChars = key.toCharArray();
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < input.length(); ++i) {
         builder.append((char)(input.charAt(i) ^ keyChars[i % keyChars.length]));
      }

      return builder.toString();
   }

   private static String xorCipher(String input, String key) {
      char[] inputChars = input.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] result = new char[inputChars.length];

      for(int i = 0; i < inputChars.length; ++i) {
         result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(result);
   }

   private static String xorCipherSeq(CharSequence input, CharSequence key) {
      String inputString = input.toString();
      char[] inputChars = inputString.toCharArray();
      String keyString = key.toString();
      char[] keyChars = keyString.toCharArray();
      char[] result = new char[inputChars.length];

      for(int i = 0; i < inputChars.length; ++i) {
         result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(result);
   }

   public static void reverseStrings() {
      String[] reversed = new String[strings.length];
      int target = 0;

      for(int source = strings.length - 1; source >= 0; --source) {
         reversed[target++] = strings[source];
      }

      strings = reversed;
   }

   // fails class initialization when the hashed class file does not match
   private static void checkIntegrity() {
      try {
         try {
            InputStream stream = ScrollableList.class.getResourceAsStream("/" + ScrollableList.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int read;
            while(true) {
               read = stream.read(buffer);
               if(read > 0) {
                  digest.update(buffer, 0, read);
               }

               if(read == -1) {
                  stream.close();
                  break;
               }
            }

            byte[] hash = digest.digest();
            String hex = DatatypeConverter.printHexBinary(hash);
            if(!hex.equals("BF106D4B1365104C4B1220C5C6CEC214")) {
               throw new Throwable("CC");
            }
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static class ColorCommand extends Command {
      final ItemESP module;

      private static String[] strings;
      private static String[] keyParts;

      static {
         checkIntegrity();
         // the key material is taken from the class's source file name
         keyParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
         strings = new String[14];
         decryptStrings();
         reverseStrings();
      }

      ColorCommand(ItemESP module, String name, String[] aliases) {
         super(name, aliases);
         this.module = module;
      }

      @Override
      public void execute(String[] args) {
         if(args.length > 1 && args[1].equalsIgnoreCase(strings[0])) {
            if(args.length > 2) {
               if(args[2].equalsIgnoreCase(strings[1])) {
                  this.module.rainbow.set(Boolean.valueOf(!((Boolean)this.module.rainbow.get()).booleanValue()));
                  this.sendMessage(strings[2] + (((Boolean)this.module.rainbow.get()).booleanValue()?strings[3]:strings[4]) + strings[5]);
                  this.minecraft.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[6]), 1.0F));
                  return;
               }

               if(args.length > 4) {
                  try {
                     int red = Integer.parseInt(args[2]);
                     int green = Integer.parseInt(args[3]);
                     int blue = Integer.parseInt(args[4]);
                     if(red <= 255 && green <= 255 && blue <= 255) {
                        this.module.red.set(Integer.valueOf(red));
                        this.module.green.set(Integer.valueOf(green));
                        this.module.blue.set(Integer.valueOf(blue));
                        this.sendMessage(strings[7] + red + strings[8] + green + strings[9] + blue + strings[10]);
                        this.minecraft.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[11]), 1.0F));
                        return;
                     }
                  } catch (NumberFormatException e) {
                     this.showUsage();
                     return;
                  }

                  this.showUsage();
                  return;
               }
            }

            this.sendError(strings[12]);
            return;
         }

         this.sendError(strings[13]);
      }

      private static void decryptStrings() {
         strings[13] = xorCipher(keyParts[0], keyParts[1]);
         keyParts[0] = null;
         keyParts[1] = null;
         strings[12] = xorCipher(keyParts[2], keyParts[3]);
         keyParts[2] = null;
         keyParts[3] = null;
         strings[11] = xorCipherSeq(keyParts[4], keyParts[5]);
         keyParts[4] = null;
         keyParts[5] = null;
         strings[10] = xorCipher(keyParts[6], keyParts[7]);
         keyParts[6] = null;
         keyParts[7] = null;
         strings[9] = xorDecrypt(keyParts[8], keyParts[9]);
         keyParts[8] = null;
         keyParts[9] = null;
         strings[8] = xorCipherSeq(keyParts[10], keyParts[11]);
         keyParts[10] = null;
         keyParts[11] = null;
         strings[7] = shiftDecrypt(keyParts[12], keyParts[13]);
         keyParts[12] = null;
         keyParts[13] = null;
         strings[6] = xorCipherSeq(keyParts[14], keyParts[15]);
         keyParts[14] = null;
         keyParts[15] = null;
         strings[5] = xorCipher(keyParts[16], keyParts[17]);
         keyParts[16] = null;
         keyParts[17] = null;
         strings[4] = xorDecrypt(keyParts[18], keyParts[19]);
         keyParts[18] = null;
         keyParts[19] = null;
         strings[3] = shiftDecrypt(keyParts[20], keyParts[21]);
         keyParts[20] = null;
         keyParts[21] = null;
         strings[2] = xorCipher(keyParts[22], keyParts[23]);
         keyParts[22] = null;
         keyParts[23] = null;
         strings[1] = xorDecrypt(keyParts[24], keyParts[25]);
         keyParts[24] = null;
         keyParts[25] = null;
         strings[0] = shiftDecrypt(keyParts[26], keyParts[27]);
         keyParts[26] = null;
         keyParts[27] = null;
      }

      private static String xorDecrypt(String input, String key) {
         char[] keyChars = key.toCharArray();
         StringBuilder builder = new StringBuilder();

         for(int i = 0; i < input.length(); ++i) {
            builder.append((char)(input.charAt(i) ^ keyChars[i % keyChars.length]));
         }

         return builder.toString();
      }

      private static String xorCipher(String input, String key) {
         char[] inputChars = input.toCharArray();
         char[] keyChars = key.toCharArray();
         char[] result = new char[inputChars.length];

         for(int i = 0; i < inputChars.length; ++i) {
            result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
         }

         return new String(result);
      }

      // shifts every character back by the key's character sum plus twice its length
      private static String shiftDecrypt(String input, String key) {
         long offset = 0L;
         char[] keyChars = key.toCharArray();

         for(int i = 0; i < keyChars.length; ++i) {
            offset += (long)keyChars[i];
         }

         offset += (long)key.length();
         StringBuilder builder = new StringBuilder();
         char[] inputChars = input.toCharArray();

         for(int i = 0; i < inputChars.length; ++i) {
            builder.append((char)(int)(inputChars[i] - offset - key.length()));
         }

         return builder.toString();
      }

      private static String xorCipherSeq(CharSequence input, CharSequence key) {
         String inputString = input.toString();
         char[] inputChars = inputString.toCharArray();
         String keyString = key.toString();
         char[] keyChars = keyString.toCharArray();
         char[] result = new char[inputChars.length];

         for(int i = 0; i < inputChars.length; ++i) {
            result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
         }

         return new String(result);
      }

      public static void reverseStrings() {
         String[] reversed = new String[strings.length];
         int target = 0;

         for(int source = strings.length - 1; source >= 0; --source) {
            reversed[target++] = strings[source];
         }

         strings = reversed;
      }

      // fails class initialization when the hashed class file does not match
      private static void checkIntegrity() {
         try {
            try {
               InputStream stream = GuardedClass.class.getResourceAsStream("/" + GuardedClass.class.getName().replace('.', '/') + ".class");
               byte[] buffer = new byte[1024];
               MessageDigest digest = MessageDigest.getInstance("MD5");

               int read;
               while(true) {
                  read = stream.read(buffer);
                  if(read > 0) {
                     digest.update(buffer, 0, read);
                  }

                  if(read == -1) {
                     stream.close();
                     break;
                  }
               }

               byte[] hash = digest.digest();
               String hex = DatatypeConverter.printHexBinary(hash);
               if(!hex.equals("54B3D00B75A261C81D25F67832F75DE5")) {
                  throw new Throwable("Lg");
               }
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      // rethrows a checked throwable without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
