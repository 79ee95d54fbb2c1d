package app.rewrite;

/**
 * A start and end constraint whose category is always ValueCategory.MoneyAmount. equals compares
 * only start and end, which is enough because the category never varies.
 */
public final class AsrException implements Constraint {
    public final CandidateKind start;
    public final CandidateKind end;

    public AsrException(CandidateKind start, CandidateKind end) {
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AsrException)) {
            return false;
        }
        AsrException range = (AsrException) other;
        if (!this.start.equals(range.start) || !this.end.equals(range.end)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The fixed category still feeds the hash. toString labels this Range.
        return this.end.hashCode() + ((this.start.hashCode() + (ValueCategory.MoneyAmount.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Range(category=" + ValueCategory.MoneyAmount + ", start=" + this.start + ", end=" + this.end + ")";
    }
}
