/*
 * Value type for an exported envelope: format tag, version, creation time, platform, app version,
 * nested KDF and cipher metadata, and the ciphertext text. ConfigEnvelopeSerializer feeds the
 * eight-argument constructor, passing one bit per decoded field. The five-argument constructor
 * builds a new export and fills in the remaining three values itself.
 */
package app.export;

import hashing.HashUtils;
import strings.StringUtils;

/**
 * Top-level export envelope: {@code { format, formatVersion, createdAt, platform, appVersion, kdf,
 * cipher, ciphertext }}.
 */
public final class ConfigEnvelope {
    public final String appVersion;
    public final CipherMetadata cipher;
    public final String ciphertext;
    public final String createdAt;
    public final String format;
    public final int formatVersion;
    public final KdfMetadata kdf;
    public final String platform;

    public static final ConfigEnvelopeCompanion Companion = new ConfigEnvelopeCompanion();

    public ConfigEnvelope(int seen, String format, int formatVersion, String createdAt, String platform, String appVersion, KdfMetadata kdf, CipherMetadata cipher, String ciphertext) {
        // 255 has the low eight bits set, one per field in descriptor order. For example, input
        // lacking ciphertext gives seen 127, and the constructor does not return normally.
        if ((seen & 255) == 255) {
            this.format = format;
            this.formatVersion = formatVersion;
            this.createdAt = createdAt;
            this.platform = platform;
            this.appVersion = appVersion;
            this.kdf = kdf;
            this.cipher = cipher;
            this.ciphertext = ciphertext;
            return;
        }
        ConfigEnvelopeSerializer configEnvelopeSerializer = ConfigEnvelopeSerializer.INSTANCE;
        b4.O_2.f(seen, 255, configEnvelopeSerializer.d());
        throw null;
    }

    public ConfigEnvelope(String createdAt, String platform, KdfMetadata kdf, CipherMetadata cipher, String ciphertext) {
        // New exports always carry the fixed format tag, formatVersion 1 and a fixed app version
        // string; only the other five values come from the caller.
        this.format = "vime-config-export";
        this.formatVersion = 1;
        this.createdAt = createdAt;
        this.platform = platform;
        this.appVersion = "1.9.42";
        this.kdf = kdf;
        this.cipher = cipher;
        this.ciphertext = ciphertext;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigEnvelope)) {
            return false;
        }
        ConfigEnvelope configEnvelope = (ConfigEnvelope) obj;
        // Every field must match, including ciphertext and cipher metadata, so two exports of the
        // same data with different IVs or times are unequal.
        return D3.l_2.a(this.format, configEnvelope.format) && this.formatVersion == configEnvelope.formatVersion && D3.l_2.a(this.createdAt, configEnvelope.createdAt) && D3.l_2.a(this.platform, configEnvelope.platform) && D3.l_2.a(this.appVersion, configEnvelope.appVersion) && D3.l_2.a(this.kdf, configEnvelope.kdf) && D3.l_2.a(this.cipher, configEnvelope.cipher) && D3.l_2.a(this.ciphertext, configEnvelope.ciphertext);
    }

    public int hashCode() {
        // Fields enter the hash in the order equals checks them, format first and ciphertext last,
        // with 31 passed as the multiplier at each step.
        return this.ciphertext.hashCode() + ((this.cipher.hashCode() + ((this.kdf.hashCode() + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(HashUtils.combine(this.formatVersion, this.format.hashCode() * 31, 31), 31, this.createdAt), 31, this.platform), 31, this.appVersion)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ConfigEnvelope(format=");
        sb.append(this.format);
        sb.append(", formatVersion=");
        sb.append(this.formatVersion);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", kdf=");
        sb.append(this.kdf);
        sb.append(", cipher=");
        sb.append(this.cipher);
        sb.append(", ciphertext=");
        // The output contains the whole ciphertext, so logging it prints the full encrypted
        // payload.
        return StringUtils.appendLast(sb, this.ciphertext, ")");
    }
}
