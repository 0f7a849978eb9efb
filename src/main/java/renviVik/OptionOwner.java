package renviVik;

/**
 * What an Option belongs to.
 */
public interface OptionOwner {
}
