/*
 * One named marker family with two regexes, a narrower outputMarker and a broader
 * inputSuppression. CorrectionNoteRules builds five of these. Instances are plain values with
 * field-wise equals, hashCode and toString.
 */
package app.rewrite;

import D3.Intrinsics;
import L3.Regex;

public final class MarkerFamily {
    public final String name;
    public final Regex outputMarker;
    public final Regex inputSuppression;

    /**
     * Unlike the other result types here, the constructor does no check on its arguments.
     */
    public MarkerFamily(String name, Regex outputMarker, Regex inputSuppression) {
        this.name = name;
        this.outputMarker = outputMarker;
        this.inputSuppression = inputSuppression;
    }

    public String toString() {
        return "MarkerFamily(name=" + this.name + ", outputMarker=" + this.outputMarker + ", inputSuppression=" + this.inputSuppression + ")";
    }

    /**
     * All three fields must be non-null, since hashCode calls hashCode on each; a null name fails
     * here instead of at construction.
     */
    public int hashCode() {
        int result = this.name.hashCode();
        return (((result * 31) + this.outputMarker.hashCode()) * 31) + this.inputSuppression.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkerFamily)) {
            return false;
        }
        MarkerFamily markerFamily = (MarkerFamily) other;
        if (!Intrinsics.a(this.name, markerFamily.name)) {
            return false;
        }
        if (!Intrinsics.a(this.outputMarker, markerFamily.outputMarker)) {
            return false;
        }
        return Intrinsics.a(this.inputSuppression, markerFamily.inputSuppression);
    }
}
