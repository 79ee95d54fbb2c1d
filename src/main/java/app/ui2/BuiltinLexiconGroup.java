/*
 * Immutable value type that groups a TermDomain, a label and a term list, with field-by-field
 * equality, hashing and a readable toString.
 */
package app.ui2;


import hashing.HashUtils;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.rewrite.TermDomain;

public final class BuiltinLexiconGroup {
    public final TermDomain domain;
    public final String label;
    public final List terms;

    /**
     * domain and label are null-checked here, but the term list is stored as given.
     */
    public BuiltinLexiconGroup(TermDomain domain, String label, List list) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(label, "label");
        this.domain = domain;
        this.label = label;
        this.terms = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuiltinLexiconGroup)) {
            return false;
        }
        BuiltinLexiconGroup builtinLexiconGroup = (BuiltinLexiconGroup) obj;
        // domain is compared by reference, while label and terms go through Intrinsics.areEqual,
        // which accepts nulls.
        if (this.domain != builtinLexiconGroup.domain) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, builtinLexiconGroup.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.terms, builtinLexiconGroup.terms);
    }

    public final int hashCode() {
        // The domain hash is multiplied by 31 and combined with label through
        // HashUtils.combineHash, and then the terms hash is added.
        return this.terms.hashCode() + HashUtils.combineHash(this.domain.hashCode() * 31, 31, this.label);
    }

    public final String toString() {
        return "BuiltinLexiconGroup(domain=" + this.domain + ", label=" + this.label + ", terms=" + this.terms + ")";
    }
}
