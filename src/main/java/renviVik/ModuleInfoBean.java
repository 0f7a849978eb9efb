package renviVik;

public class ModuleInfoBean {
    private boolean enabled;
    private int minDelay;
    private int maxDelay;
    private String name;
    private String description;
    public ModuleInfoBean()
    {
        this.minDelay = 0;
        this.maxDelay = 0;
    }
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
    public boolean isEnabled()
    {
        return this.enabled;
    }
    public void setMinDelay(int minDelay)
    {
        this.minDelay = minDelay;
    }
    public int getMinDelay()
    {
        return this.minDelay;
    }
    public void setMaxDelay(int maxDelay)
    {
        this.maxDelay = maxDelay;
    }
    public int getMaxDelay()
    {
        return this.maxDelay;
    }
    public void setName(String name)
    {
        this.name = StringUtil.isNotEmpty(name) ? name : null;
    }

    public String getName()
    {
        return this.name;
    }
    public void setDescription(String description)
    {
        this.description = StringUtil.isNotEmpty(description) ? description : null;
    }
    public String getDescription()
    {
        return this.description;
    }
}
