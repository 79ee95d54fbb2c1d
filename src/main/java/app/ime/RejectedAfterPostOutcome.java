package app.ime;

/**
 * A stateless outcome: every instance equals every other, hashes to 1 and reports a post count of
 * 1.
 */
public final class RejectedAfterPostOutcome implements PostOutcome {
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof RejectedAfterPostOutcome);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public String toString() {
        return "RejectedAfterPost(postCount=1)";
    }
}
