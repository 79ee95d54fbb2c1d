// Stand-in for androidx.compose.runtime.RecomposeScopeImpl: d is the restart block, b the composition it invalidates (the whole screen, as screens recompose from their root).
package R;

import androidx.compose.runtime.ScreenComposition;

public class n0_2 extends runtime.RestartScope {
    public Object d;
    public t_2 b;
    public Object c;

    public n0_2(ScreenComposition composition) {
        this.b = composition == null ? null : new t_2(composition);
    }

    /** valid: the scope belongs to a live composition. */
    public boolean b() {
        return b != null && !b.composition.isDisposed();
    }

    public void invalidate() {
        if (b != null) {
            b.p(this, null);
        }
    }

    public void c() {
        invalidate();
    }

    /** updateScope(block): block becomes the restart block (d). */
    public void f(Object block) {
        this.d = block;
    }
}
