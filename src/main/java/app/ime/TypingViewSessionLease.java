/*
 * Value object that identifies one typing session by editor generation, view epoch and engine
 * session id, each of which must be positive. Requests and confirmed contexts compare leases with
 * equals, which needs all three numbers to match. A change in any one of them therefore makes an
 * older lease unequal.
 */
package app.ime;

public final class TypingViewSessionLease {
    public final long editorGeneration;
    public final long viewEpoch;
    public final long engineSessionId;

    public TypingViewSessionLease(long editorGeneration, long viewEpoch, long engineSessionId) {
        this.editorGeneration = editorGeneration;
        this.viewEpoch = viewEpoch;
        this.engineSessionId = engineSessionId;
        // Checks run in field order, so the first non-positive value causes the throw; zero fails
        // the same way a negative does.
        if (editorGeneration <= 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (viewEpoch <= 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (engineSessionId <= 0L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypingViewSessionLease)) {
            return false;
        }
        TypingViewSessionLease other = (TypingViewSessionLease) o;
        if (editorGeneration != other.editorGeneration) {
            return false;
        }
        if (viewEpoch != other.viewEpoch) {
            return false;
        }
        return engineSessionId == other.engineSessionId;
    }

    @Override
    public final int hashCode() {
        // Combines all three ids with the same multiply-by-31 scheme used by the other value
        // classes here.
        int result = Long.hashCode(editorGeneration);
        result = result * 31 + Long.hashCode(viewEpoch);
        return result * 31 + Long.hashCode(engineSessionId);
    }

    @Override
    public final String toString() {
        return "TypingViewSessionLease(editorGeneration=" + editorGeneration + ", viewEpoch=" + viewEpoch
                + ", engineSessionId=" + engineSessionId + ")";
    }
}
