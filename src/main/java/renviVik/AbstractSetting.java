/*
 * Writes a setting through one ConfigSerializer in a fixed order: identifier, the setting itself,
 * an owner reference, the enabled flag, then any children and string values. Subclasses change the
 * tail by overriding writeEnabled, writeFields or getChildren.
 */
package renviVik;

import java.io.IOException;

public abstract class AbstractSetting
  extends Option
{
  /**
   * 0xB3 ^ 0xBA is 0x09, which is nonzero, so a new setting starts enabled.
   */
  private boolean enabled = (0xB3 ^ 0xBA) != 0;
  
  public AbstractSetting() {}
  
  public AbstractSetting(OptionOwner owner)
  {
    super(owner);
  }
  
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  @Override
  protected void write(ConfigWriter writer)
    throws ClientException2, IOException
  {
    ConfigSerializer serializer = new ConfigSerializer(writer);
    


    serializer.writeValue(getIdentifier());
    



    serializer.writeValue(this);
    



    serializer.writeValue(new OwnerRef(this));
    



    writeEnabled(serializer);
    




    writeFields(serializer);
  }
  
  protected void writeEnabled(ConfigSerializer serializer)
  {
    serializer.writeValue(enabled);
  }
  
  protected void writeFields(ConfigSerializer serializer)
    throws ClientException2, IOException
  {
    ChildOption[] children = getChildren();
    // Null arrays are skipped rather than written, so with the base getChildren no children entry
    // appears.
    if (children != null) {
      serializer.writeValue(children);
    }
    
    String[] values = getStringValues();
    if (values != null) {
      serializer.writeValue(values);
    }
  }
  
  protected ChildOption[] getChildren()
  {
    return null;
  }
}
