// Stands in for androidx.compose.ui.graphics.Canvas under its minified name: r = translate, b = scale, q = clipRect. Nothing is drawn here.
package k0;

public interface q_2 {
    void r(float dx, float dy);

    void b(float sx, float sy);

    void q(float left, float top, float right, float bottom, int clipOp);

    /** save(): nothing is drawn, so there is no state to keep */
    default void c() {
    }

    /** A canvas that draws nothing, for draw contexts the stand-in hands out. */
    q_2 NONE = new q_2() {
        @Override
        public void r(float dx, float dy) {
        }

        @Override
        public void b(float sx, float sy) {
        }

        @Override
        public void q(float left, float top, float right, float bottom, int clipOp) {
        }
    };
}
