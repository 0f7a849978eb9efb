/*
 * Holds one bean definition's settings in mutable fields, with the class name and role fixed at
 * construction. Most methods are plain accessors. isSingleton also treats the empty default scope
 * as singleton, and cloneBeanDefinition builds a new instance field by field. Autowire candidacy,
 * synthetic status and the source object are fixed answers, not fields.
 */
package renviVik;

import java.util.Arrays;

/**
 * A plain bean definition for a bean class, such as the one AopConfigUtils registers.
 */
public class GenericBeanDefinition implements BeanDefinition {

    private final String beanClassName;
    /**
     * Must stay non-null, because isSingleton calls isEmpty on it.
     */
    private String scope = "";
    private String description;
    private String initMethodName;
    private boolean lazyInit;
    /**
     * Null until setDependsOn is called. The setter stores the caller's varargs array and the
     * getter returns that same array, so both sides share it.
     */
    private String[] dependsOn;
    private boolean abstractFlag;
    private boolean primary;
    private String factoryMethodName;
    private String parentName;
    private final int role;
    /**
     * Final and created per instance, so a clone fills its own containers rather than taking these
     * over.
     */
    private final ConstructorArgs constructorArgs = new ConstructorArgs();
    private final PropertyValues propertyValues = new PropertyValues();

    public GenericBeanDefinition(String beanClassName, int role) {
        this.beanClassName = beanClassName;
        this.role = role;
    }

    @Override public void setScope(String scope) { this.scope = scope; }
    @Override public String getScope() { return this.scope; }
    @Override public void setDescription(String description) { this.description = description; }
    @Override public String getDescription() { return this.description; }
    @Override public void setInitMethodName(String initMethodName) { this.initMethodName = initMethodName; }
    @Override public String getInitMethodName() { return this.initMethodName; }
    @Override public void setLazyInit(boolean lazyInit) { this.lazyInit = lazyInit; }
    @Override public boolean isLazyInit() { return this.lazyInit; }
    @Override public void setDependsOn(String... dependsOn) { this.dependsOn = dependsOn; }
    @Override public String[] getDependsOn() { return this.dependsOn; }
    @Override public void setAbstract(boolean aAbstract) { this.abstractFlag = aAbstract; }
    @Override public boolean isAbstract() { return this.abstractFlag; }
    @Override public void setPrimary(boolean primary) { this.primary = primary; }
    @Override public boolean isPrimary() { return this.primary; }
    @Override public void setFactoryMethodName(String factoryMethodName) { this.factoryMethodName = factoryMethodName; }
    @Override public String getFactoryMethodName() { return this.factoryMethodName; }
    @Override public void setParentName(String parentName) { this.parentName = parentName; }
    @Override public String getParentName() { return this.parentName; }
    @Override public ConstructorArgs getConstructorArgs() { return this.constructorArgs; }
    @Override public PropertyValues getPropertyValues() { return this.propertyValues; }
    @Override public int getRole() { return this.role; }
    @Override public String getBeanClassName() { return this.beanClassName; }

    /**
     * The default (empty) scope counts as singleton.
     */
    @Override
    public boolean isSingleton() {
        // A scope of "" or SCOPE_SINGLETON gives true; any other string gives false.
        return SCOPE_SINGLETON.equals(this.scope) || this.scope.isEmpty();
    }

    /**
     * These fixed answers hold for every instance, whatever its settings.
     */
    @Override
    public boolean isAutowireCandidate() {
        return true;
    }

    @Override
    public boolean isSynthetic() {
        return false;
    }

    @Override
    public String getResourceDescription() {
        // A class name a.B gives "bean class [a.B]".
        return "bean class [" + this.beanClassName + "]";
    }

    /**
     * Made in code, so there is no source object.
     */
    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public BeanDefinition cloneBeanDefinition() {
        // Class name and role go through the constructor because they are final; the other fields
        // are copied after.
        GenericBeanDefinition copy = new GenericBeanDefinition(this.beanClassName, this.role);
        copy.scope = this.scope;
        copy.description = this.description;
        copy.initMethodName = this.initMethodName;
        copy.lazyInit = this.lazyInit;
        // The array is copied, so changing an element in one definition's array does not reach the
        // other; null stays null.
        copy.dependsOn = this.dependsOn != null ? Arrays.copyOf(this.dependsOn, this.dependsOn.length) : null;
        copy.abstractFlag = this.abstractFlag;
        copy.primary = this.primary;
        copy.factoryMethodName = this.factoryMethodName;
        copy.parentName = this.parentName;
        // The clone's own containers are filled from the source's, so adding to one afterwards
        // does not change the other.
        copy.constructorArgs.addAll(this.constructorArgs);
        copy.propertyValues.putAll(this.propertyValues);
        return copy;
    }
}
