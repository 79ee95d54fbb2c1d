/*
 * Bundles three collections supplied by the caller, stored as given without copying: a surface
 * set, a key map that keeps insertion order, and an ordered candidate list.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class CandidateIndex {

    public final HashSet surfaces;

    public final LinkedHashMap surfacesByKey;

    public final ArrayList orderedCandidates;

    public CandidateIndex(HashSet surfaces, LinkedHashMap surfacesByKey, ArrayList orderedCandidates) {
        this.surfaces = surfaces;
        this.surfacesByKey = surfacesByKey;
        this.orderedCandidates = orderedCandidates;
    }
}
