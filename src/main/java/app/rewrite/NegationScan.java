package app.rewrite;

import java.util.ArrayList;

/**
 * What NegationScanner.findSpans finds in a text: the ranges of the negation words it counts, and
 * a mask (one flag a character) of the positions that must not count as negation.
 */
public final class NegationScan {
    public final ArrayList ranges;
    public final boolean[] mask;

    public NegationScan(ArrayList ranges, boolean[] mask) {
        this.ranges = ranges;
        this.mask = mask;
    }
}
