// Stand-in for androidx.compose.ui.graphics.Outline.Generic under an invented name: an outline that is a path.
package graphics;

public final class E_2 extends H_2 {
    public final k0.J_2 a;

    public E_2(k0.J_2 path) {
        this.a = path;
    }
}
