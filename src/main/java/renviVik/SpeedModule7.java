package renviVik;

public class SpeedModule7 extends Module2 {
   private static String[] decodedStrings;
   private static String[] sourceFileParts;

   static {
      // The encoded parts are carried in this class's source file name.
      Exception exception = new Exception();
      StackTraceElement element = exception.getStackTrace()[0];
      String fileName = element.getFileName();
      sourceFileParts = fileName.split("\u205f");
      decodedStrings = new String[1];
      restoreFirstPart();
      reverseParts();
   }

   public SpeedModule7() {
      super(decodedStrings[0]);
   }

   @Override
   public void applySlowTimer() {
      MinecraftReflection.setJumpMovementFactor(0.023F);
      MinecraftReflection.setTimerFloat(0.3F);
   }

   @Override
   public void applyNormalTimer() {
      MinecraftReflection.setJumpMovementFactor(0.02F);
      MinecraftReflection.setTimerFloat(1.0F);
   }

   @Override
   public void reset() {
   }

   @Override
   public void updateMotion() {
      if(MovementUtil.isMoving()) {
         MinecraftReflection.setJumpMovementFactor(0.023F);
         MinecraftReflection.setTimerFloat(1.1F);
         double speedSquared = this.mc.field_71439_g.field_70159_w * this.mc.field_71439_g.field_70159_w
               + this.mc.field_71439_g.field_70179_y * this.mc.field_71439_g.field_70179_y;
         MovementUtil.setMotionSpeed((float)Math.sqrt(speedSquared));
         if(this.mc.field_71439_g.field_70122_E) {
            this.mc.field_71439_g.func_70664_aZ();
         }
      } else {
         this.mc.field_71439_g.field_70159_w = 0.0;
         this.mc.field_71439_g.field_70179_y = 0.0;
         MinecraftReflection.setJumpMovementFactor(0.02F);
         MinecraftReflection.setTimerFloat(1.0F);
      }
   }

   @Override
   public void onEvent(Event event) {
   }

   private static void restoreFirstPart() {
      String[] target = decodedStrings;
      String text = sourceFileParts[0];
      sourceFileParts[0] = null;
      String key = sourceFileParts[1];
      sourceFileParts[1] = null;
      target[0] = combineXor(text, key);
   }

   // XORs each character of the text with the repeating key.
   private static String combineXor(String text, String key) {
      char[] keyChars = key.toCharArray();
      StringBuilder builder = new StringBuilder();
      for(int i = 0; i < text.length(); ++i) {
         builder.append((char)(text.charAt(i) ^ keyChars[i % keyChars.length]));
      }

      return builder.toString();
   }

   // Reverses the order of the decoded strings.
   public static void reverseParts() {
      String[] reversed = new String[decodedStrings.length];
      int target = 0;
      for(int source = decodedStrings.length - 1; source >= 0; --source) {
         reversed[target] = decodedStrings[source];
         ++target;
      }

      decodedStrings = reversed;
   }
}
