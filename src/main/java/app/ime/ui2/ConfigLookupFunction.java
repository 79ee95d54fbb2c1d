/*
 * Function1 whose kind picks the job. Kind 0 maps a byte count to the targetBytes of an
 * AdaptiveChunkPolicy. Any other kind builds a value from the first capture group of a regex
 * match.
 */
package app.ime.ui2;

import app.asr.AdaptiveChunkPolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

public final class ConfigLookupFunction implements Function1 {
    public final int kind;

    public ConfigLookupFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Bands are below 256000, 256000 to 639999, and 640000 or more. For example,
                // 300000 builds the medium policy (256000, 384000). A null argument fails while
                // unboxing.
                long longValue = (Long) obj;
                // Two thresholds pick one of three chunk policies.
                return (longValue < 256000L ? new AdaptiveChunkPolicy(320000, 640000, "short")
                        : longValue < 640000L ? new AdaptiveChunkPolicy(256000, 384000, "medium")
                        : new AdaptiveChunkPolicy(192000, 320000, "long")).targetBytes;
            }
            default: {
                // A pattern with no first group makes get(1) throw.
                MatchResult matchResult = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult, "match");
                return p3.n_2.A0(L3.q_2.c1(matchResult.getGroupValues().get(1), new char[]{'|'}));
            }
        }
    }
}
