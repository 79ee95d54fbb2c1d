/*
 * Immutable record of one built-in vocabulary term: its canonical spelling, ordered aliases,
 * optional pronunciation, script locale, domain, integer priority and a set of roles. equals
 * checks the fields in declaration order and returns false at the first difference. hashCode folds
 * the fields with the multiplier 31, with priority and roles added last.
 */
package app.rewrite;

import D3.Intrinsics;
import hashing.HashUtils;
import java.util.ArrayList;
import java.util.Set;

public final class BuiltinTerm {
    public final String canonical;
    /**
     * Compared with ArrayList.equals, which is order-sensitive, so the same aliases listed in
     * another order make a different term.
     */
    public final ArrayList aliases;
    /**
     * The one field treated as nullable: hashCode maps a null pronunciation to 0.
     */
    public final String pronunciation;
    public final ScriptLocale locale;
    public final TermDomain domain;
    public final int priority;
    /**
     * A Set, so unlike aliases its order never affects equality.
     */
    public final Set roles;

    public BuiltinTerm(String canonical, ArrayList aliases, String pronunciation, ScriptLocale locale, TermDomain domain, int priority, Set roles) {
        Intrinsics.f(canonical, "canonical");
        this.canonical = canonical;
        this.aliases = aliases;
        this.pronunciation = pronunciation;
        this.locale = locale;
        this.domain = domain;
        this.priority = priority;
        this.roles = roles;
    }

    public String toString() {
        return "BuiltinTerm(canonical=" + this.canonical + ", aliases=" + this.aliases + ", pronunciation=" + this.pronunciation + ", locale=" + this.locale + ", domain=" + this.domain + ", priority=" + this.priority + ", roles=" + this.roles + ")";
    }

    public int hashCode() {
        int result = this.canonical.hashCode();
        // aliases, locale, domain and roles must be non-null, because hashCode and equals call
        // methods on them directly.
        int partial = (((((((result * 31) + this.aliases.hashCode()) * 31) + (this.pronunciation == null ? 0 : this.pronunciation.hashCode())) * 31) + this.locale.hashCode()) * 31 + this.domain.hashCode()) * 31;
        // The roles hash is added after the HashUtils.hashInt step rather than being multiplied in
        // with the other fields.
        return this.roles.hashCode() + HashUtils.hashInt(this.priority, partial, 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BuiltinTerm)) {
            return false;
        }
        BuiltinTerm builtinTerm = (BuiltinTerm) other;
        if (!Intrinsics.a(this.canonical, builtinTerm.canonical)) {
            return false;
        }
        if (!this.aliases.equals(builtinTerm.aliases)) {
            return false;
        }
        if (!Intrinsics.a(this.pronunciation, builtinTerm.pronunciation)) {
            return false;
        }
        // locale and domain are enum values, so reference comparison is enough.
        if (this.locale != builtinTerm.locale) {
            return false;
        }
        if (this.domain != builtinTerm.domain) {
            return false;
        }
        if (this.priority != builtinTerm.priority) {
            return false;
        }
        return this.roles.equals(builtinTerm.roles);
    }
}
