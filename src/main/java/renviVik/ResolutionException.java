package renviVik;

public class ResolutionException extends Exception {

   public ResolutionException(String message) {
      super(message);
   }

   public ResolutionException(String message, Exception cause) {
      super(message, cause);
   }
}
