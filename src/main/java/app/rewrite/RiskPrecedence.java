/*
 * A SignalSource whose kind is always PromptSection.Risk, fixed in the constructor. It carries one
 * CleanMode, and equality and hashing depend on that profile alone, so two instances with the same
 * profile are interchangeable.
 */
package app.rewrite;

public final class RiskPrecedence implements SignalSource {
    public final CleanMode profile;
    public final PromptSection precedence;

    public RiskPrecedence(CleanMode profile) {
        D3.l_2.f(profile, "profile");
        this.profile = profile;
        this.precedence = PromptSection.Risk;
    }

    @Override
    public PromptSection kind() {
        return this.precedence;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RiskPrecedence)) {
            return false;
        }
        return this.profile == ((RiskPrecedence) obj).profile;
    }

    @Override
    public int hashCode() {
        return this.profile.hashCode();
    }

    @Override
    public String toString() {
        return "Risk(profile=" + this.profile + ")";
    }
}
