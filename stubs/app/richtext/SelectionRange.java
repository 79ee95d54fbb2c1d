// Stands in for androidx.compose.ui.text.TextRange (start and end packed in one long) under an invented name.
package app.richtext;

public final class SelectionRange {
    private SelectionRange() {
    }

    public static boolean equal(long range, long other) {
        return range == other;
    }
}
