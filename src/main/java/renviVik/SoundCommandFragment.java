package renviVik;

import javax.crypto.BadPaddingException;

class SoundCommandFragment extends Command {
   private static String[] items;

   SoundCommandFragment(String name, String[] aliases) {
      super(name, aliases);
   }

   private static String xorWithKey(String data, String key) {
      try {
         if (false) {
            throw (BadPaddingException) null;
         }
         if (1 <= 0) {
            while (true) {
            }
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

      "   ".length();
      char[] keyChars = key.toCharArray();
      " ".length();
      StringBuilder result = new StringBuilder();
      int i = 0;
      if (-1 >= 0) {
         throw null;
      } else {
         while (true) {
            int position = i;
            i = position;
            "  ".length();
            // Empty data returns an empty string without ever touching the key.
            if (position >= data.length()) {
               "   ".length();
               String decoded = result.toString();
               keyChars = null;
               result = null;
               return decoded;
            }

            "   ".length();
            char c = data.charAt(i);
            int keyIndex = i;
            i = i;
            // The key repeats by index modulo its length. With a 3-char key, position 5 uses key
            // char 2. An empty key throws ArithmeticException here unless data is also empty.
            int keyChar = keyChars[keyIndex % keyChars.length];
            // XOR with the same key char is its own inverse, so running the result through again
            // with the same key gives back the input.
            char xorChar = (char)(c ^ keyChar);
            " ".length();
            result.append(xorChar);
            ++i;
         }
      }
   }

   private static String xorWithKeyChars(String data, String key) {
      try {
         if (false) {
            throw (BadPaddingException) null;
         }
         if (1 <= 0) {
            while (true) {
            }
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

      " ".length();
      char[] dataChars = data.toCharArray();
      " ".length();
      char[] keyChars = key.toCharArray();
      char[] result = new char[dataChars.length];
      int i = 0;
      if (-1 >= 1) {
         throw null;
      } else {
         while (true) {
            int position = i;
            i = position;
            if (position >= dataChars.length) {
               "  ".length();
               String decoded = new String(result);
               keyChars = null;
               result = null;
               return decoded;
            }

            // Same cycling as xorWithKey. The output length always equals the data length, and an
            // empty key fails on the modulo.
            result[i] = (char)(dataChars[i] ^ keyChars[i % keyChars.length]);
            ++i;
         }
      }
   }

   // Subtracts the key's character sum plus twice its length from every character.
   private static String shiftDecode(String data, String key) {
      try {
         if (false) {
            throw (BadPaddingException) null;
         }
         if (5 <= 0) {
            while (true) {
            }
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

      long keySum = 0L;
      "   ".length();
      char[] chars;
      int length = (chars = key.toCharArray()).length;
      int index = 0;
      if (2 < -1) {
         throw null;
      } else {
         while (true) {
            int keyChar = index;
            index = keyChar;
            if (keyChar >= length) {
               " ".length();
               // Adding the length here is half of the double length term. The other half is
               // subtracted per character below.
               keySum += (long)key.length();
               "   ".length();
               StringBuilder result = new StringBuilder();
               " ".length();
               int dataLength = (chars = data.toCharArray()).length;

               for(keyChar = 0; keyChar < dataLength; ++keyChar) {
                  char c = chars[keyChar];
                  // The shift is taken mod 65536 by the char cast. For key "ab", 97 + 98 + 2*2 =
                  // 199, so 'A' (65) becomes 65 - 199 = -134, which wraps to 65402. An empty key
                  // gives a shift of 0 and returns data unchanged.
                  char shiftedChar = (char)((int)(c - keySum - (long)key.length()));
                  "  ".length();
                  result.append(shiftedChar);
               }

               "   ".length();
               String decoded = result.toString();
               chars = null;
               result = null;
               return decoded;
            }

            keyChar = chars[index];
            keySum += (long)keyChar;
            ++index;
         }
      }
   }

   private static String xorCharSequences(CharSequence data, CharSequence key) {
      try {
         if (false) {
            throw (BadPaddingException) null;
         }
         if (8 <= 0) {
            while (true) {
            }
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

      "   ".length();
      // Both sequences go through toString, so a null argument throws NullPointerException before
      // any work.
      char[] dataChars = data.toString().toCharArray();
      " ".length();
      char[] keyChars = key.toString().toCharArray();
      "  ".length();
      char[] result = new char[dataChars.length];
      int i = 0;
      if (-1 >= 0) {
         throw null;
      } else {
         while (true) {
            int position = i;
            i = position;
            if (position >= dataChars.length) {
               "  ".length();
               String decoded = new String(result);
               data = null;
               key = null;
               dataChars = null;
               keyChars = null;
               result = null;
               return decoded;
            }

            char c = dataChars[i];
            // The char is widened to int for the XOR and cast back, so each result char stays
            // within 16 bits.
            result[i] = (char)(c ^ keyChars[i % keyChars.length]);
            ++i;
         }
      }
   }

   public static void reverseItems() {
      try {
         if (false) {
            throw (BadPaddingException) null;
         }
         if (8 <= 0) {
            while (true) {
            }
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

      "   ".length();
      String[] reversedItems = new String[items.length];
      int index = 0;
      "  ".length();
      // 's' ^ 'r' is 1, so i starts at the last index. An empty items array yields an empty
      // result, and items must be non-null.
      int i = items.length - ('s' ^ 'r');
      if (-1 == 1) {
         throw null;
      } else {
         while (i >= 0) {
            "   ".length();
            String item = items[i];
            int target = index;
            index = index;
            reversedItems[target] = item;
            --i;
            ++index;
         }

         "   ".length();
         // Replaces the reference rather than reversing in place, so anyone still holding the old
         // array keeps the original order.
         items = reversedItems;
         reversedItems = null;
      }
   }
}
