/*
 * Reports the same layout status for any note: never complete, version 1, no detail and a constant
 * message, whatever the stored id.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutStatus;

public final class BasicLayoutInfo implements LayoutStatus {
    public final String noteId;

    /**
     * Throws at once on a null noteId, so the stored id is never null.
     */
    public BasicLayoutInfo(String str) {
        Intrinsics.checkNotNullParameter(str, "noteId");
        this.noteId = str;
    }

    @Override
    public final String getLayoutDetail() {
        return null;
    }

    @Override
    public final String getLayoutMessage() {
        return "排版没有完成，当前是基础版式";
    }

    @Override
    public final int getLayoutVersion() {
        return 1;
    }

    @Override
    public final boolean isLayoutComplete() {
        return false;
    }
}
