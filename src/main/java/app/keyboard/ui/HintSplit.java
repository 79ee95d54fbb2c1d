package app.keyboard.ui;

import java.util.List;

/**
 * A nine-grid input split by its syllable hints: the hints that still apply (in order, from the
 * start of the input), the offset where the unhinted digits start, and those digits.
 */
public final class HintSplit {
    public final List hints;
    public final int offset;
    public final String remainder;

    public HintSplit(List hints, int offset, String remainder) {
        this.hints = hints;
        this.offset = offset;
        this.remainder = remainder;
    }
}
