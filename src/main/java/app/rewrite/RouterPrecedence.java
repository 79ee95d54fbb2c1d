/*
 * A stateless SignalSource reporting PromptSection.RouterPrecedence; every instance equals every
 * other and all share one constant hash, so INSTANCE and any newly built object behave the same.
 */
package app.rewrite;

public final class RouterPrecedence implements SignalSource {
    public static final RouterPrecedence INSTANCE = new RouterPrecedence();
    public static final PromptSection precedence = PromptSection.RouterPrecedence;

    @Override
    public PromptSection kind() {
        return precedence;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RouterPrecedence);
    }

    @Override
    public int hashCode() {
        return 463348108;
    }

    @Override
    public String toString() {
        return "RouterPrecedence";
    }
}
