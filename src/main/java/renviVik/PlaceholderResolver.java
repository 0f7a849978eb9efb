package renviVik;

public abstract class PlaceholderResolver extends AbstractPropertyResolver implements ChatListener, BeanFactoryAware {
   public static final String PLACEHOLDER_PREFIX = "${";
   public static final String PLACEHOLDER_SUFFIX = "}";
   public static final String VALUE_SEPARATOR = ":";
   protected String prefix = "${";
   protected String suffix = "}";
   protected String valueSeparator = ":";
   protected boolean ignoreUnresolvable = false;
   protected String defaultValue;
   protected boolean trimValues = false;
   private String configSource;
   private BeanFactory propertyResolver;

   public void setPrefix(String prefix) {
      this.prefix = prefix;
   }

   public void setSuffix(String suffix) {
      this.suffix = suffix;
   }

   public void setValueSeparator(String valueSeparator) {
      this.valueSeparator = valueSeparator;
   }

   public void setIgnoreUnresolvable(boolean ignoreUnresolvable) {
      this.ignoreUnresolvable = ignoreUnresolvable;
   }

   public void setDefaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
   }

   public void setTrimValues(boolean trimValues) {
      this.trimValues = trimValues;
   }

   @Override
   public void onChatMessage(String source) {
      this.configSource = source;
   }

   @Override
   public void setPropertyResolver(BeanFactory beanFactory) {
      this.propertyResolver = beanFactory;
   }

   protected void processProperties(PropertySource target, ValueResolver valueResolver) {
      ValueProcessor processor = new ValueProcessor(valueResolver);
      String[] propertyNames = target.getPropertyNames();
      int count = propertyNames.length;

      for(int i = 0; i < count; ++i) {
         String name = propertyNames[i];
         if(!name.equals(this.configSource) || !target.equals(this.propertyResolver)) {
            BeanDefinition bd = target.getDefinition(name);

            try {
               processor.process(bd);
            } catch (Exception e) {
               throw new MemberInfoBase(bd.getBeanClassName(), name, e.getMessage(), e);
            }
         }
      }

      target.bindResolver(valueResolver);
      target.applyResolver(valueResolver);
   }
}
