package app.rewrite;

import java.util.ArrayList;

/**
 * Trace of one meta-commentary rewrite: an action name, the markers involved and how many segments
 * were stripped. It is a plain value with field-wise equals, hashCode and toString.
 */
public final class MetaCommentaryRewriteTrace {
    public final String action;
    public final ArrayList markers;
    public final int strippedSegmentCount;

    /**
     * The count comes first here, unlike the field order and toString order, so positional callers
     * must pass (count, action, markers).
     */
    public MetaCommentaryRewriteTrace(int strippedSegmentCount, String action, ArrayList markers) {
        this.action = action;
        this.markers = markers;
        this.strippedSegmentCount = strippedSegmentCount;
    }

    public String toString() {
        // Printed as RewriteMetaCommentaryTrace, not by the class name.
        return "RewriteMetaCommentaryTrace(action=" + this.action + ", markers=" + this.markers + ", strippedSegmentCount=" + this.strippedSegmentCount + ")";
    }

    public int hashCode() {
        // action and markers must be non-null, since hashCode and equals call them directly and
        // the constructor has no check.
        int result = this.action.hashCode();
        // Integer.hashCode returns the value itself, so a count of 3 adds exactly 3.
        return (((result * 31) + this.markers.hashCode()) * 31) + Integer.hashCode(this.strippedSegmentCount);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetaCommentaryRewriteTrace)) {
            return false;
        }
        MetaCommentaryRewriteTrace metaCommentaryRewriteTrace = (MetaCommentaryRewriteTrace) other;
        if (!this.action.equals(metaCommentaryRewriteTrace.action)) {
            return false;
        }
        if (!this.markers.equals(metaCommentaryRewriteTrace.markers)) {
            return false;
        }
        return this.strippedSegmentCount == metaCommentaryRewriteTrace.strippedSegmentCount;
    }
}
