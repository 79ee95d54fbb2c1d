/*
 * Carries the rewritten text together with what was parsed alongside it: the detected format,
 * whether a format tag appeared, an optional continuation boundary and following whitespace, and
 * the status of the boundary tag. These six fields are fixed at construction and alone define
 * equals, hashCode and toString. The two mutable fields are excluded from all three, so changing
 * them later leaves equality and the hash unchanged.
 */
package app.asr2;

import hashing.HashHelper;
import app.rewrite.ContextSelection;
import app.rewrite.ContinuationBoundary;
import app.rewrite.FollowingWhitespace;
import app.rewrite.OutputFormat;
import app.rewrite.ParseStatus;
import app.rewrite.RewritePlanIdentity;
import kotlin.jvm.internal.Intrinsics;

public final class RewriteResult {

    public final String text;

    public final OutputFormat detectedFormat;

    public final boolean formatTagPresent;

    public final ContinuationBoundary continuationBoundary;

    public final FollowingWhitespace followingWhitespace;

    public final ParseStatus continuationBoundaryTagStatus;

    /**
     * Mutable; it starts as ContextSelection.EMPTY and is ignored by equals, hashCode and
     * toString.
     */
    public ContextSelection continuationResult;

    /**
     * Mutable and left null by both constructors, and it is likewise ignored by equals and
     * hashCode.
     */
    public RewritePlanIdentity continuation;

    public RewriteResult(String text, OutputFormat detectedFormat, boolean formatTagPresent, ContinuationBoundary continuationBoundary, FollowingWhitespace followingWhitespace, ParseStatus continuationBoundaryTagStatus) {
        // text and continuationBoundaryTagStatus must be non-null, while the format, boundary and
        // whitespace may be null.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(continuationBoundaryTagStatus, "continuationBoundaryTagStatus");
        this.text = text;
        this.detectedFormat = detectedFormat;
        this.formatTagPresent = formatTagPresent;
        this.continuationBoundary = continuationBoundary;
        this.followingWhitespace = followingWhitespace;
        this.continuationBoundaryTagStatus = continuationBoundaryTagStatus;
        ContextSelection empty = ContextSelection.EMPTY;

        this.continuationResult = ContextSelection.EMPTY;
    }

    /**
     * Plain-text result: no detected format, no format tag, no boundary or whitespace, and
     * ParseStatus.NotRequested as the tag status.
     */
    public RewriteResult(String str) {
        this(str, (OutputFormat) null, false, (ContinuationBoundary) null, (FollowingWhitespace) null, ParseStatus.NotRequested);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if(!(other instanceof RewriteResult)) {
            return false;
        }
        RewriteResult that = (RewriteResult)other;
        if(!(Intrinsics.areEqual(this.text, that.text))) {
            return false;
        }
        if(this.detectedFormat != that.detectedFormat) {
            return false;
        }
        if(this.formatTagPresent != that.formatTagPresent) {
            return false;
        }
        if(this.continuationBoundary != that.continuationBoundary) {
            return false;
        }
        if(this.followingWhitespace != that.followingWhitespace) {
            return false;
        }
        if(this.continuationBoundaryTagStatus != that.continuationBoundaryTagStatus) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Folds the same six fields that equals checks with multiplier 31. A null format, boundary
        // or whitespace adds 0.
        int hash = this.text.hashCode() * 31;
        OutputFormat detectedFormat = this.detectedFormat;
        int v1 = HashHelper.combineBoolean((hash + (detectedFormat == null ? 0 : detectedFormat.hashCode())) * 31, 31, this.formatTagPresent);
        ContinuationBoundary boundary = this.continuationBoundary;
        v1 = (v1 + (boundary == null ? 0 : boundary.hashCode())) * 31;
        FollowingWhitespace whitespace = this.followingWhitespace;
        v1 = (v1 + (whitespace != null ? whitespace.hashCode() : 0)) * 31;
        return this.continuationBoundaryTagStatus.hashCode() + v1;
    }
    @Override
    public String toString() {
        return "RewriteResult(text="+this.text+", detectedFormat="+this.detectedFormat+", formatTagPresent="+this.formatTagPresent+", continuationBoundary="+this.continuationBoundary+", followingWhitespace="+this.followingWhitespace+", continuationBoundaryTagStatus="+this.continuationBoundaryTagStatus+")";
    }
}
