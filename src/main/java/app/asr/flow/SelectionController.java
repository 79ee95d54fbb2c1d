/*
 * Read access to a selection's anchor, start, focus and end indices and layouts, plus its active
 * flag, handles, an observation hook and a sameness check.
 */
package app.asr.flow;

import kotlin.jvm.functions.Function1;

public interface SelectionController {
    int anchorIndex();

    LayoutSnapshot anchorLayout();

    int startIndex();

    LayoutSnapshot startLayout();

    boolean isActive();

    int focusIndex();

    LayoutSnapshot focusLayout();

    void observe(Function1 function1);

    int endIndex();

    LayoutSnapshot endLayout();

    boolean isSameAs(SelectionController selectionController);

    HandlePair currentHandles();

    q.w_2 handleLayoutFor(HandlePair handlePair);
}
