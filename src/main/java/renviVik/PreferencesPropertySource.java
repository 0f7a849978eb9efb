package renviVik;

import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferencesPropertySource extends PlaceholderPropertyResolver implements Initializable {
   private String systemNodePath;
   private String userNodePath;
   private Preferences systemPreferences;
   private Preferences userPreferences;

   public void setSystemNodePath(String systemNodePath) {
      this.systemNodePath = systemNodePath;
   }

   public void setUserNodePath(String userNodePath) {
      this.userNodePath = userNodePath;
   }

   @Override
   public void initPreferences() {
      this.systemPreferences = this.systemNodePath != null?Preferences.systemRoot().node(this.systemNodePath):Preferences.systemRoot();
      this.userPreferences = this.userNodePath != null?Preferences.userRoot().node(this.userNodePath):Preferences.userRoot();
   }

   @Override
   protected String lookupProperty(String key, Properties properties) {
      String keyPrefix = null;
      String baseKey = key;
      int separatorIndex = key.lastIndexOf(47);
      if(separatorIndex != -1) {
         keyPrefix = key.substring(0, separatorIndex);
         baseKey = key.substring(separatorIndex + 1);
      }

      String value = this.lookupValue(keyPrefix, baseKey, this.userPreferences);
      if(value == null) {
         value = this.lookupValue(keyPrefix, baseKey, this.systemPreferences);
         if(value == null) {
            value = properties.getProperty(key);
         }
      }

      return value;
   }

   protected String lookupValue(String keyPrefix, String baseKey, Preferences pref) {
      if(keyPrefix != null) {
         try {
            return !pref.nodeExists(keyPrefix)?null:pref.node(keyPrefix).get(baseKey, (String)null);
         } catch (BackingStoreException e) {
            throw new MemberInfoBase("Cannot access specified node path [" + keyPrefix + "]", e);
         }
      } else {
         return pref.get(baseKey, (String)null);
      }
   }
}
