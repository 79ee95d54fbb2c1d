/*
 * Request to move the cursor one step forward or backward, identified by a positive action id.
 */
package app.ime;

public final class MoveCursor implements ActionRequest {
    public final long actionId;
    public final boolean forward;

    public MoveCursor(long actionId, boolean forward) {
        this.actionId = actionId;
        this.forward = forward;
        // Ids of 0 or below throw IllegalArgumentException once the fields are set.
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
        if (!(other instanceof MoveCursor)) return false;
        MoveCursor that = (MoveCursor) other;
        if (getActionId() != that.getActionId()) return false;
        // Two moves with the same id but opposite directions are different requests.
        if (forward != that.forward) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(getActionId());
        result = 31 * result + Boolean.hashCode(forward);
        return result;
    }

    @Override
    public String toString() {
        return "MoveCursor(actionId=" + getActionId() + ", forward=" + forward + ')';
    }
}
