package renviVik;

public class WrappedRuntimeException extends RuntimeException {
   public WrappedRuntimeException(String message) {
      super(message);
   }

   public WrappedRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }
}
