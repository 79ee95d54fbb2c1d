/*
 * Immutable value that describes a planned text replacement: the text before and after, the editor
 * it targets, snapshots of the editor text, the scope and range, and whether the host has
 * confirmed it. The shorter constructor fills defaulted arguments from a bit mask and always
 * starts unconfirmed. Because the fields are final, withHostConfirmed produces the confirmed copy
 * instead of changing the original. equals and hashCode cover all nine fields, so a preview and
 * its confirmed copy compare unequal.
 */
package app.asr;

import app.ime.connection.TextSnapshot;
import hashing.HashUtils;
import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class EditPreview {
    public final String originalText;
    public final String replacementText;
    /**
     * Typed Object here, although the mask constructor accepts only EditorIdentity. Null is
     * allowed.
     */
    public final Object editorIdentity;
    public final TextSnapshot originalEditorSnapshot;
    public final RewriteScope scope;
    /**
     * Set to -1 when the caller left the start defaulted through bit 32 of the mask.
     */
    public final int rangeStart;
    public final int rangeEnd;
    public final TextSnapshot expectedAfterSnapshot;
    public final boolean hostConfirmed;

    /**
     * Each set mask bit discards the matching argument: 32 sets rangeStart to -1, 64 sets rangeEnd
     * to -1, and 128 sets expectedAfterSnapshot to null. For example, mask 96 keeps the snapshot
     * but yields the range -1 to -1. hostConfirmed is always false here.
     */
    public EditPreview(String originalText, String replacementText, EditorIdentity editorIdentity, TextSnapshot originalEditorSnapshot, RewriteScope scope, int rangeStart, int rangeEnd, TextSnapshot expectedAfterSnapshot, int defaultsMask) {
        this(originalText, replacementText, editorIdentity, originalEditorSnapshot, scope, (defaultsMask & 32) != 0 ? -1 : rangeStart, (defaultsMask & 64) != 0 ? -1 : rangeEnd, (defaultsMask & 128) != 0 ? null : expectedAfterSnapshot, false);
    }

    /**
     * Only the two texts and the scope must be non-null; the identity and both snapshots may be
     * null.
     */
    public EditPreview(String originalText, String replacementText, Object editorIdentity, TextSnapshot originalEditorSnapshot, RewriteScope scope, int rangeStart, int rangeEnd, TextSnapshot expectedAfterSnapshot, boolean hostConfirmed) {
        Intrinsics.checkNotNullParameter(originalText, "originalText");
        Intrinsics.checkNotNullParameter(replacementText, "replacementText");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.originalText = originalText;
        this.replacementText = replacementText;
        this.editorIdentity = editorIdentity;
        this.originalEditorSnapshot = originalEditorSnapshot;
        this.scope = scope;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.expectedAfterSnapshot = expectedAfterSnapshot;
        this.hostConfirmed = hostConfirmed;
    }

    /**
     * Copies every field of preview unchanged except hostConfirmed, which becomes true. The input
     * preview is not modified.
     */
    public static EditPreview withHostConfirmed(EditPreview preview) {
        String originalText = preview.originalText;
        String replacementText = preview.replacementText;
        Object editorIdentity = preview.editorIdentity;
        TextSnapshot originalSnapshot = preview.originalEditorSnapshot;
        RewriteScope scope = preview.scope;
        int rangeStart = preview.rangeStart;
        int rangeEnd = preview.rangeEnd;
        TextSnapshot expectedSnapshot = preview.expectedAfterSnapshot;
        preview.getClass();
        Intrinsics.checkNotNullParameter(originalText, "originalText");
        Intrinsics.checkNotNullParameter(replacementText, "replacementText");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new EditPreview(originalText, replacementText, editorIdentity, originalSnapshot, scope, rangeStart, rangeEnd, expectedSnapshot, true);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditPreview)) {
            return false;
        }
        EditPreview that = (EditPreview) other;
        // scope is an enum, so comparing by identity is enough. The nullable fields go through
        // areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.originalText, that.originalText) || !Intrinsics.areEqual(this.replacementText, that.replacementText) || !Intrinsics.areEqual(this.editorIdentity, that.editorIdentity) || !Intrinsics.areEqual(this.originalEditorSnapshot, that.originalEditorSnapshot) || this.scope != that.scope || this.rangeStart != that.rangeStart || this.rangeEnd != that.rangeEnd || !Intrinsics.areEqual(this.expectedAfterSnapshot, that.expectedAfterSnapshot) || this.hostConfirmed != that.hostConfirmed) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null identity or snapshot
        // contributes 0, which matches the null-tolerant equals.
        int textHash = StringUtils.hashStep(this.originalText.hashCode() * 31, 31, this.replacementText);
        Object identity = this.editorIdentity;
        int snapshotHash = 0;
        int identityHash = (textHash + (identity == null ? 0 : identity.hashCode())) * 31;
        TextSnapshot originalSnapshot = this.originalEditorSnapshot;
        if (originalSnapshot != null) {
            snapshotHash = originalSnapshot.hashCode();
        }
        int rangeHash = HashUtils.hashStep(this.rangeEnd, HashUtils.hashStep(this.rangeStart, (this.scope.hashCode() + ((identityHash + snapshotHash) * 31)) * 31, 31), 31);
        TextSnapshot expectedSnapshot = this.expectedAfterSnapshot;
        snapshotHash = expectedSnapshot != null ? expectedSnapshot.hashCode() : 0;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so confirming a preview changes
        // its hash.
        return Boolean.hashCode(this.hostConfirmed) + ((rangeHash + snapshotHash) * 31);
    }

    /**
     * Lists all nine fields by name in declaration order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Snapshot(originalText=");
        sb.append(this.originalText);
        sb.append(", replacementText=");
        sb.append(this.replacementText);
        sb.append(", editorIdentity=");
        sb.append(this.editorIdentity);
        sb.append(", originalEditorSnapshot=");
        sb.append(this.originalEditorSnapshot);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", rangeStart=");
        sb.append(this.rangeStart);
        sb.append(", rangeEnd=");
        sb.append(this.rangeEnd);
        sb.append(", expectedAfterSnapshot=");
        sb.append(this.expectedAfterSnapshot);
        sb.append(", hostConfirmed=");
        return HashHelper.appendBooleanAndClose(sb, this.hostConfirmed, ")");
    }
}
