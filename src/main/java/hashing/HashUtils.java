package hashing;

/**
 * The app's shared hashCode steps for int fields (one class for the names they were split under).
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** (acc + value) * multiplier, the int field first. */
    public static int combine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int addInt(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    public static int addIntHash(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    public static int hashCombineInt(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    public static int hashStep(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    public static int mixIntHash(int value, int acc, int multiplier) {
        return combine(value, acc, multiplier);
    }

    /** (acc + value.hashCode()) * multiplier, the accumulator first. */
    public static int combineHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** A context-menu item's id and order: the unboxed enum value (ordinal + 1) less one. */
    public static int toMenuId(int option) {
        return option - 1;
    }
}
