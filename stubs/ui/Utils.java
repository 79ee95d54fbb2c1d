// Stand-in for an R8 outline bag under an invented name: requireProvided is Dagger's Preconditions.checkNotNullFromProvides, the check a generated component runs on each value a module provides.
package ui;

public final class Utils {
    private Utils() {
    }

    /** checkNotNullFromProvides: the value, or a NullPointerException when the module provided none */
    public static <T> T requireProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
