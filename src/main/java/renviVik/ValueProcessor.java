/*
 * Walks a bean definition and passes each non-null text field, each property value and each
 * constructor argument through the resolver. The results are written back into the same
 * definition, in the order the fields appear below.
 */
package renviVik;

import java.util.List;
import java.util.Map;

/**
 * Resolves the placeholders in a bean definition's text settings, property values and
 * constructor arguments.
 */
public class ValueProcessor {

    private final ValueResolver valueResolver;

    public ValueProcessor(ValueResolver valueResolver) {
        Assert.notNull(valueResolver, "ValueResolver must not be null");
        this.valueResolver = valueResolver;
    }

    public void process(BeanDefinition definition) throws ClientException2 {
        String parentName = definition.getParentName();
        // Null fields are skipped, so the resolver never receives null, and each non-null field is
        // replaced by its resolved text.
        if (parentName != null) {
            definition.setParentName(resolve(parentName));
        }
        String factoryMethodName = definition.getFactoryMethodName();
        if (factoryMethodName != null) {
            definition.setFactoryMethodName(resolve(factoryMethodName));
        }
        String scope = definition.getScope();
        if (scope != null) {
            definition.setScope(resolve(scope));
        }
        String initMethodName = definition.getInitMethodName();
        if (initMethodName != null) {
            definition.setInitMethodName(resolve(initMethodName));
        }
        PropertyValues values = definition.getPropertyValues();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                // Each value is replaced through its own entry during iteration, which changes
                // values without adding or removing keys.
                entry.setValue(resolveValue(entry.getValue()));
            }
        }
        List<Object> args = definition.getConstructorArgs();
        if (args != null) {
            for (int i = 0; i < args.size(); i++) {
                // Replaced by index with set, so the list keeps its size throughout the loop.
                args.set(i, resolveValue(args.get(i)));
            }
        }
    }

    /**
     * Only text values hold placeholders; other values are kept as they are.
     */
    protected Object resolveValue(Object value) throws ClientException2 {
        // For example, an Integer 5 passes through unchanged, while any String goes to the
        // resolver.
        return value instanceof String ? resolve((String) value) : value;
    }

    private String resolve(String text) throws ClientException2 {
        // If the resolver throws ClientException2, process stops partway, and the fields already
        // resolved keep their new values.
        return this.valueResolver.resolve(text);
    }
}
