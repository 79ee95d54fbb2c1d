/*
 * Pairs an edited text with a map of counts, and gives the pair value-based equality over both
 * parts.
 */
package app.asr;

import java.util.Map;

public final class AppliedEdit {
    /**
     * Typed Object though the constructor only accepts a Map; text and counts must be non-null,
     * since equals and hashCode call methods on both.
     */
    public final Object counts;
    public final String text;

    public AppliedEdit(String text, Map map) {
        this.text = text;
        this.counts = map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppliedEdit)) {
            return false;
        }
        AppliedEdit appliedEdit = (AppliedEdit) obj;
        return this.text.equals(appliedEdit.text) && this.counts.equals(appliedEdit.counts);
    }

    public int hashCode() {
        return this.counts.hashCode() + (this.text.hashCode() * 31);
    }

    public String toString() {
        return "Applied(text=" + this.text + ", counts=" + this.counts + ")";
    }
}
