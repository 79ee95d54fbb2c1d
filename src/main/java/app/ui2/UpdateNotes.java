/*
 * Value type for update notes: an optional overview text plus a list of sections, with equality
 * and hashing on both.
 */
package app.ui2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateNotes {
    public final String overview;
    public final ArrayList sections;

    public UpdateNotes(String str, ArrayList arrayList) {
        this.overview = str;
        this.sections = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateNotes)) {
            return false;
        }
        UpdateNotes updateNotes = (UpdateNotes) obj;
        // overview may be null, and areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.overview, updateNotes.overview)) {
            return false;
        }
        return this.sections.equals(updateNotes.sections);
    }

    public final int hashCode() {
        String str = this.overview;
        // A null overview counts as hash 0, so the hash is then just the sections hash; otherwise
        // the overview hash times 31 is added.
        return this.sections.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    public final String toString() {
        return "UpdateNotes(overview=" + this.overview + ", sections=" + this.sections + ")";
    }
}
