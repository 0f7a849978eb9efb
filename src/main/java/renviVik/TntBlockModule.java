package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Iterator;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;

@ModuleInfo(
   name = "TNTBlock",
   description = "Block with your sword if an tnt explode.",
   category = ModuleCategory.COMBAT
)
public class TntBlockModule extends Module2 {
   private static String[] decryptedNames;
   private static String[] nameParts;
   private final IntRangeSetting fuseSetting = new IntRangeSetting(decryptedNames[0], 10, 0, 20);
   private boolean triggered;

   static {
      verifyIntegrity();
      // the encoded name parts are carried in the source file name
      nameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
      decryptedNames = new String[2];
      initNames();
      reverseNames();
   }

   public TntBlockModule() {
      ClientMain.instance.configManager.register(new TntBlockCommand(this, decryptedNames[1], (String[])null));
   }

   @EventTarget
   public void onTick(SwitchMode event) {
      if (this.isEnabled() && mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemSword) {
         Iterator iterator = mc.field_71441_e.field_72996_f.iterator();

         while(true) {
            Entity entity;
            do {
               if (!iterator.hasNext()) {
                  this.releaseUseKey();
                  return;
               }

               entity = (Entity)iterator.next();
            } while(!(entity instanceof EntityTNTPrimed));

            if ((double)mc.field_71439_g.func_70032_d(entity) <= 9) {
               EntityTNTPrimed tntPrimed = (EntityTNTPrimed)entity;
               if (tntPrimed.field_70516_a <= (Integer)this.fuseSetting.getValue()) {
                  MinecraftReflection.setKeyBindState(mc.field_71474_y.field_74313_G, true);
                  this.triggered = true;
                  return;
               }
            }
         }
      } else {
         this.releaseUseKey();
      }
   }

   @Override
   public void onDisable() {
      this.releaseUseKey();
   }

   // Lets go of the use key that this module held down, unless the player holds it.
   private void releaseUseKey() {
      if (this.triggered && !GameSettings.func_100015_a(mc.field_71474_y.field_74313_G)) {
         MinecraftReflection.setKeyBindState(mc.field_71474_y.field_74313_G, false);
         this.triggered = false;
      }
   }

   private static void initNames() {
      String[] names = decryptedNames;
      String first = nameParts[0];
      nameParts[0] = null;
      String second = nameParts[1];
      nameParts[1] = null;
      names[1] = decodeSum(first, second);
      String third = nameParts[2];
      nameParts[2] = null;
      String fourth = nameParts[3];
      nameParts[3] = null;
      names[0] = decodeXor(third, fourth);
   }

   private static String decodeXor(String input, String key) {
      char[] inputArray = input.toCharArray();
      char[] keyArray = key.toCharArray();
      char[] result = new char[inputArray.length];

      for(int i = 0; i < inputArray.length; ++i) {
         result[i] = (char)(inputArray[i] ^ keyArray[i % keyArray.length]);
      }

      return new String(result);
   }

   private static String decodeSum(String input, String key) {
      long keySum = 0L;
      char[] chars = key.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         keySum += (long)chars[i];
      }

      keySum += (long)key.length();
      StringBuilder result = new StringBuilder();
      chars = input.toCharArray();
      length = chars.length;

      for(int i = 0; i < length; ++i) {
         char c = chars[i];
         result.append((char)((int)((long)c - keySum - (long)key.length())));
      }

      return result.toString();
   }

   public static void reverseNames() {
      String[] newArray = new String[decryptedNames.length];
      int j = 0;

      for(int i = decryptedNames.length - 1; i >= 0; --i) {
         newArray[j++] = decryptedNames[i];
      }

      decryptedNames = newArray;
   }

   // compares the MD5 of a client class file with a fixed hash and fails class loading on mismatch
   private static void verifyIntegrity() {
      try {
         InputStream in = VerifiedClass.class.getResourceAsStream("/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
         byte[] buffer = new byte[1024];
         MessageDigest digest = MessageDigest.getInstance("MD5");
         int read;
         do {
            read = in.read(buffer);
            if (read > 0) {
               digest.update(buffer, 0, read);
            }
         } while(read != -1);

         in.close();
         String hash = DatatypeConverter.printHexBinary(digest.digest());
         if (!hash.equals("027DD071E0240170B53E4E85ABC986BC")) {
            throw TntBlockModule.<RuntimeException>rethrow(new Throwable("sQri"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   // throws a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static class TntBlockCommand extends Command {
      private static String[] commandNames;
      private static String[] commandStrings;
      private final TntBlockModule module;

      static {
         // the encoded command strings are carried in the source file name
         String[] aa = new Exception().getStackTrace()[0].getFileName().split("\u205f");
         commandStrings = aa;
         commandNames = new String[6];
         initCommands();
         reverseCommandNames();
      }

      TntBlockCommand(TntBlockModule module, String name, String[] aliases) {
         super(name, aliases);
         this.module = module;
      }

      @Override
      public void execute(String[] args) {
         if (args.length > 1 && args[1].equalsIgnoreCase(commandNames[0])) {
            if (args.length > 2) {
               try {
                  int in = Integer.parseInt(args[2]);
                  this.module.fuseSetting.setValue(in);
                  this.runCommand("" + commandNames[1] + in + commandNames[2]);
                  this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(commandNames[3]), 1.0F));
                  return;
               } catch (NumberFormatException e) {
                  this.sendUsage();
                  return;
               }
            }

            this.sendMessage(commandNames[4]);
         } else {
            this.sendMessage(commandNames[5]);
         }

      }

      private static void initCommands() {
         commandNames[5] = xorDecrypt(commandStrings[0], commandStrings[1]);
         commandStrings[0] = null;
         commandStrings[1] = null;
         commandNames[4] = xorDecryptWithKey(commandStrings[2], commandStrings[3]);
         commandStrings[2] = null;
         commandStrings[3] = null;
         commandNames[3] = sumDecrypt(commandStrings[4], commandStrings[5]);
         commandStrings[4] = null;
         commandStrings[5] = null;
         commandNames[2] = sumDecrypt(commandStrings[6], commandStrings[7]);
         commandStrings[6] = null;
         commandStrings[7] = null;
         commandNames[1] = sumDecrypt(commandStrings[8], commandStrings[9]);
         commandStrings[8] = null;
         commandStrings[9] = null;
         commandNames[0] = xorCharSequences(commandStrings[10], commandStrings[11]);
         commandStrings[10] = null;
         commandStrings[11] = null;
      }

      private static String xorDecrypt(String input, String key) {
         char[] keyArray = key.toCharArray();
         StringBuilder result = new StringBuilder();

         for(int i = 0; i < input.length(); ++i) {
            char c = (char)(input.charAt(i) ^ keyArray[i % keyArray.length]);
            result.append(c);
         }

         return result.toString();
      }

      private static String xorDecryptWithKey(String input, String key) {
         char[] inputArray = input.toCharArray();
         char[] keyArray = key.toCharArray();

         for(int i = 0; i < inputArray.length; ++i) {
            inputArray[i] ^= keyArray[i % keyArray.length];
         }

         return new String(inputArray);
      }

      private static String sumDecrypt(String input, String key) {
         long keySum = 0L;
         char[] chars = key.toCharArray();
         int length = chars.length;

         int i;
         for(i = 0; i < length; ++i) {
            char c = chars[i];
            keySum += (long)c;
         }

         keySum += (long)key.length();
         StringBuilder result = new StringBuilder();
         chars = input.toCharArray();
         length = chars.length;

         for(i = 0; i < length; ++i) {
            char c = chars[i];
            result.append((char)((int)((long)c - keySum - (long)key.length())));
         }

         return result.toString();
      }

      public static void reverseCommandNames() {
         String[] newArray = new String[commandNames.length];
         int j = 0;

         for(int i = commandNames.length - 1; i >= 0; --i) {
            newArray[j++] = commandNames[i];
         }

         commandNames = newArray;
      }

      private static String xorCharSequences(CharSequence text, CharSequence key) {
         String input = text.toString();
         char[] textArray = input.toCharArray();
         String keyString = key.toString();
         char[] keyArray = keyString.toCharArray();

         for(int i = 0; i < textArray.length; ++i) {
            char temp = (char)(textArray[i] ^ keyArray[i % keyArray.length]);
            textArray[i] = temp;
         }

         return new String(textArray);
      }
   }
}
