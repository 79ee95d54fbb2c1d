// Stand-in for androidx.compose.foundation.layout.HorizontalAlignElement (ColumnScope.align).
package androidx.compose.foundation.layout;

public final class HorizontalAlignElement extends LayoutElement {
    public HorizontalAlignElement(d0.g_2 alignment) {
        // The alignment is only stored; no child is moved sideways, unlike Compose, which places
        // it.
        super("align", alignment);
    }
}
