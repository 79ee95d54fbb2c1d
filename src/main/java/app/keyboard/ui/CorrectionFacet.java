/*
 * Facet wrapping a FuzzyRule. Its label is the rule's label, and its equality and hash both follow
 * the wrapped rule.
 */
package app.keyboard.ui;

import app.ime.FuzzyRule;

/** 属性：纠错规则。 */
public final class CorrectionFacet implements LabelSource {
    public final FuzzyRule rule;

    public CorrectionFacet(FuzzyRule rule) {
        this.rule = rule;
    }

    @Override
    public final String label() {
        return rule.label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CorrectionFacet)) {
            return false;
        }
        CorrectionFacet that = (CorrectionFacet) other;
        // Rules are compared by reference, not with equals(), so two facets are equal only when
        // they hold the same rule object.
        return rule == that.rule;
    }

    @Override
    public final int hashCode() {
        // A facet built with a null rule throws NullPointerException here.
        return rule.hashCode();
    }

    @Override
    public final String toString() {
        return "Correction(rule=" + rule + ")";
    }
}
