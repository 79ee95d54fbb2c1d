/*
 * Bundles a decoded PayloadV1 with its envelope metadata, the set of sections present, per-section
 * item counts and the decoded user lexicon bytes, so an import can be shown before it is applied.
 * Every field is final and set once by the constructor. equals, hashCode and toString cover all
 * eight fields, and getSettingsFlag reads straight through to the payload's settings section.
 */
package app.export;

import D3.l_2;

import hashing.HashUtils;
import hashing.HashHelper;

import java.util.Arrays;
import java.util.Set;

/**
 * Preview of a decoded import payload.
 */
public final class ImportPreview {
    public final EnvelopeMetadata metadata;
    public final Set sections;
    public final int settingsCount;
    public final int providerKeysCount;
    public final int userTermsCount;
    public final int historyCount;

    /** Parsed decrypted payload. */
    public final PayloadV1 payload;

    /**
     * UserLexicon canonical bytes decoded from the payload; may be null.
     */
    public final byte[] userLexiconV3CanonicalBytes;

    /**
     * saveHistory flag of the settings section. Null if settings section absent.
     */
    public final Boolean getSettingsFlag() {
        // Returns null rather than false when the payload has no settings section, so callers can
        // tell an absent section from saveHistory being off; a null payload would throw here.
        SettingsSection s = payload.settings;
        return s != null ? Boolean.valueOf(s.saveHistory) : null;
    }

    /**
     * Stores the values as given: nothing checks that the counts or the section set agree with
     * what the payload actually holds.
     */
    public ImportPreview(EnvelopeMetadata metadata, Set sections, int settingsCount,
                       int providerKeysCount, int userTermsCount, int historyCount,
                       PayloadV1 payload, byte[] userLexiconV3CanonicalBytes) {
        this.metadata = metadata;
        this.sections = sections;
        this.settingsCount = settingsCount;
        this.providerKeysCount = providerKeysCount;
        this.userTermsCount = userTermsCount;
        this.historyCount = historyCount;
        this.payload = payload;
        this.userLexiconV3CanonicalBytes = userLexiconV3CanonicalBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImportPreview)) return false;
        ImportPreview o = (ImportPreview) other;
        if (!l_2.a(metadata, o.metadata)) return false;
        if (!l_2.a(sections, o.sections)) return false;
        if (settingsCount != o.settingsCount) return false;
        if (providerKeysCount != o.providerKeysCount) return false;
        if (userTermsCount != o.userTermsCount) return false;
        if (historyCount != o.historyCount) return false;
        if (!l_2.a(payload, o.payload)) return false;
        if (!l_2.a(userLexiconV3CanonicalBytes, o.userLexiconV3CanonicalBytes)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // metadata and payload are dereferenced directly, so both must be non-null for hashing;
        // only the lexicon bytes are null-checked.
        int result = metadata.hashCode();
        result = HashHelper.mixHash(sections, result * 31, 31);
        result = HashUtils.mixInt(settingsCount, result, 31);
        result = HashUtils.mixInt(providerKeysCount, result, 31);
        result = HashUtils.mixInt(userTermsCount, result, 31);
        result = HashUtils.mixInt(historyCount, result, 31);
        result = (payload.hashCode() + result) * 31;
        byte[] raw = userLexiconV3CanonicalBytes;
        // Arrays.hashCode hashes the array contents, so equal bytes held in distinct arrays hash
        // alike; a null array adds 0.
        result = result + (raw != null ? Arrays.hashCode(raw) : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Arrays.toString renders the bytes as a decimal list such as [1, 2, 3], or as "null" when
        // the bytes are absent.
        String rawHex = Arrays.toString(userLexiconV3CanonicalBytes);
        return "ImportPreview(metadata=" + metadata + ", sections=" + sections +
                ", settingsCount=" + settingsCount + ", providerKeysCount=" + providerKeysCount +
                ", userTermsCount=" + userTermsCount + ", historyCount=" + historyCount +
                ", payload=" + payload + ", userLexiconV3CanonicalBytes=" + rawHex + ")";
    }
}
