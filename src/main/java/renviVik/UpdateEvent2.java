package renviVik;

/** The update event under another name; the event posted is an {@link UpdateEvent}. */
public class UpdateEvent2 extends ClassIntegrityVerifier {
}
