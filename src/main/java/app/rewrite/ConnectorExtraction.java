/*
 * Holds a markers list, an observedMarkers list and a flag named ambiguousAfterVerifiedPrefix.
 * hasMarkerMismatch compares the two lists, and equality covers all three fields.
 */
package app.rewrite;

import hashing.HashHelper;
import java.util.ArrayList;
import java.util.List;

public final class ConnectorExtraction {
    public final boolean ambiguousAfterVerifiedPrefix;
    public final ArrayList markers;
    public final List observedMarkers;

    public ConnectorExtraction(ArrayList markers, List observedMarkers, boolean ambiguousAfterVerifiedPrefix) {
        this.markers = markers;
        this.observedMarkers = observedMarkers;
        this.ambiguousAfterVerifiedPrefix = ambiguousAfterVerifiedPrefix;
    }

    /**
     * Only the sizes are compared: two lists of equal length with different contents report no
     * mismatch, and any difference in count reports one.
     */
    public final boolean hasMarkerMismatch() {
        if (this.observedMarkers.size() != this.markers.size()) {
            return true;
        }
        return false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectorExtraction)) {
            return false;
        }
        ConnectorExtraction connectorExtraction = (ConnectorExtraction) other;
        // Both lists are compared with their equals, so element order counts; the flag must match
        // exactly.
        if (!this.markers.equals(connectorExtraction.markers) || !this.observedMarkers.equals(connectorExtraction.observedMarkers) || this.ambiguousAfterVerifiedPrefix != connectorExtraction.ambiguousAfterVerifiedPrefix) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines markers' hash times 31 with observedMarkers through HashHelper.combineHash,
        // then adds the flag's hash.
        return Boolean.hashCode(this.ambiguousAfterVerifiedPrefix) + HashHelper.combineHash(this.observedMarkers, this.markers.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectorExtraction(markers=");
        sb.append(this.markers);
        sb.append(", observedMarkers=");
        sb.append(this.observedMarkers);
        sb.append(", ambiguousAfterVerifiedPrefix=");
        sb.append(this.ambiguousAfterVerifiedPrefix);
        sb.append(")");
        return sb.toString();
    }
}
