package renviVik;

class MethodInvocation2 {
   private final Event3 target;
   private final Object[] args;

   public MethodInvocation2(Event3 target, Object[] args) {
      this.target = target;
      this.args = args;
   }

   public Event3 getTarget() {
      return this.target;
   }

   public Object[] getArgs() {
      return this.args;
   }
}
