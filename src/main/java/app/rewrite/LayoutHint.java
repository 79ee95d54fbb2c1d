package app.rewrite;

/**
 * The list size a layout assumes when markers were heard but none can be placed (Resolver's hint
 * for ambiguous markers): the smallest list, two items.
 */
public enum LayoutHint {
    DEFAULT(2);

    private final int markerCount;

    LayoutHint(int markerCount) {
        this.markerCount = markerCount;
    }

    public int markerCount() {
        return this.markerCount;
    }
}
