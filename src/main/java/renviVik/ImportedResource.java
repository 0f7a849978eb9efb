package renviVik;

public class ImportedResource implements ValueHolder2 {

   private final String name;
   private final ChildOption[] resources;
   private final Object value;


   public ImportedResource(String name) {
      this(name, null, null);
   }

   public ImportedResource(String name, Object value) {
      this(name, null, value);
   }

   public ImportedResource(String name, ChildOption[] resources, Object value) {
      Assert.notNull(name, "Imported resource must not be null");
      this.name = name;
      this.resources = resources;
      this.value = value;
   }

   public final String getName() {
      return this.name;
   }

   public final ChildOption[] getResources() {
      return this.resources;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
