/*
 * Stateless singleton facet with a fixed label key. Every instance compares equal to every other
 * and returns the same constant hash code, so any copy acts like INSTANCE.
 */
package app.keyboard.ui;

/** 属性：音节提示。 */
public final class SyllableHintFacet implements LabelSource {
    public static final SyllableHintFacet INSTANCE = new SyllableHintFacet();

    @Override
    public final String label() {
        return "facet_syllable_hint";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other SyllableHintFacet counts as equal, because the class holds no state to
        // compare.
        if (!(other instanceof SyllableHintFacet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -283699850;
    }

    @Override
    public final String toString() {
        return "SyllableHintFacet";
    }
}
