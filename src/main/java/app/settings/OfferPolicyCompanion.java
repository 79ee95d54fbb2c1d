/*
 * Returns the OfferPolicySerializer singleton, the same instance whose descriptor OfferPolicy's
 * constructor passes along on failure.
 */
package app.settings;

public final class OfferPolicyCompanion {
    public final X3.a_2 serializer() {
        return OfferPolicySerializer.INSTANCE;
    }
}
