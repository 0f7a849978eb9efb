package renviVik;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class ObjectSerializer implements Serializer<Object> {
   @Override
   public void writeTo(Object object, OutputStream output) throws IOException {
      if(!(object instanceof Serializable)) {
         throw new IllegalArgumentException(this.getClass().getSimpleName() + " requires a Serializable payload but received an object of type [" + object.getClass().getName() + "]");
      } else {
         ObjectOutputStream objectOutputStream = new ObjectOutputStream(output);
         objectOutputStream.writeObject(object);
         objectOutputStream.flush();
      }
   }
}
