package renviVik;

/**
 * The update event the client posts each tick. It is also a {@link UpdateEvent2} and a
 * {@link ClassIntegrityVerifier}, so handlers written for any of the three names receive it.
 */
public class UpdateEvent extends UpdateEvent2 {
    public enum ActionType {
        NORMAL,
        POST
    }

    private final ActionType actionType;

    public UpdateEvent(ActionType actionType) {
        this.actionType = actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
