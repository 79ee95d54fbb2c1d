/*
 * Stateless singleton SignalSource whose kind is always PromptSection.UserPayload.
 */
package app.rewrite;

public final class UserPayload implements SignalSource {
    public static final UserPayload INSTANCE = new UserPayload();
    public static final PromptSection KIND = PromptSection.UserPayload;

    @Override
    public final PromptSection kind() {
        return KIND;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserPayload)) {
            return false;
        }
        // Any UserPayload instance equals any other, which is why hashCode can return one constant
        // for all of them.
        return true;
    }

    @Override
    public final int hashCode() {
        return -469132214;
    }

    @Override
    public final String toString() {
        return "UserPayload";
    }
}
