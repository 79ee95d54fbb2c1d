package app.keyboard.ui2;

/** One keycap's horizontal extent in a tiled key row, in pixels: [start, end). */
public final class KeySpan {
    public final int start;
    public final int end;

    public KeySpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
