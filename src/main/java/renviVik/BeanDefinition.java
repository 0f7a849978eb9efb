package renviVik;

public interface BeanDefinition extends Named, ValueHolder2 {

    String SCOPE_SINGLETON = "singleton";

    String SCOPE_PROTOTYPE = "prototype";

    int ROLE_APPLICATION = 0;

    int ROLE_SUPPORT = 1;

    int ROLE_INFRASTRUCTURE = 2;

    void setScope(String scope);

    String getScope();

    void setDescription(String description);

    String getDescription();

    void setInitMethodName(String initMethodName);

    String getInitMethodName();

    void setLazyInit(boolean lazyInit);

    boolean isLazyInit();

    void setDependsOn(String... dependsOn);

    String[] getDependsOn();

    void setAbstract(boolean aAbstract);

    boolean isAbstract();


    void setPrimary(boolean primary);

    boolean isPrimary();

    void setFactoryMethodName(String factoryMethodName);

    String getFactoryMethodName();


    void setParentName(String parentName);

    String getParentName();


    ConstructorArgs getConstructorArgs();

    PropertyValues getPropertyValues();


    boolean isSingleton();

    boolean isAutowireCandidate();

    boolean isSynthetic();

    int getRole();

    String getResourceDescription();

    String getBeanClassName();

    BeanDefinition cloneBeanDefinition();
}
