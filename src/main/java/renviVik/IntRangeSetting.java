package renviVik;

public class IntRangeSetting extends Setting3
{
   public int value;
   public final int min;
   public final int max;

   public IntRangeSetting(String name, int value) {
      super(name);
      this.value = value;
      this.min = 0;
      this.max = Integer.MAX_VALUE;
   }

   public IntRangeSetting(String name, int value, int min, int max) {
      super(name);
      this.value = value;
      this.min = min;
      this.max = max;
   }

   @Override
   public Integer getValue() {
      return value;
   }

   @Override
   public Integer get() {
      return value;
   }

   @Override
   protected void store(Object value) {
      this.value = (Integer) value;
   }
}
