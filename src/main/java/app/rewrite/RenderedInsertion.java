/*
 * Pairs a SignalSource clause with its rendered text, and gives the pair value equality and a
 * labeled string form.
 */
package app.rewrite;

public final class RenderedInsertion {
    public final SignalSource clause;
    public final String text;

    public RenderedInsertion(SignalSource clause, String text) {
        this.clause = clause;
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenderedInsertion)) {
            return false;
        }
        RenderedInsertion renderedInsertion = (RenderedInsertion) other;
        if (!D3.l_2.a(this.clause, renderedInsertion.clause) || !D3.l_2.a(this.text, renderedInsertion.text)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on both fields directly, so a null clause or null text throws
     * NullPointerException; text's hash is added to clause's hash times 31.
     */
    public final int hashCode() {
        return this.text.hashCode() + (this.clause.hashCode() * 31);
    }

    public final String toString() {
        return "RenderedInsertion(clause=" + this.clause + ", text=" + this.text + ")";
    }
}
