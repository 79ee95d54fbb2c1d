/*
 * Immutable result pairing a ResolutionStatus with a list of segmentations and a state count.
 * equals compares status by identity, segmentations through D3.l_2.a and stateCount by value.
 * hashCode mixes the same three with HashHelper.combine, and toString lists them in that order.
 */
package app.lexicon.staging;

import java.util.List;

import strings.StringUtils;

public final class SyllableFacetResolution {
    public final ResolutionStatus status;
    public final List segmentations;
    public final int stateCount;

    public SyllableFacetResolution(ResolutionStatus status, List segmentations, int stateCount) {
        this.status = status;
        this.segmentations = segmentations;
        this.stateCount = stateCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyllableFacetResolution)) {
            return false;
        }
        SyllableFacetResolution syllableFacetResolution = (SyllableFacetResolution) obj;
        return this.status == syllableFacetResolution.status && D3.l_2.a(this.segmentations, syllableFacetResolution.segmentations) && this.stateCount == syllableFacetResolution.stateCount;
    }

    @Override
    public final int hashCode() {
        // status.hashCode() is called directly, so hashing needs a non-null status.
        return Integer.hashCode(this.stateCount) + hashing.HashHelper.combine(this.segmentations, this.status.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SyllableFacetResolution(status=");
        sb.append(this.status);
        sb.append(", segmentations=");
        sb.append(this.segmentations);
        sb.append(", stateCount=");
        // appendAndBuild receives the builder, the count and the closing parenthesis, and finishes
        // the string.
        return StringUtils.appendAndBuild(sb, this.stateCount, ")");
    }
}
