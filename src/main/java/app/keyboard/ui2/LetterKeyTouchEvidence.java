/*
 * Immutable value holding a key string, two float offsets, a LetterKeyGeometry and a flag. isValid
 * gates the record on its content, while equals, hashCode and toString cover all five fields.
 */
package app.keyboard.ui2;

public final class LetterKeyTouchEvidence {
    public final LetterKeyGeometry geometryIdentity;
    public final String keyIdentity;
    public final boolean insideKeycapHorizontally;

    // Valid when the key is a single lowercase letter, both offsets are finite and the geometry is valid.
    public final boolean isValid() {
        // Length is checked first, so Z0 is reached only for a one-char string, and an empty
        // string fails here.
        if (keyIdentity.length() != 1) return false;
        char c = L3.q_2.Z0(keyIdentity);
        // '{' is the char right after 'z', so the range admits 'a' through 'z': 'z' passes, while
        // '{' and 'A' fail.
        return 'a' <= c && c < '{'
                && !Float.isInfinite(normalizedOffsetX)
                && !Float.isNaN(normalizedOffsetX)
                && !Float.isInfinite(normalizedOffsetY)
                && !Float.isNaN(normalizedOffsetY)
                && geometryIdentity.isValid();
    }

    public final float normalizedOffsetX;
    public final float normalizedOffsetY;

    public LetterKeyTouchEvidence(String keyIdentity, float normalizedOffsetX, float normalizedOffsetY, LetterKeyGeometry geometryIdentity, boolean insideKeycapHorizontally) {
        this.keyIdentity = keyIdentity;
        this.normalizedOffsetX = normalizedOffsetX;
        this.normalizedOffsetY = normalizedOffsetY;
        this.geometryIdentity = geometryIdentity;
        this.insideKeycapHorizontally = insideKeycapHorizontally;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LetterKeyTouchEvidence)) return false;
        LetterKeyTouchEvidence that = (LetterKeyTouchEvidence) other;
        if (!D3.l_2.a(keyIdentity, that.keyIdentity)) return false;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        int roundFloat1 = Float.compare(normalizedOffsetX, that.normalizedOffsetX);
        if (roundFloat1 != 0) return false;
        roundFloat1 = Float.compare(normalizedOffsetY, that.normalizedOffsetY);
        if (roundFloat1 != 0) return false;
        if (!D3.l_2.a(geometryIdentity, that.geometryIdentity)) return false;
        return insideKeycapHorizontally == that.insideKeycapHorizontally;
    }

    @Override
    public final int hashCode() {
        // Expands to ((((key*31 + x)*31 + y)*31 + geometry)*31 + flag) over the field hashes in
        // field order; keyIdentity and geometryIdentity must be non-null here.
        int floatParam = (((Float.hashCode(normalizedOffsetX) + (keyIdentity.hashCode() * 31)) * 31) + Float.hashCode(normalizedOffsetY)) * 31;
        return Boolean.hashCode(insideKeycapHorizontally) + (geometryIdentity.hashCode() + floatParam) * 31;
    }

    @Override
    public final String toString() {
        return "LetterKeyTouchEvidence(keyIdentity=" + keyIdentity + ", normalizedOffsetX=" + normalizedOffsetX + ", normalizedOffsetY=" + normalizedOffsetY + ", geometryIdentity=" + geometryIdentity + ", insideKeycapHorizontally=" + insideKeycapHorizontally + ")";
    }
}
