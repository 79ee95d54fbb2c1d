// Stand-in for androidx.compose.foundation.lazy.LazyItemScope (LazyItemScopeImpl): the scope an item's content gets.
package A;

public final class c_2 implements app.speech.ListItemScope {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    /** Modifier.fillParentMaxWidth(fraction) */
    public d0.q_2 b(androidx.compose.ui.Modifier modifier, float fraction) {
        return modifier.h(new androidx.compose.foundation.layout.FillElement("fillParentMaxWidth", fraction));
    }
}
