package app.text;

/** A span of text [start, end) and the text it covers. */
public final class TextRange {
    public int start;
    public int end;
    public final String text;

    public TextRange(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
