package app.rewrite;

import D3.Intrinsics;
import hashing.HashHelper;

/**
 * Result of a meta-commentary guard step: the text, a requiresFallback flag and an optional
 * MetaCommentaryGuardTrace. equals checks text first, then the flag, then the trace.
 */
public final class MetaCommentaryGuardResult {
    public final String text;
    public final boolean requiresFallback;
    public final MetaCommentaryGuardTrace trace;

    public MetaCommentaryGuardResult(String text, boolean requiresFallback, MetaCommentaryGuardTrace trace) {
        Intrinsics.f(text, "text");
        this.text = text;
        this.requiresFallback = requiresFallback;
        // May be null; hashCode counts a null trace as 0.
        this.trace = trace;
    }

    public String toString() {
        return "MetaCommentaryGuardResult(text=" + this.text + ", requiresFallback=" + this.requiresFallback + ", trace=" + this.trace + ")";
    }

    public int hashCode() {
        // The text hash times 31 is combined with the flag through HashHelper.hashBoolean, and the
        // trace hash is then added on top.
        int i = HashHelper.hashBoolean(this.text.hashCode() * 31, 31, this.requiresFallback);
        MetaCommentaryGuardTrace metaCommentaryGuardTrace = this.trace;
        return i + (metaCommentaryGuardTrace == null ? 0 : metaCommentaryGuardTrace.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaCommentaryGuardResult)) {
            return false;
        }
        MetaCommentaryGuardResult metaCommentaryGuardResult = (MetaCommentaryGuardResult) other;
        if (!Intrinsics.a(this.text, metaCommentaryGuardResult.text)) {
            return false;
        }
        // Two results whose text matches but whose flag differs are never equal, whatever their
        // traces.
        if (this.requiresFallback != metaCommentaryGuardResult.requiresFallback) {
            return false;
        }
        return Intrinsics.a(this.trace, metaCommentaryGuardResult.trace);
    }
}
