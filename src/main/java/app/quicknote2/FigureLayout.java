package app.quicknote2;

import java.util.List;

/**
 * A figure node's layout (FigureNode.computeLayout): the inline tokens of its raw lines, and for
 * each character of its trimmed source the index of the raw character it stands for, or -1.
 */
public final class FigureLayout {
    public final List tokens;
    public final int[] rawIndex;

    public FigureLayout(List tokens, int[] rawIndex) {
        this.tokens = tokens;
        this.rawIndex = rawIndex;
    }
}
