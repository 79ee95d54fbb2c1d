/*
 * Records how one page-plan attempt went: its outcome, finish reason, size counts, thinking
 * details, timings, line acceptance and layout archetype. describe renders a compact
 * space-separated form, while toString gives the bracketed data-class form. equals and hashCode
 * use the same eleven fields, so equal diagnostics always hash alike.
 */
package app.asr2;

import strings.StringUtils;
import app.callout.DocumentLayout;
import hashing.HashHelper;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PagePlanDiagnostics {
    /**
     * The PlanOutcome recorded for the attempt; it is compared by identity in equals.
     */
    public final PlanOutcome outcome;

    public final FinishReason finishReason;

    public final int lines;

    public final int chars;

    public final String thinkingControl;

    public final boolean receivedThinking;

    /**
     * Boxed so that it can be null. A null value compares equal only to null and adds 0 to the
     * hash.
     */
    public final Long firstByteMillis;

    /**
     * Primitive total duration, always present, unlike firstByteMillis.
     */
    public final long totalMillis;

    public final int acceptedLines;

    public final int droppedLines;

    /**
     * Nullable layout archetype, compared by reference. It adds 0 to the hash when null.
     */
    public final DocumentLayout archetype;

    public PagePlanDiagnostics(PlanOutcome outcome, FinishReason finishReason, int lines, int chars, String thinkingControl, boolean receivedThinking, Long firstByteMillis, long totalMillis, int acceptedLines, int droppedLines, DocumentLayout documentLayout) {
        // finishReason is the only parameter checked for null. The other references are stored as
        // given.
        Intrinsics.checkNotNullParameter(finishReason, "finishReason");
        this.outcome = outcome;
        this.finishReason = finishReason;
        this.lines = lines;
        this.chars = chars;
        this.thinkingControl = thinkingControl;
        this.receivedThinking = receivedThinking;
        this.firstByteMillis = firstByteMillis;
        this.totalMillis = totalMillis;
        this.acceptedLines = acceptedLines;
        this.droppedLines = droppedLines;
        this.archetype = documentLayout;
    }

    /**
     * Produces a single-line key=value form such as "outcome=Complete finishReason=Stop lines=3
     * ...". Unlike toString, it has no class name, commas or parentheses, and it prints null
     * fields as "null".
     */
    public final String describe() {
        StringBuilder sb = new StringBuilder("outcome=");
        sb.append(this.outcome);
        sb.append(" finishReason=");
        sb.append(this.finishReason);
        sb.append(" lines=");
        sb.append(this.lines);
        sb.append(" chars=");
        sb.append(this.chars);
        sb.append(" thinkingControl=");
        sb.append(this.thinkingControl);
        sb.append(" receivedThinking=");
        sb.append(this.receivedThinking);
        sb.append(" firstByteMillis=");
        sb.append(this.firstByteMillis);
        sb.append(" totalMillis=");
        sb.append(this.totalMillis);
        sb.append(" acceptedLines=");
        sb.append(this.acceptedLines);
        sb.append(" droppedLines=");
        sb.append(this.droppedLines);
        sb.append(" archetype=");
        sb.append(this.archetype);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagePlanDiagnostics)) {
            return false;
        }
        PagePlanDiagnostics pagePlanDiagnostics = (PagePlanDiagnostics) obj;
        // Compares all eleven fields and returns false on the first mismatch. Enum and layout
        // fields are compared by reference, while thinkingControl and firstByteMillis go through
        // the null-safe Intrinsics.areEqual.
        if (this.outcome != pagePlanDiagnostics.outcome || this.finishReason != pagePlanDiagnostics.finishReason || this.lines != pagePlanDiagnostics.lines || this.chars != pagePlanDiagnostics.chars || !Intrinsics.areEqual(this.thinkingControl, pagePlanDiagnostics.thinkingControl) || this.receivedThinking != pagePlanDiagnostics.receivedThinking || !Intrinsics.areEqual(this.firstByteMillis, pagePlanDiagnostics.firstByteMillis) || this.totalMillis != pagePlanDiagnostics.totalMillis || this.acceptedLines != pagePlanDiagnostics.acceptedLines || this.droppedLines != pagePlanDiagnostics.droppedLines || this.archetype != pagePlanDiagnostics.archetype) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals with multiplier 31, in declaration order.
        int hash = this.outcome.hashCode() * 31;
        hash = (this.finishReason.hashCode() + hash) * 31;
        hash = HashUtils.combine(this.lines, hash, 31);
        hash = HashHelper.combineBoolean(StringUtils.combineString(HashUtils.combine(this.chars, hash, 31), 31, this.thinkingControl), 31, this.receivedThinking);
        Long firstByteMillis = this.firstByteMillis;
        hash = HashHelper.combineLong((hash + (firstByteMillis == null ? 0 : firstByteMillis.hashCode())) * 31, 31, this.totalMillis);
        hash = HashUtils.combine(this.acceptedLines, hash, 31);
        hash = HashUtils.combine(this.droppedLines, hash, 31);
        DocumentLayout archetype = this.archetype;
        // A null archetype contributes 0 to the final sum.
        return hash + (archetype != null ? archetype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PagePlanDiagnostics(outcome=" + this.outcome + ", finishReason=" + this.finishReason + ", lines=" + this.lines + ", chars=" + this.chars + ", thinkingControl=" + this.thinkingControl + ", receivedThinking=" + this.receivedThinking + ", firstByteMillis=" + this.firstByteMillis + ", totalMillis=" + this.totalMillis + ", acceptedLines=" + this.acceptedLines + ", droppedLines=" + this.droppedLines + ", archetype=" + this.archetype + ")";
    }
}
