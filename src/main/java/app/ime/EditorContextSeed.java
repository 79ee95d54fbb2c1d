/*
 * Starting context for an editor: either a text snapshot (kind 0) or a captured input connection
 * (kind 1). The edit methods use payload as the captured connection wrapper and go through its
 * binding's connection. Each boolean result from that connection is mapped to a post outcome.
 */
package app.ime;

import D3.Intrinsics;
import app.keyboard.ui.InputConnectionWrapper2;

public final class EditorContextSeed {
    // 0: built from a text snapshot; 1: wraps a captured input connection.
    public final int kind;
    public final Object payload;
    public boolean composing;
    public boolean spaceSuppressed;

    /**
     * For a snapshot seed, trust sets the composing flag and suppressSpace sets spaceSuppressed.
     */
    public EditorContextSeed(String snapshot, boolean trust, boolean suppressSpace) {
        kind = 0;
        payload = snapshot;
        composing = trust;
        spaceSuppressed = suppressSpace;
    }

    /**
     * For a connection seed, composing and spaceSuppressed stay false.
     */
    public EditorContextSeed(InputConnectionWrapper2 captured) {
        kind = 1;
        payload = captured;
    }

    public PostOutcome commitText(String text) {
        Intrinsics.f(text, "text");
        // Any open composition must be closed first. If the editor refuses, the text is not sent
        // and EditUntouched is returned.
        if (!finishComposing()) {
            return EditUntouched.INSTANCE;
        }
        // A true result becomes Applied(1); false becomes RejectedAfterPostOutcome.
        return ((InputConnectionWrapper2) payload).binding.connection.commitText(text, 1) ? new Applied(1) : new RejectedAfterPostOutcome();
    }

    public boolean finishComposing() {
        if (!composing) {
            return true;
        }
        if (!((InputConnectionWrapper2) payload).binding.connection.finishComposingText()) {
            return false;
        }
        // The flag is cleared only after a successful finish, so a refused finish leaves composing
        // true and the next call tries again.
        composing = false;
        return true;
    }

    public PostOutcome performEditorAction(int actionId) {
        return ((InputConnectionWrapper2) payload).binding.connection.performEditorAction(actionId) ? new Applied(1) : new RejectedAfterPostOutcome();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Snapshot seeds print a fixed label, so the snapshot text never shows up in the
                // string form.
                return "EditorContextSeed(redacted)";
            default:
                return super.toString();
        }
    }
}
