package renviVik;

import java.util.Properties;
import java.util.Set;

public class PlaceholderPropertyResolver extends PlaceholderResolver {
   public static final int NEVER = 0;
   public static final int FALLBACK = 1;
   public static final int ENVIRONMENT_FIRST = 2;
   private static final Logger2 constants = new Logger2(PlaceholderPropertyResolver.class);
   private int resolutionMode = 1;
   private boolean getenvEnabled = !SpringProperties.getFlag("spring.getenv.ignore");

   public void setResolutionMode(String name) throws IllegalArgumentException {
      this.resolutionMode = constants.toNumber(name).intValue();
   }

   public void setResolutionMode(int mode) {
      this.resolutionMode = mode;
   }

   public void setGetenvEnabled(boolean enabled) {
      this.getenvEnabled = enabled;
   }

   // mode 2 checks system properties first, mode 1 only as a fallback
   protected String resolveWithMode(String key, Properties properties, int mode) {
      String value = null;
      if(mode == 2) {
         value = this.lookupSystemProperty(key);
      }

      if(value == null) {
         value = this.lookupProperty(key, properties);
      }

      if(value == null && mode == 1) {
         value = this.lookupSystemProperty(key);
      }

      return value;
   }

   protected String lookupProperty(String key, Properties properties) {
      return properties.getProperty(key);
   }

   protected String lookupSystemProperty(String key) {
      try {
         String value = System.getProperty(key);
         if(value == null && this.getenvEnabled) {
            value = System.getenv(key);
         }

         return value;
      } catch (Throwable e) {
         if(logger.isDebugEnabled()) {
            logger.debug("Could not access system property \'" + key + "\': " + e);
         }

         return null;
      }
   }

   @Override
   protected void processProperties(PropertySource source, Properties properties) throws ClientException2 {
      ValueResolver resolver = new PropertyValueResolver(properties);
      this.processProperties(source, resolver);
   }

   @Deprecated
   protected String resolveWithExclusions(String text, Properties properties, Set<?> visited) {
      PlaceholderHelper helper = new PlaceholderHelper(this.prefix, this.suffix, this.valueSeparator, this.ignoreUnresolvable);
      PlaceholderHelper.Lookup lookup = new PropertiesLookup(properties, (PlaceholderPropertyResolver.PropertiesLookup)null);
      return helper.resolvePlaceholders(text, lookup);
   }

   static int getResolutionMode(PlaceholderPropertyResolver resolver) {
      return resolver.resolutionMode;
   }

   private class PropertyValueResolver implements ValueResolver {
      private final PlaceholderHelper resolver;
      private final PlaceholderHelper.Lookup lookup;

      public PropertyValueResolver(Properties properties) {
         this.resolver = new PlaceholderHelper(PlaceholderPropertyResolver.this.prefix, PlaceholderPropertyResolver.this.suffix, PlaceholderPropertyResolver.this.valueSeparator, PlaceholderPropertyResolver.this.ignoreUnresolvable);
         this.lookup = new PlaceholderPropertyResolver.PropertiesLookup(properties, (PlaceholderPropertyResolver.PropertiesLookup)null);
      }

      @Override
      public String resolve(String text) throws ClientException2 {
         String value = this.resolver.resolvePlaceholders(text, this.lookup);
         if(PlaceholderPropertyResolver.this.trimValues) {
            value = value.trim();
         }

         return value.equals(PlaceholderPropertyResolver.this.defaultValue)?null:value;
      }
   }

   private class PropertiesLookup implements PlaceholderHelper.Lookup {
      private final Properties properties;

      private PropertiesLookup(Properties properties) {
         this.properties = properties;
      }

      @Override
      public String lookup(String key) {
         return PlaceholderPropertyResolver.this.resolveWithMode(key, this.properties, PlaceholderPropertyResolver.getResolutionMode(PlaceholderPropertyResolver.this));
      }

      PropertiesLookup(Properties properties, PlaceholderPropertyResolver.PropertiesLookup unused) {
         this(properties);
      }
   }
}
