/*
 * Request to perform one editor action, such as Send or Search, identified by a positive action
 * id.
 */
package app.ime;

public final class PerformAction implements ActionRequest {
    public final long actionId;
    public final ImeAction action;

    public PerformAction(long actionId, ImeAction action) {
        this.actionId = actionId;
        this.action = action;
        // Ids of 0 or below throw IllegalArgumentException after assignment.
        if (actionId <= 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public long getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PerformAction)) return false;
        PerformAction that = (PerformAction) other;
        if (getActionId() != that.getActionId()) return false;
        // action is an enum constant, so comparing with != matches comparing with equals.
        if (action != that.action) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(getActionId());
        result = 31 * result + action.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PerformAction(actionId=" + getActionId() + ", action=" + action + ')';
    }
}
