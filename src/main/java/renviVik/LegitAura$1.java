package renviVik;

class LegitAura$1 extends IntegerValue {
   final LegitAura legitAura;

   LegitAura$1(LegitAura legitAura, String name, int initial, int min, int max) {
      super(name, initial, min, max);
      this.legitAura = legitAura;
   }

   @Override
   protected void onChanged(Object oldValue, Object newValue) {
      int i = (Integer) LegitAura.getMinValue(this.legitAura).get();
      // the maximum may not drop below the current minimum
      if (i > Integer.parseInt(String.valueOf(newValue))) {
         this.set(i);
      }

      int min = (Integer) LegitAura.getMinValue(this.legitAura).get();
      int max = (Integer) LegitAura.getMaxValue(this.legitAura).get();
      LegitAura.applyRange(this.legitAura, min, max);
   }
}
