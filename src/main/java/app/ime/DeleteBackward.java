/*
 * Request to delete backward, with a positive action id and a flag saying whether an owned
 * boundary space should be cleaned up after the acknowledgement.
 */
package app.ime;

public final class DeleteBackward implements ActionRequest {
    public final long actionId;
    public final boolean cleanupOwnedBoundarySpaceAfterAck;

    public DeleteBackward(long actionId, boolean cleanupOwnedBoundarySpaceAfterAck) {
        this.actionId = actionId;
        this.cleanupOwnedBoundarySpaceAfterAck = cleanupOwnedBoundarySpaceAfterAck;
        // The id is checked after both fields are set. An id of 0 or below throws
        // IllegalArgumentException, so no instance with such an id is ever returned.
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
        if (!(other instanceof DeleteBackward)) return false;
        DeleteBackward that = (DeleteBackward) other;
        if (getActionId() != that.getActionId()) return false;
        if (cleanupOwnedBoundarySpaceAfterAck != that.cleanupOwnedBoundarySpaceAfterAck) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the id and the flag in the same order that equals compares them, so equal
        // requests hash alike.
        int result = Long.hashCode(getActionId());
        result = 31 * result + Boolean.hashCode(cleanupOwnedBoundarySpaceAfterAck);
        return result;
    }

    @Override
    public String toString() {
        return "DeleteBackward(actionId=" + getActionId() + ", cleanupOwnedBoundarySpaceAfterAck=" + cleanupOwnedBoundarySpaceAfterAck + ')';
    }
}
