package renviVik;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

class UniqueKeyMap extends AbstractMap<Object, Object> {
   final Map delegate;
   final MapFactory factory;

   UniqueKeyMap(MapFactory factory, Map delegate) {
      this.factory = factory;
      this.delegate = delegate;
   }

   @Override
   public Object put(Object key, Object value) {
      if (this.delegate.containsKey(key)) {
         throw new IllegalStateException("Duplicate key: " + key);
      } else {
         return this.delegate.put(key, value);
      }
   }

   @Override
   public Set<Map.Entry<Object, Object>> entrySet() {
      return this.delegate.entrySet();
   }
}
