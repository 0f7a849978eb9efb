/*
 * A ModuleSettings choice that installs a new renderer on MenuScreen each time its value changes,
 * picked from the owner's mode value. The three mode names it matches are not literals. The static
 * initializer splits this class's source file name into six parts and decodes them in pairs, using
 * a different routine for each pair, into decryptedStrings. It then reverses that array.
 * onValueChanged lowercases the mode and matches it against the decoded slots through hash codes
 * and equals, then maps slots 0, 1 and 2 to HudRenderer2, HudRenderer and HudEditScreen.
 */
package renviVik;

import javax.crypto.BadPaddingException;

class ColorSettings$1 extends ModuleSettings {

   /**
    * The ClickGuiModule passed to the constructor; onValueChanged reads its mode setting through
    * ClickGuiModule.getModeValue.
    */
   final ClickGuiModule colorSettings;
   /**
    * Decoded mode names in slots 0 to 2, in their final order once reverseStrings has run;
    * onValueChanged compares the lowercased mode against each slot.
    */
   private static String[] decryptedStrings;
   /**
    * Pieces of the source file name; initStrings reads them as three text/key pairs at indexes 0
    * to 5 and sets each entry to null once it has been read.
    */
   private static String[] fileNameParts;


   static {
      try {
         if(false) {
            throw new BadPaddingException();
         }

         if(5 <= 0) {
            ;
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;
         while(true) {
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

      // The encoded strings and their keys are carried in the source file name.
      "   ".length();
      Exception exceptionInstance = new Exception();
      " ".length();
      // Frame 0 of an exception created here is this static initializer itself, so getFileName
      // gives the source file recorded for this class; if none was recorded it returns null, the
      // split below throws, and class initialization fails.
      StackTraceElement stackTraceElement = exceptionInstance.getStackTrace()[0];
      "  ".length();
      String fileName = stackTraceElement.getFileName();
      " ".length();
      // U+205F is the separator; fewer than six resulting parts make initStrings throw
      // ArrayIndexOutOfBoundsException.
      String[] splitFileName = fileName.split("\u205f");
      " ".length();
      fileNameParts = splitFileName;
      // One slot per decoded mode name; the slots stay null until initStrings fills them.
      String[] stringArray = new String[3];
      "  ".length();
      decryptedStrings = stringArray;
      " ".length();
      // initStrings must run first. It writes slot 2 from parts 0-1, slot 1 from parts 2-3 and
      // slot 0 from parts 4-5, and reverseStrings then flips the array so that slot k holds the
      // string decoded from parts 2k and 2k+1. Reversing first would only move nulls around.
      initStrings();
      " ".length();
      reverseStrings();
   }

   /**
    * The ModuleSettings constructor receives the name, the allowed values and the default first;
    * the owner is stored afterwards for onValueChanged.
    */
   ColorSettings$1(ClickGuiModule owner, String name, String[] values, String defaultValue) {
      super(name, values, defaultValue);
      try {
         if(false) {
            throw new BadPaddingException();
         }

         if(3 <= 0) {
            ;
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;
         while(true) {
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

      "   ".length();
      this.colorSettings = owner;
      "   ".length();
      ColorSettings$1 clearedSelf = null;
      ClickGuiModule clearedOwner = null;
      String clearedName = null;
      String[] clearedValues = null;
      String clearedDefault = null;
   }

   @Override
   protected void onValueChanged(Object oldValue, Object newValue) {
      try {
         if(false) {
            throw new BadPaddingException();
         }

         if(4 <= 0) {
            ;
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;
         while(true) {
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
      ClickGuiModule owner = this.colorSettings;
      "   ".length();
      // The mode comes from the owner's mode setting through ClickGuiModule.getModeValue, not from
      // the newValue argument.
      Object selected = ClickGuiModule.getModeValue(owner).getValue();
      "  ".length();
      // The value must be a String: any other type throws ClassCastException, and null throws
      // NullPointerException. Because of the lowercasing, only lowercase text in decryptedStrings
      // can ever match.
      String mode = ((String)selected).toLowerCase();
      // -1 means no match; it reaches the default branch below, so no renderer is set.
      int modeIndex = -1;
      "   ".length();
      // Each case label is the String.hashCode of the name in the slot it checks. The hash only
      // narrows the choice and equals confirms it, since different strings can share a hash.
      // Changing a decoded name means changing its label as well.
      switch(mode.hashCode()) {
      case -899450034: {
         " ".length();
         String expected = decryptedStrings[2];
         " ".length();
         if(mode.equals(expected)) {
            // 45 ^ 47 is 2 (101101 ^ 101111 = 000010), so slot 2 maps to index 2.
            modeIndex = 45 ^ 47;
         }
         break;
      }
      case -615955772: {
         " ".length();
         String expected = decryptedStrings[0];
         "  ".length();
         if(mode.equals(expected)) {
            modeIndex = 0;
            if(3 >= 4) {
               throw null;
            }
         }
         break;
      }
      case 3392903: {
         "  ".length();
         String expected = decryptedStrings[1];
         " ".length();
         if(mode.equals(expected)) {
            modeIndex = 1;
            if(-1 != -1) {
               throw null;
            }
         }
         break;
      }
      default:
         break;
      }

      // A new renderer instance is built on every matching change, so picking the same mode again
      // still creates another object for MenuScreen.setRenderer.
      switch(modeIndex) {
      case 0:
         "   ".length();
         HudRenderer2 hudRenderer2 = new HudRenderer2();
         "  ".length();
         MenuScreen.setRenderer(hudRenderer2);
         if(4 <= 3) {
            throw null;
         }
         break;
      case 1:
         "   ".length();
         HudRenderer hudRenderer = new HudRenderer();
         "  ".length();
         MenuScreen.setRenderer(hudRenderer);
         if(4 == 1) {
            throw null;
         }
         break;
      case 2:
         "  ".length();
         HudEditScreen hudEditScreen = new HudEditScreen();
         " ".length();
         MenuScreen.setRenderer(hudEditScreen);
         break;
      default:
         break;
      }

      ColorSettings$1 clearedSelf = null;
      Object clearedOldValue = null;
      Object clearedNewValue = null;
   }

   /**
    * Fills decryptedStrings from fileNameParts using a different decoder for each pair and clears
    * each part after reading it. It needs both arrays already set up by the static initializer,
    * and it writes the slots in the order 2, 1, 0, which reverseStrings later turns around.
    */
   private static void initStrings() {
      try {
         if(false) {
            throw new BadPaddingException();
         }

         if(2 <= 0) {
            ;
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;
         while(true) {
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

      " ".length();
      String[] target = decryptedStrings;
      " ".length();
      // The index is 1 - 1 = 0, so this is the encoded text for sumShiftDecode.
      String encoded = fileNameParts[" ".length() - " ".length()];
      "  ".length();
      fileNameParts[0] = null;
      "   ".length();
      // The index works out to 1: 2 ^ 1 ^ 2 ^ 35 = 34, 3 ^ 34 = 33, 6 ^ 3 = 5, and 33 >> 5 = 1.
      // That makes this the key paired with part 0.
      String key = fileNameParts[("   ".length() ^ ("  ".length() ^ 1 ^ "  ".length() ^ 35)) >> (6 ^ 3)];
      "  ".length();
      fileNameParts[1] = null;
      target[2] = sumShiftDecode(encoded, key);
      "  ".length();
      String[] targets = decryptedStrings;
      " ".length();
      // The index is 1 - 2 + (18 ^ 18 ^ 3) = -1 + 3 = 2, the encoded text for xorStrings; part 3
      // is its key.
      String part = fileNameParts[" ".length() - "  ".length() + (18 ^ 18 ^ "   ".length())];
      " ".length();
      fileNameParts[2] = null;
      " ".length();
      String partKey = fileNameParts[3];
      " ".length();
      fileNameParts[3] = null;
      "  ".length();
      targets[1] = xorStrings(part, partKey);
      "   ".length();
      targets = decryptedStrings;
      " ".length();
      // Parts 4 and 5 are the last pair, decoded by xorWithKey into slot 0.
      part = fileNameParts[4];
      " ".length();
      fileNameParts[4] = null;
      "   ".length();
      partKey = fileNameParts[5];
      " ".length();
      fileNameParts[5] = null;
      " ".length();
      targets[0] = xorWithKey(part, partKey);
   }

   /**
    * XORs each character with the key character at index % key length, cycling through the key.
    * For a 5-character input and a 2-character key, the key positions used are 0, 1, 0, 1, 0. The
    * output has the input's length, and an empty key throws ArithmeticException from the modulo.
    */
   private static String xorWithKey(String encoded, String keyText) {
      try {
         if(false) {
            throw new BadPaddingException();
         }

         if(6 <= 0) {
            ;
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;
         while(true) {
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

      " ".length();
      char[] key = keyText.toCharArray();
      " ".length();
      StringBuilder result = new StringBuilder();
      int index = 0;

      while(true) {
         " ".length();
         if(index >= encoded.length()) {
            break;
         }

         char decoded = (char)(encoded.charAt(index) ^ key[index % key.length]);
         "   ".length();
         result.append(decoded);
         ++index;
      }

      String text = result.toString();
      key = null;
      result = null;
      return text;
   }

   /**
    * Subtracts one fixed amount from every character: the sum of the key's char codes plus the key
    * length, and then the key length again. For a 2-character key with codes 97 and 98, the sum is
    * 197 + 2... rather 195 + 2 = 197, so each character drops by 199 and code 300 becomes 101.
    */
   private static String sumShiftDecode(String encoded, String keyText) {
      try {
         if(false) {
            throw new BadPaddingException();
         }

         if(6 <= 0) {
            ;
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;
         while(true) {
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

      long sum = 0L;
      " ".length();
      char[] chars;
      int length = (chars = keyText.toCharArray()).length;
      // 254 ^ 39 is 217 and 217 ^ 217 is 0, so the summing loop starts at the first key character.
      int index = 254 ^ 39 ^ 217;
      if(4 < 4) {
         return null;
      } else {
         while(index < length) {
            char keyChar = chars[index];
            sum += (long)keyChar;
            ++index;
         }

         "   ".length();
         sum += (long)keyText.length();
         "   ".length();
         StringBuilder sequence = new StringBuilder();
         "   ".length();
         length = (chars = encoded.toCharArray()).length;
         index = 0;
         if(-1 == 2) {
            return null;
         } else {
            while(index < length) {
               char encodedChar = chars[index];
               // The subtraction is done in long and the char cast keeps only the low 16 bits, so
               // a result below zero wraps around modulo 65536.
               char decoded = (char)(int)(encodedChar - sum - (long)keyText.length());
               "   ".length();
               sequence.append(decoded);
               ++index;
            }

            String text = sequence.toString();
            sequence = null;
            return text;
         }
      }
   }

   /**
    * Applies the same cyclic XOR as xorWithKey but accepts any CharSequence, converting both
    * arguments with toString and writing into a char array of the input's length; an empty key
    * also throws ArithmeticException.
    */
   private static String xorStrings(CharSequence encoded, CharSequence keyText) {
      try {
         if(false) {
            throw new BadPaddingException();
         }

         if(4 <= 0) {
            ;
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;
         while(true) {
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
      String encodedString = encoded.toString();
      " ".length();
      char[] encodedChars = encodedString.toCharArray();
      " ".length();
      String keyString = keyText.toString();
      "   ".length();
      char[] key = keyString.toCharArray();
      char[] decoded = new char[encodedChars.length];
      int index = 0;

      while(true) {
         if(index >= encodedChars.length) {
            break;
         }

         char current = encodedChars[index];
         decoded[index] = (char)(current ^ key[index % key.length]);
         ++index;
      }

      "  ".length();
      return new String(decoded);
   }

   /**
    * Swaps decryptedStrings for a new array with the same elements in reverse order. With three
    * slots, slot 2 moves to 0, slot 1 stays and slot 0 moves to 2. A second call would undo the
    * order that onValueChanged relies on.
    */
   public static void reverseStrings() {
      try {
         if(false) {
            throw new BadPaddingException();
         }

         if(4 <= 0) {
            ;
         }
      } catch (BadPaddingException e) {
         BadPaddingException pending = e;
         while(true) {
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

      "   ".length();
      String[] reversedStrings = new String[decryptedStrings.length];
      int i = 0;
      "  ".length();

      // 0x4F ^ 0x4E is 1, so j starts at the last index while i counts up from 0.
      for(int j = decryptedStrings.length - (0x4F ^ 0x4E); j >= 0; --j) {
         "  ".length();
         reversedStrings[i] = decryptedStrings[j];
         ++i;
         if(3 != 3) {
            return;
         }
      }

      " ".length();
      decryptedStrings = reversedStrings;
   }

}
