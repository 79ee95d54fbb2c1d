/*
 * Bundles an optional provider, an optional role and an optional configuration id into an
 * immutable value with field-wise equals, hashCode and toString.
 */
package app.ui2;

import app.settings.ProviderId;

public final class WizardEntry {
    public final ProviderId prefillProvider;
    public final ProperNounSource prefillRole;
    public final String configurationId;

    public WizardEntry(ProviderId providerId, ProperNounSource role, String str) {
        this.prefillProvider = providerId;
        this.prefillRole = role;
        this.configurationId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WizardEntry)) {
            return false;
        }
        WizardEntry wizardEntry = (WizardEntry) obj;
        // Provider and role are compared by reference with !=, so two entries holding distinct but
        // equal-valued objects differ here. The id is compared through D3.l_2.a.
        if (this.prefillProvider != wizardEntry.prefillProvider) {
            return false;
        }
        if (this.prefillRole != wizardEntry.prefillRole) {
            return false;
        }
        return D3.l_2.a(this.configurationId, wizardEntry.configurationId);
    }

    @Override
    public int hashCode() {
        ProviderId providerId = this.prefillProvider;
        // Each null field adds 0, so an entry with all fields null hashes to 0. The two
        // multiplications by 31 make field order matter: swapping values between fields changes
        // the hash.
        int hashCode = (providerId == null ? 0 : providerId.hashCode()) * 31;
        ProperNounSource role = this.prefillRole;
        int hashCode2 = (hashCode + (role == null ? 0 : role.hashCode())) * 31;
        String str = this.configurationId;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WizardEntry(prefillProvider=");
        sb.append(this.prefillProvider);
        sb.append(", prefillRole=");
        sb.append(this.prefillRole);
        sb.append(", configurationId=");
        return B.a_2.o(sb, this.configurationId, ")");
    }

    /**
     * Bit 1 of i2 replaces the provider with null and bit 2 replaces the role with null; the
     * configuration id is always null here. For example, i2 = 2 keeps the provider and nulls the
     * role, while i2 = 3 nulls both.
     */
    public WizardEntry(ProviderId providerId, ProperNounSource role, int i2) {
        this((i2 & 1) != 0 ? null : providerId, (i2 & 2) != 0 ? null : role, (String) null);
    }
}
