package renviVik;

/**
 * A NodeDefinition as ResourceFactory hands it out.
 */
public interface Resource extends NodeDefinition {
}
