/*
 * Advisor is a named value that implements Advisors.Qualified and shows itself in text as the word
 * Advisor followed by its name in single quotes.
 */
package renviVik;

import javax.crypto.BadPaddingException;

public class Advisor implements Advisors.Qualified {

   private final String name;

   public Advisor(String name) {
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

      // The name is kept exactly as passed, with no check; a null name is stored and later prints
      // as null.
      this.name = name;
   }

   @Override
   public String toString() {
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

      // For a name alpha this returns Advisor 'alpha'.
      return "Advisor \'" + this.name + "\'";
   }
}
