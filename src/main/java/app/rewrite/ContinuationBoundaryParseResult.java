/*
 * Immutable parse outcome holding a cleaned text, a boundary, a following-whitespace value and a
 * status, compared and hashed as a value; boundary and followingWhitespace may each be null.
 */
package app.rewrite;

import D3.l_2;

public final class ContinuationBoundaryParseResult {
    public final String cleanedText;
    public final ContinuationBoundary boundary;
    public final FollowingWhitespace followingWhitespace;
    public final ParseStatus status;

    public ContinuationBoundaryParseResult(String cleanedText, ContinuationBoundary phase, FollowingWhitespace stage, ParseStatus status) {
        // Only cleanedText goes through l_2.f; the other three arguments are stored as given.
        l_2.f(cleanedText, "cleanedText");
        this.cleanedText = cleanedText;
        this.boundary = phase;
        this.followingWhitespace = stage;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinuationBoundaryParseResult)) {
            return false;
        }
        ContinuationBoundaryParseResult continuationBoundaryParseResult = (ContinuationBoundaryParseResult) obj;
        // boundary, followingWhitespace and status are compared with ==, so two results match only
        // when they hold the very same instances in these fields.
        return l_2.a(this.cleanedText, continuationBoundaryParseResult.cleanedText) && this.boundary == continuationBoundaryParseResult.boundary && this.followingWhitespace == continuationBoundaryParseResult.followingWhitespace && this.status == continuationBoundaryParseResult.status;
    }

    @Override
    public final int hashCode() {
        // A null boundary or followingWhitespace adds 0, while cleanedText and status are
        // dereferenced directly and must be non-null. Example: with both nullable fields null, the
        // result is cleanedText's hash times 29791 (31 cubed) plus status's hash.
        int iHashCode = this.cleanedText.hashCode() * 31;
        ContinuationBoundary phase = this.boundary;
        int iHashCode2 = (iHashCode + (phase == null ? 0 : phase.hashCode())) * 31;
        FollowingWhitespace stage = this.followingWhitespace;
        return this.status.hashCode() + ((iHashCode2 + (stage != null ? stage.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "ContinuationBoundaryParseResult(cleanedText=" + this.cleanedText + ", boundary=" + this.boundary + ", followingWhitespace=" + this.followingWhitespace + ", status=" + this.status + ")";
    }
}
