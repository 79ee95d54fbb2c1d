/*
 * Value object naming one keyboard view by three longs: editor generation, view epoch and engine
 * session id. Two tokens are equal only when all three match, and the hash folds them in that
 * order with multiplier 31, so a change to any one counter gives an unequal token.
 */
package app.keyboard.ui;

public final class KeyboardViewToken {
    public final long editorGeneration;
    public final long viewEpoch;
    public final long engineSessionId;

    public KeyboardViewToken(final long editorGeneration, final long viewEpoch, final long engineSessionId) {
        this.editorGeneration = editorGeneration;
        this.viewEpoch = viewEpoch;
        this.engineSessionId = engineSessionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardViewToken)) {
            return false;
        }
        KeyboardViewToken other = (KeyboardViewToken) o;
        return editorGeneration == other.editorGeneration
                && viewEpoch == other.viewEpoch
                && engineSessionId == other.engineSessionId;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(editorGeneration);
        result = result * 31 + Long.hashCode(viewEpoch);
        return result * 31 + Long.hashCode(engineSessionId);
    }

    @Override
    public final String toString() {
        // Output starts with FullKeyboardViewToken, not the class name.
        return "FullKeyboardViewToken(editorGeneration=" + editorGeneration + ", viewEpoch=" + viewEpoch
                + ", engineSessionId=" + engineSessionId + ")";
    }
}
