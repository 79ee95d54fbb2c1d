// Stand-in for androidx.compose.foundation.OverscrollEffect: the stretch a scroller shows past its ends (nothing is drawn; its modifier d() records it).
package u;

public interface q0_2 {
    /** effectModifier */
    default d0.q_2 d() {
        return new androidx.compose.foundation.layout.LayoutElement("overscroll", this);
    }
}
