/*
 * Value binding an alias to its canonical form, an entry id, the EntrySource it came from and a
 * BoundaryPolicy; equality and hashing use all five fields.
 */
package app.rewrite;

import strings.StringUtils;

public final class Slot {
    public final String alias;
    public final BoundaryPolicy boundaryPolicy;
    public final String canonical;
    public final String entryId;
    public final EntrySource source;

    public Slot(String alias, String canonical, String entryId, EntrySource source, BoundaryPolicy boundaryPolicy) {
        // Each of the five arguments goes through D3.l_2.f with its own name before any field is
        // assigned.
        D3.l_2.f(alias, "alias");
        D3.l_2.f(canonical, "canonical");
        D3.l_2.f(entryId, "entryId");
        D3.l_2.f(source, "source");
        D3.l_2.f(boundaryPolicy, "boundaryPolicy");
        this.alias = alias;
        this.canonical = canonical;
        this.entryId = entryId;
        this.source = source;
        this.boundaryPolicy = boundaryPolicy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Slot)) {
            return false;
        }
        Slot slot = (Slot) obj;
        // Strings compare through D3.l_2.a and the two enums by identity, so the same alias and
        // canonical from two different sources give unequal slots.
        return D3.l_2.a(this.alias, slot.alias) && D3.l_2.a(this.canonical, slot.canonical) && D3.l_2.a(this.entryId, slot.entryId) && this.source == slot.source && this.boundaryPolicy == slot.boundaryPolicy;
    }

    public final int hashCode() {
        return this.boundaryPolicy.hashCode() + ((this.source.hashCode() + StringUtils.combineHash(StringUtils.combineHash(this.alias.hashCode() * 31, 31, this.canonical), 31, this.entryId)) * 31);
    }

    public final String toString() {
        return "Slot(alias=" + this.alias + ", canonical=" + this.canonical + ", entryId=" + this.entryId + ", source=" + this.source + ", boundaryPolicy=" + this.boundaryPolicy + ")";
    }
}
