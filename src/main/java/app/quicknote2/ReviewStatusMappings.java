package app.quicknote2;

/**
 * The when-branch numbers of ReviewStatus, indexed by ordinal: InProgress 1, NeedsAttention 2,
 * Unseen 3.
 */
public final class ReviewStatusMappings {
    public static final int[] byOrdinal;

    static {
        int[] mapping = new int[ReviewStatus.values().length];
        mapping[ReviewStatus.InProgress.ordinal()] = 1;
        mapping[ReviewStatus.NeedsAttention.ordinal()] = 2;
        mapping[ReviewStatus.Unseen.ordinal()] = 3;
        byOrdinal = mapping;
    }

    private ReviewStatusMappings() {
    }
}
