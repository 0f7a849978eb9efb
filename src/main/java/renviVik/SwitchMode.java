package renviVik;

/** The tick event, posted once per game tick. */
public class SwitchMode extends IntegrityCheck {
}
