/*
 * Holds an action string, a list of markers and a list of stripped segments, with value-based
 * equals, hashCode and toString over all three.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.List;

public final class MetaCommentaryGuardTrace {
    public final String action;
    public final ArrayList markers;
    public final List strippedSegments;

    public MetaCommentaryGuardTrace(String action, ArrayList markers, List strippedSegments) {
        D3.l_2.f(strippedSegments, "strippedSegments");
        this.action = action;
        this.markers = markers;
        this.strippedSegments = strippedSegments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetaCommentaryGuardTrace)) {
            return false;
        }
        MetaCommentaryGuardTrace metaCommentaryGuardTrace = (MetaCommentaryGuardTrace) obj;
        // action and markers are dereferenced directly here and in hashCode, so both must be
        // non-null; only strippedSegments is passed to D3.l_2.f in the constructor and to D3.l_2.a
        // here.
        return this.action.equals(metaCommentaryGuardTrace.action) && this.markers.equals(metaCommentaryGuardTrace.markers) && D3.l_2.a(this.strippedSegments, metaCommentaryGuardTrace.strippedSegments);
    }

    @Override
    public int hashCode() {
        return this.strippedSegments.hashCode() + ((this.markers.hashCode() + (this.action.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "MetaCommentaryGuardTrace(action=" + this.action + ", markers=" + this.markers + ", strippedSegments=" + this.strippedSegments + ")";
    }
}
