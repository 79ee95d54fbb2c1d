/*
 * Immutable value class around one float threshold, with DEFAULT built from 22.
 */
package app.keyboard.ui2;

public final class KeyboardGestureSpec {
    public static final KeyboardGestureSpec DEFAULT = new KeyboardGestureSpec(22);
    public final float letterSwipeUpThreshold;

    public KeyboardGestureSpec(float letterSwipeUpThreshold) {
        this.letterSwipeUpThreshold = letterSwipeUpThreshold;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardGestureSpec)) {
            return false;
        }
        // Equality goes through X0.e_2.a rather than ==, toString formats through X0.e_2.b, and
        // hashCode uses Float.hashCode.
        return X0.e_2.a(this.letterSwipeUpThreshold, ((KeyboardGestureSpec) obj).letterSwipeUpThreshold);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.letterSwipeUpThreshold);
    }

    @Override
    public final String toString() {
        return B.a_2.j("KeyboardGestureSpec(letterSwipeUpThreshold=", X0.e_2.b(this.letterSwipeUpThreshold), ")");
    }
}
