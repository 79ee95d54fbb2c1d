// Stands in for an R8 outline holder: data-class hashCode steps and the ordinal of an R8-unboxed enum.
package t;

public final class h_2 {
    private h_2() {
    }

    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** R8 unboxes an enum to ordinal + 1 (0 stands for null); this gives the ordinal back. */
    public static int b(int unboxed) {
        return unboxed - 1;
    }
}
