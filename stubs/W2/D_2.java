// Stands in for an R8 outline holder: kotlin.collections.setOf(element).
package W2;

import java.util.Set;

public final class D_2 {
    private D_2() {
    }

    public static Set q0(Object element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}
