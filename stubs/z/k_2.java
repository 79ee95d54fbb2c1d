// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical (and SpacedAligned): a named arrangement or a spacing in dp.
package z;

public class k_2 implements e_2, g_2, i_2, l_2, app.layout.ArrangementSpec, app.compose.layout.Arrangement {
    public final String name;
    /** The space between children in dp (spacedBy), 0 for the named arrangements. */
    public final float a;
    public final boolean b;
    public final Object c;

    public k_2(float space, boolean rtlMirror, Object alignment) {
        this.name = "spacedBy";
        this.a = space;
        this.b = rtlMirror;
        this.c = alignment;
    }

    k_2(String name) {
        this.name = name;
        this.a = 0f;
        this.b = true;
        this.c = null;
    }

    @Override
    public String toString() {
        return "spacedBy".equals(name) ? "Arrangement.spacedBy(" + a + ")" : "Arrangement." + name;
    }
}
