/*
 * Declares a renderable module that holds a ConditionalConverter target and separate enabled and
 * visible flags.
 */
package renviVik;

public interface ConfigurableModule extends Filter, Packet4, Renderable {

    void setTarget(ConditionalConverter target);

    ConditionalConverter getTarget();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void setVisible(boolean visible);

    boolean isVisible();
}
