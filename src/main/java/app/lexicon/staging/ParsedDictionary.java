/*
 * Value pair of a dictionary name and its list of parsed entries, with equality, hashing and text
 * output over both fields.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ParsedDictionary {
    public final String name;
    public final List entries;

    /**
     * No null checks are made, but hashCode calls hashCode on both fields, so both must be
     * non-null before hashing; equals accepts nulls through areEqual.
     */
    public ParsedDictionary(String str, List list) {
        this.name = str;
        this.entries = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedDictionary)) {
            return false;
        }
        ParsedDictionary parsedDictionary = (ParsedDictionary) obj;
        if (!Intrinsics.areEqual((Object) this.name, (Object) parsedDictionary.name)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.entries, (Object) parsedDictionary.entries);
    }

    @Override
    public final int hashCode() {
        // The name is weighted by 31 and the list hash is added, so the same entries under a
        // different name hash differently.
        return this.entries.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ParsedDictionary(name=");
        sb.append(this.name);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(")");
        return sb.toString();
    }
}
