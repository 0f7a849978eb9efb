package renviVik;

import java.util.List;

public interface ConfigSection {
   String SEPARATOR = ".";

   String getName();

   void setName(String name);

   String getDescription();

   void setDescription(String description);

   void validate() throws IllegalStateException;

   void addEntry(String entry);

   void putValue(String key, String value);

   void invokeMethod(String name, Object[] args, String descriptor);

   void renameValue(String from, String to);

   void copyValue(String source, String target, String key);

   void invokeFormatted(String owner, String name, Object[] args, String descriptor);

   void merge(ConfigSection other);

   boolean isEmpty();

   int size();

   List<ConfigNode> getChildren();

   boolean hasParent();

   int depth();

   List<ConfigNode> getChildNodes();

   ConfigNode getParentNode();

   boolean isRoot();

   int countNodes();

   List<ConfigLeaf> getLeaves();

   ConfigLeaf getFirstLeaf();

   boolean containsKey(String key);

   int indexOfKey(String key);

   List<ConfigLeaf> findByName(String name);

   ConfigLeaf lookup(String key);

   Object getValue(String key);

   Class<?> resolveType(String key);
}
