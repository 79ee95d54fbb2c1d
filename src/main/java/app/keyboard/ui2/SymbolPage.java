/*
 * Immutable description of one symbol page: an id, a tab, a name and a list of items, with value
 * equality that compares all four fields and tolerates nulls in each comparison.
 */
package app.keyboard.ui2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import strings.StringUtils;

public final class SymbolPage {
    public final String id;
    public final List items;
    public final String name;
    public final String tab;

    public SymbolPage(String id, String tab, String name, List items) {
        // Only items is checked for null at construction; the three strings are accepted as given.
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.tab = tab;
        this.name = name;
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SymbolPage)) {
            return false;
        }
        SymbolPage symbolPage = (SymbolPage) obj;
        return Intrinsics.areEqual(this.id, symbolPage.id) && Intrinsics.areEqual(this.tab, symbolPage.tab) && Intrinsics.areEqual(this.name, symbolPage.name) && Intrinsics.areEqual(this.items, symbolPage.items);
    }

    public final int hashCode() {
        // Chains the id hash, tab and name through StringUtils.combine with multiplier 31, then
        // adds the items list's hash; id is dereferenced directly, so hashing needs a non-null id.
        return this.items.hashCode() + StringUtils.combine(StringUtils.combine(this.id.hashCode() * 31, 31, this.tab), 31, this.name);
    }

    public final String toString() {
        return "SymbolPage(id=" + this.id + ", tab=" + this.tab + ", name=" + this.name + ", items=" + this.items + ")";
    }
}
