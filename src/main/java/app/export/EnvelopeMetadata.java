/*
 * Immutable four-field value that is compared, hashed and printed field by field.
 */
package app.export;

import strings.StringUtils;

public final class EnvelopeMetadata {
    /**
     * Not checked in the constructor, so any int is accepted, including 0 or a negative number.
     */
    public final int formatVersion;
    public final String createdAt;
    public final String platform;
    public final String appVersion;

    /**
     * Holds the envelope header fields without format, kdf, cipher or ciphertext. The three
     * strings are checked against null on construction. Both callers pass the app version before the
     * platform.
     */
    public EnvelopeMetadata(int formatVersion, String createdAt, String appVersion, String platform) {
        D3.l_2.f(createdAt, "createdAt");
        D3.l_2.f(platform, "platform");
        D3.l_2.f(appVersion, "appVersion");
        // Fields are stored by name, not position, so platform and appVersion land correctly
        // despite the parameter order; swapped String arguments at a call site would go unnoticed.
        this.formatVersion = formatVersion;
        this.createdAt = createdAt;
        this.platform = platform;
        this.appVersion = appVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnvelopeMetadata)) {
            return false;
        }
        EnvelopeMetadata other = (EnvelopeMetadata) o;
        if (this.formatVersion != other.formatVersion) {
            return false;
        }
        if (!D3.l_2.a(createdAt, other.createdAt)) {
            return false;
        }
        if (!D3.l_2.a(platform, other.platform)) {
            return false;
        }
        if (!D3.l_2.a(appVersion, other.appVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash order is formatVersion, createdAt, platform, appVersion, with 31 at each step;
        // Integer.hashCode(1) is 1, so formatVersion 1 starts the hash at 31.
        int result = StringUtils.combineHash(StringUtils.combineHash(Integer.hashCode(formatVersion) * 31, 31, createdAt), 31, platform);
        return appVersion.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints platform before appVersion, following field order, not the constructor's
        // parameter order.
        return "EnvelopeMetadata(formatVersion=" + formatVersion + ", createdAt=" + createdAt + ", platform=" + platform
                + ", appVersion=" + appVersion + ")";
    }
}
