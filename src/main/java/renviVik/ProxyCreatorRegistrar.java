package renviVik;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProxyCreatorRegistrar implements Visitor {
    private final Log logger = LogFactory.getLog(getClass());

    public ProxyCreatorRegistrar() {
    }

    @Override
    public void accept(AnnotationMetadata importingClassMetadata, BeanRegistry registry) {
        boolean candidateFound = false;
        Set<String> annotationTypes = importingClassMetadata.getAnnotationTypes();

        for (String annType : annotationTypes) {
            Attributes attributes = AnnotationUtils.getAttributes(importingClassMetadata, annType);
            if (attributes != null) {
                Object mode = attributes.get("mode");
                Object proxyTargetClass = attributes.get("proxyTargetClass");
                if (mode != null && proxyTargetClass != null && AdviceMode.class == mode.getClass() && Boolean.class == proxyTargetClass.getClass()) {
                    candidateFound = true;
                    if (mode == AdviceMode.PROXY) {
                        AopConfigUtils.registerAutoProxyCreator(registry);
                        if ((Boolean)proxyTargetClass) {
                            AopConfigUtils.forceProxyTargetClass(registry);
                            return;
                        }
                    }
                }
            }
        }

        if (!candidateFound) {
            String name = this.getClass().getSimpleName();
            this.logger.warn(String.format("%s was imported but no annotations were found having both 'mode' and 'proxyTargetClass' attributes of type AdviceMode and boolean respectively. This means that auto proxy creator registration and configuration may not have occurred as intended, and components may not be proxied as expected. Check to ensure that %s has been @Import'ed on the same class where these annotations are declared; otherwise remove the import of %s altogether.", name, name, name));
        }

    }
}
