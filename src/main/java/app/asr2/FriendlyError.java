/*
 * Pairs a message for the user with a hint on how to recover. Both strings must be non-null at
 * construction, and equality and hashing use both.
 */
package app.asr2;

import strings.StringUtils;

public final class FriendlyError {
    public final java.lang.String userMessage;
    public final java.lang.String recoveryHint;

    public FriendlyError(java.lang.String userMessage, java.lang.String recoveryHint) {
        // Both checks run before any field is set, so a null argument fails at construction rather
        // than later in hashCode.
        D3.l_2.f(userMessage, "userMessage");
        D3.l_2.f(recoveryHint, "recoveryHint");
        this.userMessage = userMessage;
        this.recoveryHint = recoveryHint;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof FriendlyError)) {
            return false;
        }
        FriendlyError other = (FriendlyError) p1;
        if (!D3.l_2.a(this.userMessage, other.userMessage)) {
            return false;
        }
        if (!D3.l_2.a(this.recoveryHint, other.recoveryHint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: userMessage "a" (hash 97) and recoveryHint "b" (hash 98) give 98 + 97 * 31 =
        // 3105.
        return (this.recoveryHint.hashCode()) + ((this.userMessage.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("Friendly(userMessage=").append(this.userMessage).append(", recoveryHint="), this.recoveryHint, ")");
    }
}
