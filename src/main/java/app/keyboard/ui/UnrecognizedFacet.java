/*
 * Stateless singleton facet whose label is a fixed string. Every instance compares equal to every
 * other and returns the same constant hash code, so any copy acts like INSTANCE.
 */
package app.keyboard.ui;

/** 属性：未识别。 */
public final class UnrecognizedFacet implements LabelSource {
    public static final UnrecognizedFacet INSTANCE = new UnrecognizedFacet();

    @Override
    public final String label() {
        return "unrecognized";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other UnrecognizedFacet counts as equal, because the class holds no state to
        // compare.
        if (!(other instanceof UnrecognizedFacet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1733471817;
    }

    @Override
    public final String toString() {
        return "Unrecognized";
    }
}
