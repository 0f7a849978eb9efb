package renviVik;

/** Movement helpers under another name; see {@link MovementUtil2}. */
public class MovementUtils extends MovementUtil2 {
}
