/*
 * Immutable event pairing a count with a recording flag, with equality, hashing and text form all
 * derived from both fields.
 */
package app.quicknote2;

public final class LockedState implements NoteUiEvent {
    public final int count;
    public final boolean recording;

    public LockedState(int i, boolean z) {
        this.count = i;
        this.recording = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LockedState)) {
            return false;
        }
        LockedState lockedState = (LockedState) obj;
        if (this.count != lockedState.count) {
            return false;
        }
        return this.recording == lockedState.recording;
    }

    @Override
    public final int hashCode() {
        // count is scaled by 31 before the flag's hash is added; count 2 with recording true gives
        // 62 + 1231 = 1293.
        return Boolean.hashCode(this.recording) + (Integer.hashCode(this.count) * 31);
    }

    @Override
    public final String toString() {
        return "Locked(count=" + this.count + ", recording=" + this.recording + ")";
    }
}
