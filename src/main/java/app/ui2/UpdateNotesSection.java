/*
 * Value type for one notes section, a title with its list of items, compared and hashed on both.
 */
package app.ui2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateNotesSection {
    public final String title;
    public final List items;

    /**
     * Both title and items must be non-null, or the constructor throws.
     */
    public UpdateNotesSection(String title, List items) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        this.title = title;
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateNotesSection)) {
            return false;
        }
        UpdateNotesSection updateNotesSection = (UpdateNotesSection) obj;
        if (!Intrinsics.areEqual(this.title, updateNotesSection.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, updateNotesSection.items);
    }

    public final int hashCode() {
        // For example, title "a" with an empty list gives 97 * 31 + 1 = 3008, since an empty list
        // hashes to 1.
        return this.items.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "UpdateNotesSection(title=" + this.title + ", items=" + this.items + ")";
    }
}
