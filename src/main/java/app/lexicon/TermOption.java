package app.lexicon;

import java.util.Arrays;
import java.util.List;

/**
 * A user term's role, stored by wireValue; the stored roles are sorted by rank (lowest first).
 */
public enum TermOption {
    OutputNormalization("output-normalization", 0),
    TypingCandidate("typing-candidate", 1);

    public static final List ENTRIES = Arrays.asList(values());

    public final String wireValue;
    public final int rank;

    TermOption(String wireValue, int rank) {
        this.wireValue = wireValue;
        this.rank = rank;
    }
}
