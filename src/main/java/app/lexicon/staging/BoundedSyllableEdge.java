/*
 * Value object for one edge of a syllable path, holding a raw form, its canonical form and a
 * change object, with equality, hash and text built from all three fields.
 */
package app.lexicon.staging;

import D3.l_2;
import strings.StringUtils;

public final class BoundedSyllableEdge {

    public final String rawForm;
    public final String canonical;
    /**
     * May be null; hashCode treats null as hash 0.
     */
    public final Object change;

    public BoundedSyllableEdge(String rawForm, String canonical, Object change) {
        l_2.f(rawForm, "rawForm");
        l_2.f(canonical, "canonical");
        this.rawForm = rawForm;
        this.canonical = canonical;
        this.change = change;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof BoundedSyllableEdge)) {
            return false;
        } else {
            BoundedSyllableEdge that = (BoundedSyllableEdge)other;
            // Fields are compared in the order rawForm, canonical, change, and the first mismatch
            // returns false.
            if (!l_2.a(this.rawForm, that.rawForm)) {
                return false;
            } else if (!l_2.a(this.canonical, that.canonical)) {
                return false;
            } else {
                return l_2.a(this.change, that.change);
            }
        }
    }

    public final int hashCode() {
        Object change = this.change;

        int changeHash;
        if (change == null) {
            changeHash = 0;
        } else {
            changeHash = change.hashCode();
        }

        // The rawForm hash times 31 is combined with canonical through StringUtils.addStringHash,
        // and then the change hash is added.
        return StringUtils.addStringHash(this.rawForm.hashCode() * 31, 31, this.canonical) + changeHash;
    }

    public final String toString() {
        return "BoundedSyllableEdge(rawForm=" + this.rawForm + ", canonical=" + this.canonical + ", change=" + this.change + ")";
    }
}
