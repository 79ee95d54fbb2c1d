/*
 * Immutable description of one selection handle: which handle, a packed position, an anchor code
 * and a visibility flag. equals and hashCode both use all four fields, so equal instances hash
 * alike.
 */
package app.asr.flow;

import hashing.HashHelper;

public final class SelectionHandleInfo {
    public final G.M handle;
    public final long position;
    public final int anchor;
    public final boolean visible;

    public SelectionHandleInfo(G.M textHandle, long j, int i, boolean z) {
        this.handle = textHandle;
        this.position = j;
        this.anchor = i;
        this.visible = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        // Handles are compared by reference and positions with j0.c_2.b, not by field-by-field
        // equality.
        if (this.handle != selectionHandleInfo.handle) {
            return false;
        }
        if (!j0.c_2.b(this.position, selectionHandleInfo.position)) {
            return false;
        }
        if (this.anchor != selectionHandleInfo.anchor) {
            return false;
        }
        return this.visible == selectionHandleInfo.visible;
    }

    public final int hashCode() {
        // Each field is folded in turn: the handle hash times 31, then the position via
        // HashHelper.mixLong, then the anchor code via t.h_2.b times 31, and the visibility added
        // last.
        return Boolean.hashCode(this.visible) + ((t.h_2.b(this.anchor) + HashHelper.mixLong(this.handle.hashCode() * 31, 31, this.position)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(this.handle);
        sb.append(", position=");
        sb.append((Object) j0.c_2.j(this.position));
        sb.append(", anchor=");
        int i = this.anchor;
        // Anchor codes 1, 2 and 3 print as Left, Middle and Right, and any other code, 0 included,
        // prints as the text null.
        sb.append(i != 1 ? i != 2 ? i != 3 ? "null" : "Right" : "Middle" : "Left");
        sb.append(", visible=");
        sb.append(this.visible);
        sb.append(')');
        return sb.toString();
    }
}
