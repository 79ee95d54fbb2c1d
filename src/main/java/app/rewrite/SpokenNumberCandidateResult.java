/*
 * Pairs output text with an optional SpokenNumberCandidateTrace; equals, hashCode and toString
 * cover both fields.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;

public final class SpokenNumberCandidateResult {
    public final String text;

    public final SpokenNumberCandidateTrace trace;

    public SpokenNumberCandidateResult(String text, SpokenNumberCandidateTrace trace) {
        // text must be non-null, but trace may be null, and hashCode maps a null trace to 0.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.trace = trace;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SpokenNumberCandidateResult)) return false;
        SpokenNumberCandidateResult other = (SpokenNumberCandidateResult) obj;

        if (!Intrinsics.areEqual(this.text, other.text)) return false;

        return Intrinsics.areEqual(this.trace, other.trace);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode() * 31 + (this.trace == null ? 0 : this.trace.hashCode());
    }

    @Override
    public String toString() {
        return "SpokenNumberCandidateResult(text=" + this.text + ", trace=" + this.trace + ")";
    }
}
