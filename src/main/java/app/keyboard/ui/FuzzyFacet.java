/*
 * Facet wrapping a FuzzyPair. Its label is the pair's key, and its equality and hash follow the
 * wrapped pair.
 */
package app.keyboard.ui;

import app.ime.FuzzyPair;

/** 属性：模糊音对。 */
public final class FuzzyFacet implements LabelSource {
    public final FuzzyPair pair;

    public FuzzyFacet(FuzzyPair pair) {
        this.pair = pair;
    }

    @Override
    public final String label() {
        return pair.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FuzzyFacet)) {
            return false;
        }
        FuzzyFacet that = (FuzzyFacet) other;
        // Pairs are compared by reference, so two facets holding equal but distinct pairs are not
        // equal.
        return pair == that.pair;
    }

    @Override
    public final int hashCode() {
        // A facet built with a null pair throws NullPointerException here.
        return pair.hashCode();
    }

    @Override
    public final String toString() {
        return "Fuzzy(pair=" + pair + ")";
    }
}
