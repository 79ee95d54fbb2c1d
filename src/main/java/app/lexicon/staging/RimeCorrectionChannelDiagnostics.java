/*
 * Immutable record of correction channel figures: the raw input length, the schema used, counts of
 * channels, repair variants, repair candidates and merged results, the elapsed time in
 * microseconds, and an optional failure text. It only carries values and offers field-by-field
 * equals, hashCode and toString.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtils;
import strings.StringUtils;
import hashing.HashHelper;

public final class RimeCorrectionChannelDiagnostics {
    public final long elapsedMicros;
    public final String failure;
    public final String channelSchema;
    public final int channelCount;
    public final int repairVariantCount;
    public final int repairCandidateCount;
    public final int mergedCount;
    public final int rawInputLength;

    /**
     * Positional arguments are input length, schema, channel count, repair variant count, repair
     * candidate count, merged count, elapsed microseconds and failure. The five ints share a type,
     * so a swapped pair compiles silently, and nothing checks their order or range.
     */
    public RimeCorrectionChannelDiagnostics(int i, String str, int i2, int i3, int i4, int i5, long j, String str2) {
        this.rawInputLength = i;
        this.channelSchema = str;
        this.channelCount = i2;
        this.repairVariantCount = i3;
        this.repairCandidateCount = i4;
        this.mergedCount = i5;
        this.elapsedMicros = j;
        // failure may be null; hashCode counts a null failure as 0, and equals compares it
        // null-safely.
        this.failure = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RimeCorrectionChannelDiagnostics)) {
            return false;
        }
        RimeCorrectionChannelDiagnostics rimeCorrectionChannelDiagnostics = (RimeCorrectionChannelDiagnostics) obj;
        // Every field takes part, and schema and failure are compared null-safely.
        if (this.rawInputLength == rimeCorrectionChannelDiagnostics.rawInputLength && Intrinsics.areEqual(this.channelSchema, rimeCorrectionChannelDiagnostics.channelSchema) && this.channelCount == rimeCorrectionChannelDiagnostics.channelCount && this.repairVariantCount == rimeCorrectionChannelDiagnostics.repairVariantCount && this.repairCandidateCount == rimeCorrectionChannelDiagnostics.repairCandidateCount && this.mergedCount == rimeCorrectionChannelDiagnostics.mergedCount && this.elapsedMicros == rimeCorrectionChannelDiagnostics.elapsedMicros && Intrinsics.areEqual(this.failure, rimeCorrectionChannelDiagnostics.failure)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field in constructor order. elapsedMicros
        // goes through HashHelper.combineLong because it is a long, and the failure hash, or 0
        // when it is null, comes last.
        int hash = StringUtils.combineString(Integer.hashCode(this.rawInputLength) * 31, 31, this.channelSchema);
        int hash2 = HashUtils.combine(this.channelCount, hash, 31);
        int hash3 = HashUtils.combine(this.repairVariantCount, hash2, 31);
        int hash4 = HashUtils.combine(this.repairCandidateCount, hash3, 31);
        int hash5 = HashHelper.combineLong(HashUtils.combine(this.mergedCount, hash4, 31), 31, this.elapsedMicros);
        String failure = this.failure;
        return hash5 + (failure == null ? 0 : failure.hashCode());
    }

    public final String toString() {
        int i = this.rawInputLength;
        String str = this.channelSchema;
        int i2 = this.channelCount;
        int i3 = this.repairVariantCount;
        int i4 = this.repairCandidateCount;
        int i5 = this.mergedCount;
        long j = this.elapsedMicros;
        String failure = this.failure;
        // The fields are printed in constructor order under their field names, so the text matches
        // the argument order of the constructor.
        StringBuilder sb = new StringBuilder("RimeCorrectionChannelDiagnostics(rawInputLength=");
        sb.append(i);
        sb.append(", channelSchema=");
        sb.append(str);
        sb.append(", channelCount=");
        sb.append(i2);
        sb.append(", repairVariantCount=");
        sb.append(i3);
        sb.append(", repairCandidateCount=");
        sb.append(i4);
        sb.append(", mergedCount=");
        sb.append(i5);
        sb.append(", elapsedMicros=");
        sb.append(j);
        sb.append(", failure=");
        return StringUtils.finishBuilder(sb, failure, ")");
    }
}
