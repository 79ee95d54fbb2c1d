// Stand-in for kotlin.comparisons (the owner class named by the maxOf function reference), under the name the app files use.
package math;

public final class MathHelpers {
    private MathHelpers() {
    }
}
