/*
 * Maps a candidate string to a pair of that string and the value the MemoizedLookup returns for
 * it, or to null when the lookup returns null, so callers can drop rejected strings.
 */
package app.lexicon.staging;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateEntryMapper implements Function1 {
    public final int kind;
    public final MemoizedLookup lookup;

    public CandidateEntryMapper(MemoizedLookup lookup, int kind) {
        this.kind = kind;
        this.lookup = lookup;
    }

    @Override
    public Object invoke(Object param) {
        return this.kind == 0
                ? this.invoke((String) param)
                : this.invoke((String) param);
    }

    private Pair<String, Integer> invoke(String input) {
        Intrinsics.checkNotNullParameter(input, "variant");
        Integer value = (Integer) this.lookup.invoke(input);
        // For example, a lookup value of 3 gives the pair (input, 3), while a null lookup result
        // gives no pair.
        Pair<String, Integer> result = value != null ? new Pair<>(input, value) : null;
        return result;
    }
}
