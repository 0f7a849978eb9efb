/*
 * An integer setting for the upper bound of a LegitAura range: a new value below the current
 * minimum is raised to that minimum, then both bounds go to LegitAura.applyRange.
 */
package renviVik;

class LegitAura$1 extends IntegerValue {
   final LegitAura legitAura;

   LegitAura$1(LegitAura legitAura, String name, int initial, int min, int max) {
      super(name, initial, min, max);
      this.legitAura = legitAura;
   }

   @Override
   protected void onChanged(Object oldValue, Object newValue) {
      int currentMin = LegitAura.getMinValue(this.legitAura).get();
      // the maximum may not drop below the current minimum
      if (currentMin > Integer.parseInt(String.valueOf(newValue))) {
         this.set(currentMin);
      }

      // Both values are read after any clamp, so applyRange gets the final pair.
      int min = LegitAura.getMinValue(this.legitAura).get();
      int max = LegitAura.getMaxValue(this.legitAura).get();
      LegitAura.applyRange(this.legitAura, min, max);
   }
}
