/*
 * Value pairing a text snapshot with an editor identity and a host-confirmed flag; copy builds a
 * variant from an existing target, and equals, hashCode and toString cover all three fields.
 */
package app.asr;

import app.ime.connection.TextSnapshot;

public final class PostLayoutTarget {
    public final TextSnapshot snapshot;
    public final EditorIdentity editorIdentity;
    public final boolean hostConfirmed;

    public PostLayoutTarget(TextSnapshot snapshot, EditorIdentity editorIdentity, boolean hostConfirmed) {
        this.snapshot = snapshot;
        this.editorIdentity = editorIdentity;
        this.hostConfirmed = hostConfirmed;
    }

    /** Bit 0 of {@code mask} keeps the current snapshot instead of the given one. */
    public static PostLayoutTarget copy(PostLayoutTarget postLayoutTarget, TextSnapshot textSnapshot, boolean hostConfirmed, int mask) {
        // Any odd mask, such as 1 or 3, discards textSnapshot and keeps the source's snapshot;
        // editorIdentity is always carried over, and hostConfirmed always comes from the argument
        // whatever the mask.
        if ((mask & 1) != 0) {
            textSnapshot = postLayoutTarget.snapshot;
        }
        EditorIdentity editorIdentity = postLayoutTarget.editorIdentity;
        return new PostLayoutTarget(textSnapshot, editorIdentity, hostConfirmed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostLayoutTarget)) {
            return false;
        }
        PostLayoutTarget postLayoutTarget = (PostLayoutTarget) obj;
        // Two targets are equal only when all three fields match.
        return D3.l_2.a(this.snapshot, postLayoutTarget.snapshot) && D3.l_2.a(this.editorIdentity, postLayoutTarget.editorIdentity) && this.hostConfirmed == postLayoutTarget.hostConfirmed;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (snapshot * 31 + editorIdentity) * 31 + hostConfirmed, in the
        // same order that equals compares them.
        return Boolean.hashCode(this.hostConfirmed) + ((this.editorIdentity.hashCode() + (this.snapshot.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PostLayoutTarget(snapshot=" + this.snapshot + ", editorIdentity=" + this.editorIdentity + ", hostConfirmed=" + this.hostConfirmed + ")";
    }
}
