package renviVik;

public interface BeanFactoryAware {
    void setPropertyResolver(BeanFactory beanFactory);
}
