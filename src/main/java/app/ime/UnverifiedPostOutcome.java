package app.ime;

/**
 * An outcome that carries only a post count. Two instances are equal exactly when their counts
 * match, and the hash is the count itself, because Integer.hashCode returns its argument.
 */
public final class UnverifiedPostOutcome implements PostOutcome {
    public final int postCount;

    public UnverifiedPostOutcome(int postCount) {
        this.postCount = postCount;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof UnverifiedPostOutcome) && this.postCount == ((UnverifiedPostOutcome) other).postCount);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.postCount);
    }

    @Override
    public String toString() {
        return "Unverified(postCount=" + this.postCount + ")";
    }
}
