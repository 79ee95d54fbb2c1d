/*
 * Six-argument lambda that only stores the SelectionSession it is built with.
 */
package app.asr.flow;

import kotlin.jvm.internal.Lambda;

public final class SelectionHandle extends Lambda implements C3.g_2 {
    public final SelectionSession session;

    public SelectionHandle(SelectionSession selectionSession) {
        super(6);
        this.session = selectionSession;
    }
}
