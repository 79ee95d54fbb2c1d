/*
 * Immutable pair of a term value and an optional canonical form, with equality and hashing over
 * both fields; canonicalForm may be null.
 */
package app.rewrite;

public final class TermEntry {
    public final String value;
    public final String canonicalForm;

    public TermEntry(String value, String canonicalForm) {
        D3.l_2.f(value, "value");
        this.value = value;
        this.canonicalForm = canonicalForm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermEntry)) {
            return false;
        }
        TermEntry termEntry = (TermEntry) obj;
        String str = termEntry.value;
        return D3.l_2.a(this.value, str) && D3.l_2.a(this.canonicalForm, termEntry.canonicalForm);
    }

    @Override
    public final int hashCode() {
        // 31 times value's hash plus canonicalForm's hash, with null counting as 0: ("a", null)
        // gives 97 * 31 = 3007.
        int hashCode = this.value.hashCode() * 31;
        String str = this.canonicalForm;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return B.a_2.o(new StringBuilder("TermEntry(value=").append(this.value).append(", canonicalForm="), this.canonicalForm, ")");
    }
}
