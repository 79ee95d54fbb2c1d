/*
 * Immutable pair of an Alignment mode, which may be null, and a flag for whether that surface was
 * entered, with value equality over both.
 */
package app.asr;

import hashing.HashHelper;
import app.voice.Alignment;

public final class KeyboardSurfaceTransition {
    public final Alignment mode;
    public final boolean entered;

    public KeyboardSurfaceTransition(Alignment mode, boolean entered) {
        this.mode = mode;
        this.entered = entered;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardSurfaceTransition)) {
            return false;
        }
        KeyboardSurfaceTransition that = (KeyboardSurfaceTransition) other;
        // Compares mode with ==, so equality depends on Alignment instances being shared. A null
        // mode equals only another null.
        if (this.mode != that.mode || this.entered != that.entered) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Alignment alignment = this.mode;
        int modeHash = 0;
        if (alignment != null) {
            modeHash = alignment.hashCode();
        }
        // A null mode hashes as 0, so the hash is then just Boolean.hashCode(entered), either 1231
        // or 1237.
        return Boolean.hashCode(this.entered) + (modeHash * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardSurfaceTransition(mode=");
        sb.append(this.mode);
        sb.append(", entered=");
        return HashHelper.appendBooleanAndClose(sb, this.entered, ")");
    }
}
