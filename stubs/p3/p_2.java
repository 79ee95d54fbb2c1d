// Stands in for kotlin.collections.CollectionsKt (the Iterables part) under R8-minified names.
package p3;

public final class p_2 {
    private p_2() {}

    /** collectionSizeOrDefault */
    public static int q0(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
