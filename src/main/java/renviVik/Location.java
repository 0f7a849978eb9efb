package renviVik;

/**
 * Where in the source a frame was made.
 */
public class Location {
}
