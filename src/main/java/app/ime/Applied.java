/*
 * Post outcome that records how many posts were applied. Equality and hashing depend only on
 * postCount.
 */
package app.ime;

public final class Applied implements PostOutcome {
    /**
     * EditorContextSeed sets this to 1 whenever a commit or editor action succeeds.
     */
    public final int postCount;

    public Applied(int postCount) {
        this.postCount = postCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Applied)) return false;
        Applied that = (Applied) other;
        if (postCount != that.postCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(postCount);
        return result;
    }

    @Override
    public String toString() {
        return "Applied(postCount=" + postCount + ')';
    }
}
