/*
 * Two mappings over a MemoizedLookup, chosen by kind. Kind 0 takes a pair of remaining text and a
 * minimum length and finds the longest prefix the lookup accepts. Any other kind maps a candidate
 * string to a pair of itself and its lookup value. Both return null when there is no result.
 */
package app.lexicon.staging;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrefixCandidateMapper implements Function1 {
    public final int kind;
    public final MemoizedLookup lookup;

    public PrefixCandidateMapper(MemoizedLookup lookup, int kind) {
        this.kind = kind;
        this.lookup = lookup;
    }

    @Override
    public Object invoke(Object param) {
        return this.kind == 0
                ? this.invoke((Pair<String, Integer>) param)
                : this.invoke((String) param);
    }

    // longest known prefix of the remaining input, kept only if longer than the given minimum
    private Pair<String, Integer> invoke(Pair<String, Integer> pairInput) {
        Intrinsics.checkNotNullParameter(pairInput, "<destruct>");
        String remaining = (String) pairInput.getFirst();
        int minPrefix = ((Number) pairInput.getSecond()).intValue();
        List<String> lengthOptions = kotlin.collections.CollectionsKt.emptyList();
        int prefixLen = remaining.length();

        // Tries prefixes from the full length downward and stops at the first one the lookup
        // accepts, so the longest wins; for a five-letter string it tries lengths 5, 4, 3, 2 and
        // 1, and ends at 0 if none is accepted.
        while (true) {
            if (prefixLen <= 0) {
                prefixLen = 0;
                break;
            }
            String substr = remaining.substring(0, prefixLen);
            Intrinsics.checkNotNullExpressionValue(substr, "substring(...)");
            if (lookup.invoke(substr) != null) {
                break;
            }
            prefixLen--;
        }

        Pair<String, Integer> resultPair = null;

        // With a minPrefix of 2, a longest prefix of 2 gives null, while one of 3 gives the pair
        // (remaining, 3); a result of 0 passes only if minPrefix is negative.
        if (prefixLen > minPrefix) {
            resultPair = new Pair<>(remaining, prefixLen);
        }

        return resultPair;
    }

    private Pair<String, Integer> invoke(String strInput) {
        Intrinsics.checkNotNullParameter(strInput, "candidate");
        // MemoizedLookup returns null for misses and for values below 1, so any pair built here
        // carries the non-null value it returned.
        Integer lookupResult = (Integer) lookup.invoke(strInput);
        Pair<String, Integer> resultPair = null;

        if (lookupResult != null) {
            resultPair = new Pair<>(strInput, lookupResult);
        }

        return resultPair;
    }
}
