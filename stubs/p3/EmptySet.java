// Stands in for kotlin.collections.EmptySet: EmptySet.d is the empty read-only set.
package p3;

public final class EmptySet {
    private EmptySet() {}

    public static final x_2 d = x_2.d;
}
