/*
 * Bundles the outcome of a marker extraction: a list of markers, an expected sequence that may be
 * null, and the ambiguous observed markers, with value-style equals and hashCode.
 */
package app.rewrite;

import java.util.List;

public final class MarkerExtraction {

    public final List markers;

    public final List expectedSequence;

    /**
     * Declared as Object although the constructor passes a List; equals and hashCode call it
     * directly, so it must be non-null.
     */
    public final Object ambiguousObservedMarkers;

    public MarkerExtraction(List list, List list2, List list3) {
        this.markers = list;
        this.expectedSequence = list2;
        this.ambiguousObservedMarkers = list3;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkerExtraction)) {
            return false;
        }
        MarkerExtraction markerExtraction = (MarkerExtraction) other;
        return this.markers.equals(markerExtraction.markers) && D3.l_2.a(this.expectedSequence, markerExtraction.expectedSequence) && this.ambiguousObservedMarkers.equals(markerExtraction.ambiguousObservedMarkers);
    }

    public final int hashCode() {
        int hash = this.markers.hashCode() * 31;
        List list = this.expectedSequence;
        // Only expectedSequence may be null and then contributes 0; the other two fields are
        // dereferenced and must be set.
        return this.ambiguousObservedMarkers.hashCode() + ((hash + (list == null ? 0 : list.hashCode())) * 31);
    }

    public final String toString() {
        return "Extraction(markers=" + this.markers + ", expectedSequence=" + this.expectedSequence + ", ambiguousObservedMarkers=" + this.ambiguousObservedMarkers + ")";
    }
}
