package app.lexicon.staging;

import app.asr.ProviderConfig;
import app.ime.TypingCandidate;
import java.util.Collection;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: whether a candidate's text is among the given texts (the protected top candidates, so a
 * repair does not repeat one). Kind 1: a (key, segment count) pair with the key's score from the
 * score function, as a (key, segment count, score) triple.
 */
public final class CandidateSteps implements Function1 {
    public final int kind;
    public final Object target;

    public CandidateSteps(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            return ((Collection) this.target).contains(((TypingCandidate) obj).candidateText);
        }
        o3.i_2 pair = (o3.i_2) obj;
        return new o3.o_2(pair.d, pair.e, ((ProviderConfig) this.target).invoke(pair.d));
    }
}
