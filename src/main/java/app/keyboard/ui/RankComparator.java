package app.keyboard.ui;

import java.util.Comparator;

import app.ui2.ComposeHelpers;
import ime.session.LearnedWordRef;

/**
 * Kind 0 orders learned word references by rank, highest first; any other kind
 * orders titled items by label.
 */
public final class RankComparator implements Comparator {
    public final int kind;

    public RankComparator(int sw) {
        this.kind = sw;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Arguments are swapped, so a higher rank sorts before a lower one.
                return ComposeHelpers.compareNullable(((LearnedWordRef) right).rank, ((LearnedWordRef) left).rank);
            default:
                // Labels compare in ascending order.
                return ComposeHelpers.compareNullable(((LabelSource) left).label(), ((LabelSource) right).label());
        }
    }
}
