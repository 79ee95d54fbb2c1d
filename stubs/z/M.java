// Stand-in for an R8 lambda class of foundation.layout (id, arity): the composed factories of the window-insets paddings (insets are zero under the stand-in).
package z;

import kotlin.jvm.functions.Function3;

public final class M implements Function3<Object, Object, Object, Object> {
    public final int a;
    public final int b;

    public M(int arity, int id) {
        this.a = arity;
        this.b = id;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return C0.Nodes.mod(modifier).h(new androidx.compose.foundation.layout.LayoutElement("windowInsetsPadding", b));
    }
}
