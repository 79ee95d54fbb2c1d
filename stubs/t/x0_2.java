// Stand-in for androidx.compose.animation.core.TwoWayConverterImpl: converts values to animation vectors (a) and back (b).
package t;

import kotlin.jvm.functions.Function1;

public class x0_2 {
    public final Function1 a;
    public final Function1 b;

    public x0_2(Function1 convertToVector, Function1 convertFromVector) {
        this.a = convertToVector;
        this.b = convertFromVector;
    }
}
