/*
 * A Serializable value describing a queued UI action. Only kind is required; targetId, value and
 * exportRequestId may be null. Equality and hashing cover all four fields, and the masked
 * constructor lets callers leave out optional arguments.
 */
package app.quicknote2;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class PendingNoteAction implements Serializable {
    public final String exportRequestId;
    public final UiAction kind;
    public final String targetId;
    public final String value;

    public PendingNoteAction(UiAction uiAction, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(uiAction, "kind");
        this.kind = uiAction;
        this.targetId = str;
        this.value = str2;
        this.exportRequestId = str3;
    }

    // Bits 2, 4 and 8 of the mask mark which optional arguments fall back to null.
    public PendingNoteAction(UiAction uiAction, String str, String str2, String str3, int i) {
        // Example: mask 12 (4 | 8) keeps str and nulls str2 and str3. Bit 1 is never tested, so
        // kind is always taken as given.
        this(uiAction, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3);
    }

    public final String getExportRequestId() {
        return this.exportRequestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingNoteAction)) {
            return false;
        }
        PendingNoteAction pendingNoteAction = (PendingNoteAction) obj;
        // kind is compared by reference; the three nullable strings are compared with areEqual, so
        // null matches null.
        return this.kind == pendingNoteAction.kind && Intrinsics.areEqual(this.targetId, pendingNoteAction.targetId) && Intrinsics.areEqual(this.value, pendingNoteAction.value) && Intrinsics.areEqual(this.exportRequestId, pendingNoteAction.exportRequestId);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.kind.hashCode() * 31;
        String str = this.targetId;
        // Each null string adds 0, so with all three null the result is kind.hashCode() * 31 * 31
        // * 31, wrapping on int overflow.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.value;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.exportRequestId;
        return iHashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PendingNoteAction(kind=" + this.kind + ", targetId=" + this.targetId + ", value=" + this.value + ", exportRequestId=" + this.exportRequestId + ")";
    }
}
