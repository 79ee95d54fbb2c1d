/*
 * Diagram kinds, each carrying a fixed array of cue words passed to its constructor.
 */
package app.callout;

public enum DiagramKind {
    sequence(new String[]{"stairs", "arrows", "list"}),
    timeline(new String[]{"vertical", "horizontal"}),
    metric(new String[]{"numbers", "bars"}),
    matrix(new String[]{"table", "balance"}),
    hierarchy(new String[]{"pyramid", "tree", "parts"});

    /**
     * Cue words in declaration order, e.g. three for sequence and two for timeline.
     */
    public final String[] cues;

    private DiagramKind(String... cues) {
        this.cues = cues;
    }
}
