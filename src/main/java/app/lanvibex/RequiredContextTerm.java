/*
 * Holds a term's text and alias list. caseSensitive is false for every instance because it is set
 * inline and the constructor never assigns it.
 */
package app.lanvibex;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashHelper;

import java.util.List;

public final class RequiredContextTerm {
    public final String text;
    public final List aliases;
    public final boolean caseSensitive = false;

    public RequiredContextTerm(String str, List list) {
        this.text = str;
        this.aliases = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequiredContextTerm)) {
            return false;
        }
        RequiredContextTerm requiredContextTerm = (RequiredContextTerm) obj;
        if (!Intrinsics.areEqual(this.text, requiredContextTerm.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aliases, requiredContextTerm.aliases)) {
            return false;
        }
        // caseSensitive takes part in equality and hashing even though it cannot differ between
        // instances.
        return this.caseSensitive == requiredContextTerm.caseSensitive;
    }

    public final int hashCode() {
        // text.hashCode is called directly, so text must be non-null. Its hash times 31 seeds
        // HashHelper.mixList over the aliases, and the flag's hash is added last.
        return Boolean.hashCode(this.caseSensitive) + HashHelper.mixList(this.aliases, this.text.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RequiredContextTerm(text=");
        sb.append(this.text);
        sb.append(", aliases=");
        sb.append(this.aliases);
        sb.append(", caseSensitive=");
        return HashHelper.finishString(sb, this.caseSensitive, ")");
    }
}
