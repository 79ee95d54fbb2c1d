package app.lexicon.staging;

import app.ime.TypingCandidate;
import kotlin.jvm.functions.Function1;

/**
 * The map and key steps of the RIME engine's repair sequences, chosen by kind: 1 and 2 key a
 * correction or repair candidate by its text (one promotion a text); 3, 4 and 5 take the key
 * string out of a (key, value) pair; 6 takes it out of a (key, segment count, score) triple.
 */
public final class SequenceSteps implements Function1 {
    public final int kind;

    public SequenceSteps(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
            case 2:
                return ((TypingCandidate) obj).candidateText;
            case 6:
                return ((o3.o_2) obj).d;
            default:
                return ((o3.i_2) obj).d;
        }
    }
}
