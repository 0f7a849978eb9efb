package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class BunnyHop extends Module2 {
  private static String[] names;
  private static String[] parts;

  public BunnyHop() {
    super(names[0]);
  }

  @Override
  public void onTick() {
    if (MovementUtil2.isMoving())
      if (!this.mc.field_71439_g.field_71158_b.field_78901_c) {
        if (this.mc.field_71439_g.field_70122_E) {
          MovementUtil2.setSpeed(1.1F);
          this.mc.field_71439_g.field_70181_x = 0.15D;
        } else {
          // keep the current horizontal speed while airborne
          float speed = (float) Math.sqrt(this.mc.field_71439_g.field_70159_w * this.mc.field_71439_g.field_70159_w + this.mc.field_71439_g.field_70179_y * this.mc.field_71439_g.field_70179_y);
          MovementUtil2.setSpeed(speed);
        } 
      }  
  }

  @Override
  public void onEnable() {}

  @Override
  public void onPacket(Event event) {}

  private static void decodeNames() {
    String text = parts[0];
    parts[0] = null;
    String key = parts[1];
    parts[1] = null;
    names[0] = decode(text, key);
  }

  // Shifts every character of the text back by an offset derived from the key.
  private static String decode(String text, String key) {
    long sum = 0L;
    char[] arr = key.toCharArray();
    for (int i = 0; i < arr.length; i++) {
      sum += arr[i];
    } 
    sum += key.length();
    StringBuilder builder = new StringBuilder();
    char[] arr1 = text.toCharArray();
    for (int j = 0; j < arr1.length; j++) {
      builder.append((char) (arr1[j] - sum - key.length()));
    } 
    return builder.toString();
  }

  public static void reverseNames() {
    String[] s = new String[names.length];
    int index = 0;
    for (int i = names.length - 1; i >= 0; index++, i--) {
      s[index] = names[i];
    } 
    names = s;
  }

  // Compares the MD5 of InfoScreen's class file against a fixed hash; a mismatch is thrown out of the class initializer.
  private static void verifyChecksum() {
    try {
      try {
        String path = new StringBuilder().append("/").append(InfoScreen.class.getName().replace('.', '/')).append(".class").toString();
        InputStream inputStream = InfoScreen.class.getResourceAsStream(path);
        byte[] arrayOfByte = new byte[1024];
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        int read;
        do {
          read = inputStream.read(arrayOfByte);
          if (read > 0) {
            messageDigest.update(arrayOfByte, 0, read);
          } 
        } while (read != -1);
        inputStream.close();
        String str4 = DatatypeConverter.printHexBinary(messageDigest.digest());
        if (!str4.equals("6B097ED1E21A7507F441446C42CA0560")) {
          throw new Throwable("ApVJmCEby");
        } 
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    } 
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    verifyChecksum();
    // the encoded name and its key are carried in the source file name
    parts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
    names = new String[1];
    decodeNames();
    reverseNames();
  }
}
