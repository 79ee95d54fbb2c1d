// Stand-in for the composed factory of Modifier.windowInsetsPadding(insets) (an R8 lambda class: id, insets); insets are zero under the stand-in, so it records the padding.
package G;

import kotlin.jvm.functions.Function3;

public final class D0_2 implements Function3<Object, Object, Object, Object> {
    public final int a;
    public final Object b;

    public D0_2(int id, Object insets) {
        this.a = id;
        this.b = insets;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return C0.Nodes.mod(modifier).h(new androidx.compose.foundation.layout.LayoutElement("windowInsetsPadding", b));
    }
}
