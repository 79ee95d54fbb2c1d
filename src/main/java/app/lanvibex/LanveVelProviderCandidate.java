/*
 * Immutable pairing of a model entry with a ChatTransport, compared and hashed on both fields. The
 * constructor checks neither argument. hashCode calls hashCode on both, so both must be set before
 * a candidate goes into a hash-based collection.
 */
package app.lanvibex;

import app.asr2.ChatTransport;
import app.collect.Checks;

public final class LanveVelProviderCandidate {
    public final LanveVelModel model;
    public final ChatTransport provider;

    public LanveVelProviderCandidate(LanveVelModel model, ChatTransport provider) {
        this.model = model;
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanveVelProviderCandidate)) {
            return false;
        }
        LanveVelProviderCandidate lanveVelProviderCandidate = (LanveVelProviderCandidate) other;
        if (!Checks.areEqual(this.model, lanveVelProviderCandidate.model)) {
            return false;
        }
        if (!Checks.areEqual(this.provider, lanveVelProviderCandidate.provider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // model times 31 plus provider follows the same two fields equals compares, so equal
        // candidates hash alike.
        return this.provider.hashCode() + (this.model.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LanveVelProviderCandidate(model=" + this.model + ", provider=" + this.provider + ")";
    }
}
