/*
 * Result holding fallback text, a required reason and an optional trace, exposed through
 * TraceProvider, with value equality over all three.
 */
package app.rewrite;

import app.collect.Checks;
import strings.StringUtils;

public final class FallbackTranscript implements TraceProvider {
    public final String reason;
    public final String text;
    public final RewriteFinalizationTrace trace;

    /**
     * The first argument is the text and the second the reason; only the reason is checked, so
     * text and trace may be null.
     */
    public FallbackTranscript(String str, String str2, RewriteFinalizationTrace rewriteFinalizationTrace) {
        Checks.checkParameter(str2, "reason");
        this.text = str;
        this.reason = str2;
        this.trace = rewriteFinalizationTrace;
    }

    @Override // app.rewrite.TraceProvider
    public final RewriteFinalizationTrace getTrace() {
        return this.trace;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallbackTranscript)) {
            return false;
        }
        FallbackTranscript fallbackTranscript = (FallbackTranscript) obj;
        return Checks.areEqual(this.text, fallbackTranscript.text) && Checks.areEqual(this.reason, fallbackTranscript.reason) && Checks.areEqual(this.trace, fallbackTranscript.trace);
    }

    public final int hashCode() {
        // Null text and null trace each contribute 0; the text hash is weighted by 31 and mixed
        // with reason, then the trace hash is added.
        return (this.trace == null ? 0 : this.trace.hashCode()) + StringUtils.mixHash((this.text == null ? 0 : this.text.hashCode()) * 31, 31, this.reason);
    }

    public final String toString() {
        return "FallbackTranscript(text=" + this.text + ", reason=" + this.reason + ", trace=" + this.trace + ")";
    }
}
