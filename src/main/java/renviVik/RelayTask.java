/*
 * Handles a chat command that takes a target in args[1] and joins everything from args[2] on into
 * the message. The message is sent as a Packet2 through the LiquidChat module, but only when the
 * module is logged in and its socket is open. Each failure path prints a message from a static
 * table. The static block fills that table once by splitting the class's source file name into ten
 * pieces, combining them in pairs with one of three character transforms, then reversing the
 * table.
 */
package renviVik;

class RelayTask extends Command  {

	private static String[] strings;
	private static String[] fileParts;

	private final LiquidChatModule liquidChatModule;

   RelayTask(LiquidChatModule liquidChatModule, String name, String[] aliases) {
      super(name, aliases);
      this.liquidChatModule = liquidChatModule;
   }

   @Override
   public void execute(String[] args) {	  
      // At least three entries are needed, since args[1] and joinFrom(args, 2) are both read.
      if(args.length > 2) {
         if(liquidChatModule.isLoggedIn()) {
            if(LiquidChatModule.getSocket(liquidChatModule) != null && !LiquidChatModule.getSocket(liquidChatModule).isClosed()) {
               try {
                  liquidChatModule.sendPacket(new Packet2(args[1], StringDecoder.joinFrom(args, 2)));
               } catch (Exception e) {
                  e.printStackTrace();
                  // When field_71439_g is null, the error goes only to the printed stack trace.
                  if(this.mc.field_71439_g == null) {
                     return;
                  }

                  ChatLogger.log(strings[2] + e.getClass().getName() + strings[3] + e.getMessage());
               }

            } else {
               chat(strings[1]);
            }
         } else {
            chat(strings[0]);
         }
      } else {
         chatSyntax(strings[4]);
      }
   }

   	private static void initStrings() {
	
	  strings[ 4 ] = xorDecrypt( fileParts[ 0 ], fileParts[ 1 ] );
	  fileParts[ 0 ] = fileParts[ 1 ] = null;
	  strings[ 3 ] = xorDecrypt( fileParts[ 2 ], fileParts[ 3 ] );
	  fileParts[ 2 ] = fileParts[ 3 ] = null;
	  strings[ 2 ] = offsetDecrypt( fileParts[ 4 ], fileParts[ 5 ] );
	  fileParts[ 4 ] = fileParts[ 5 ] = null;
	  strings[ 1 ] = xorChars( fileParts[ 6 ], fileParts[ 7 ] );
	  fileParts[ 6 ] = fileParts[ 7 ] = null;
	  strings[ 0 ] = xorDecrypt( fileParts[ 8 ], fileParts[ 9 ] );
	  fileParts[ 8 ] = fileParts[ 9 ] = null;
	}
	
	private static String xorDecrypt ( String input, String key ) {
		
		char[] bc = key.toCharArray();
		StringBuilder chr = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			chr.append( (char) (input.charAt( i ) ^ bc[i % bc.length]) );
		}
		
		return chr.toString();
	}
	
	private static String offsetDecrypt ( String input, String key ) {
		
		long t = 0;
		
		for (char c: key.toCharArray()) {
			t += c;
		}
		
		t += key.length();
		StringBuilder chr = new StringBuilder();
		for ( char c: input.toCharArray() ) {
			// Each character is shifted down by the sum of the key's char codes plus twice the key
			// length; for key "ab" that is 97+98+2+2 = 199.
			chr.append( (char) ((c - t) - key.length()));
		}
		
		return chr.toString();
	}
	
	private static String xorChars ( CharSequence input, CharSequence key ) {
		
		char[] ca = input.toString().toCharArray();
		char[] cb = key.toString().toCharArray();
		char[] result = new char[ca.length];
		for (int i = 0; i < ca.length; i++) {
			result[i] = (char) (ca[i] ^ cb[i % cb.length]);
		}
		
		return new String(result);
	}
	
	public static void reverseStrings() {
		
		String[] tmpStrings = new String[strings.length];
		// Swaps the ends, so after the static block strings[4] holds what initStrings stored in
		// strings[0], and strings[0] holds what it stored in strings[4].
		for (int i = 0, j = strings.length - 1; j >= 0; i++, j--) {
			tmpStrings[i] = strings[j];
		}
		
		strings = tmpStrings;
	}

	static {
	  // the encrypted string parts are stored in the class's source file attribute
	  fileParts = new Exception().getStackTrace()[ 0 ].getFileName().split( "\u205f" );
	  strings = new String[ 5 ];
	  initStrings();
	  reverseStrings();
	}
}
