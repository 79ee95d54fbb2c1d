/*
 * Stateless singleton facet with a fixed label key. Every instance compares equal to every other
 * and returns the same constant hash code, so any copy acts like INSTANCE.
 */
package app.keyboard.ui;

/** 属性：缩拼展开。 */
public final class AbbreviationFacet implements LabelSource {
    public static final AbbreviationFacet INSTANCE = new AbbreviationFacet();

    @Override
    public final String label() {
        return "facet_abbr_expansion";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other AbbreviationFacet counts as equal, because the class has no state to compare.
        if (!(other instanceof AbbreviationFacet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 842039791;
    }

    @Override
    public final String toString() {
        return "AbbreviationFacet";
    }
}
