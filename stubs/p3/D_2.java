// Stands in for kotlin.collections.SetsKt under R8-minified names; each member hands on to the real SetsKt.
package p3;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class D_2 {
    private D_2() {}

    /** linkedSetOf(vararg) */
    public static LinkedHashSet x0(Object[] elements) {
        return SetsKt.linkedSetOf(elements);
    }

    /** minus(element) */
    public static Set y0(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    /** plus(elements) */
    public static Set z0(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }

    /** mutableSetOf(vararg) */
    public static Set A0(Object[] elements) {
        return SetsKt.mutableSetOf(elements);
    }

    /** plus(elements), as the LinkedHashSet it makes */
    public static LinkedHashSet B0(Set set, Iterable elements) {
        return (LinkedHashSet) SetsKt.plus(set, elements);
    }

    /** plus(element) */
    public static Set C0(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    /** setOf(vararg) */
    public static Set D0(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
