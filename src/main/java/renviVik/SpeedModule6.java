package renviVik;

public class SpeedModule6 extends Module2 {
   private static String[] strings;
   private static String[] fileParts;

   static {
      // the encoded strings are built from the parts of the source file name
      String fileName = (new Exception()).getStackTrace()[0].getFileName();
      fileParts = fileName.split("\u205f");
      strings = new String[1];
      initStrings();
      reverseNames();
   }

   public SpeedModule6() {
      super(strings[0]);
   }

   @Override
   public void onMove() {
      if(this.mc.field_71439_g.field_70122_E && !this.mc.field_71439_g.field_71158_b.field_78901_c) {
         this.mc.field_71439_g.field_70181_x += 0.1D;
         this.mc.field_71439_g.field_70159_w *= 1.8D;
         this.mc.field_71439_g.field_70179_y *= 1.8D;
         double speed = Math.sqrt(Math.pow(this.mc.field_71439_g.field_70159_w, 2) + Math.pow(this.mc.field_71439_g.field_70179_y, 2));
         // cap the horizontal speed at 0.66
         if(speed > 0.66D) {
            this.mc.field_71439_g.field_70159_w = this.mc.field_71439_g.field_70159_w / speed * 0.66D;
            this.mc.field_71439_g.field_70179_y = this.mc.field_71439_g.field_70179_y / speed * 0.66D;
         }
      }

      double squared = this.mc.field_71439_g.field_70159_w * this.mc.field_71439_g.field_70159_w
            + this.mc.field_71439_g.field_70179_y * this.mc.field_71439_g.field_70179_y;
      float horizontalSpeed = (float)Math.sqrt(squared);
      Config.setSpeed(horizontalSpeed);
   }

   @Override
   public void onEnable() {
   }

   @Override
   public void onEvent(Event event) {
   }

   private static void initStrings() {
      String[] target = strings;
      String text = fileParts[0];
      fileParts[0] = null;
      String key = fileParts[1];
      fileParts[1] = null;
      target[0] = xor(text, key);
   }

   private static String xor(CharSequence text, CharSequence key) {
      char[] textChars = text.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] result = new char[textChars.length];

      for(int i = 0; i < textChars.length; ++i) {
         result[i] = (char)(textChars[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(result);
   }

   public static void reverseNames() {
      String[] reversed = new String[strings.length];
      int index = 0;

      for(int i = strings.length - 1; i >= 0; --i) {
         reversed[index++] = strings[i];
      }

      strings = reversed;
   }
}
