/*
 * A SignalSource that holds a count and always reports PromptSection.UserTerms from kind().
 */
package app.rewrite;

public final class UserTermsSignal implements SignalSource {

    public final int count;

    /**
     * Always UserTerms, so equals, hashCode and toString use count alone.
     */
    public final PromptSection source;
    public UserTermsSignal(int count) {
        this.count = count;
        this.source = PromptSection.UserTerms;
    }

    @Override
    public final PromptSection kind() { return source; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserTermsSignal)) return false;
        UserTermsSignal o = (UserTermsSignal) other;
        return this.count == o.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "UserTerms(count=" + count + ")";
    }
}
