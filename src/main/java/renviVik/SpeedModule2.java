package renviVik;

public class SpeedModule2 extends Module2 {

   public SpeedModule2() {
      super(strings[0]);
   }

   @Override
   public void onUpdate() {
      if(this.mc.field_71439_g.func_70090_H()) {
         return;
      } else if(MovementUtil2.isMoving()) {
         if(this.mc.field_71439_g.field_70122_E) {
            this.mc.field_71439_g.func_70664_aZ();
         } else {
            float speed = (float)Math.sqrt(this.mc.field_71439_g.field_70159_w * this.mc.field_71439_g.field_70159_w + this.mc.field_71439_g.field_70179_y * this.mc.field_71439_g.field_70179_y);
            MovementUtil2.setSpeed(speed * 1.011F);
         }
      } else {
         this.mc.field_71439_g.field_70159_w = 0.0D;
         this.mc.field_71439_g.field_70179_y = 0.0D;
      }
   }

   @Override
   public void onDisable() {
   }

   @Override
   public void onPacket(Event event) {
   }

   private static String[] strings;
   private static String[] fileParts;

   static {
      // The encoded string and its key are stored in the class's source file name, separated by U+205F
      Exception exception = new Exception();
      StackTraceElement element = exception.getStackTrace()[0];
      String fileName = element.getFileName();
      fileParts = fileName.split("\u205f");
      strings = new String[1];
      initStrings();
      reverseStrings();
   }

   private static void initStrings() {
      String[] target = strings;
      String encoded = fileParts[0];
      fileParts[0] = null;
      String key = fileParts[1];
      fileParts[1] = null;
      target[0] = mix(encoded, key);
   }

   // XORs each character with the key, repeating the key as needed
   private static String mix(CharSequence input, CharSequence keySequence) {
      String inputString = input.toString();
      char[] chars = inputString.toCharArray();
      String keyString = keySequence.toString();
      char[] key = keyString.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         chars[i] ^= key[i % key.length];
      }

      return new String(chars);
   }

   public static void reverseStrings() {
      String[] reversed = new String[strings.length];
      int targetIndex = 0;
      int sourceIndex = strings.length - 1;

      while(sourceIndex >= 0) {
         reversed[targetIndex] = strings[sourceIndex];
         targetIndex++;
         --sourceIndex;
      }

      strings = reversed;
   }
}
