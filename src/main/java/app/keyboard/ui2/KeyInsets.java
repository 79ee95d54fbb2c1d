package app.keyboard.ui2;

/**
 * The start and end inset, in dp, of one key of a letter row: the extra touch area on either side
 * of the key face, read by the third row's keys in KeyboardContent.
 */
public final class KeyInsets {
    public final float start;
    public final float end;

    public KeyInsets(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyInsets && Float.compare(((KeyInsets) other).start, start) == 0
                && Float.compare(((KeyInsets) other).end, end) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(start) * 31 + Float.hashCode(end);
    }

    @Override
    public String toString() {
        return "KeyInsets(start=" + start + ", end=" + end + ")";
    }
}
