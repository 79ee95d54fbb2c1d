package ranking;

/**
 * An item with a ranking score; RankComparator's default kind sorts these by score, lowest first.
 */
public final class RankedItem {
    public final int score;

    public RankedItem(int score) {
        this.score = score;
    }
}
