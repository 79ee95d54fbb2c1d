package asr;

/**
 * A stored credential (a provider configuration, by its id) bound to a role ("asr" or "llm") and to
 * the provider it was made for, by the provider's constant name.
 */
public final class CredentialBinding {
    public final String credentialId;
    public final String role;
    public final String providerName;

    public CredentialBinding(String credentialId, String role, String providerName) {
        this.credentialId = credentialId;
        this.role = role;
        this.providerName = providerName;
    }
}
