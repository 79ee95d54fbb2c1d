/*
 * Immutable entry for one remote release, built by the generated serializer from a presence
 * bitmask plus one argument per field. Bits 0 to 8 stand for the nine required fields and must all
 * be set. Bits 9, 10 and 11 decide whether mandatory, minSupportedVersionCode and apkOssUrl take
 * the decoded value or their defaults. equals checks every field in declaration order, and
 * hashCode folds them with a multiplier of 31.
 */
package app.update;

import b4.O_2;

public final class UpdateChannelInfo {
    /**
     * Static entry point for the serializer; UpdateDownloader goes through it to read and write
     * its stored candidate as JSON.
     */
    public static final UpdateChannelInfoCompanion Companion = new UpdateChannelInfoCompanion();
    public final String versionName;
    public final int versionCode;
    public final String title;
    public final String summary;
    public final String releaseUrl;
    public final String apkName;
    public final String apkUrl;
    public final String apkSha256;
    public final String certificateSha256;
    public final boolean mandatory;
    public final int minSupportedVersionCode;
    public final String apkOssUrl;

    /**
     * seen0 is the bitmask of fields found in the input, where bit i matches field i in
     * declaration order and the serializer's descriptor index i.
     */
    public UpdateChannelInfo(int seen0, String versionName, int versionCode, String title, String summary, String releaseUrl, String apkName, String apkUrl, String apkSha256, String certificateSha256, boolean mandatory, int minSupportedVersionCode, String apkOssUrl) {
        // The first nine fields are required.
        if (511 != (seen0 & 511)) {
            // 511 is bits 0 to 8 set. For example, seen0 = 1535 passes, while 255 lacks bit 8
            // (certificateSha256) and ends up here. Execution never gets past the throw below, so
            // no half-filled object is returned.
            O_2.f(seen0, 511, UpdateChannelInfoSerializer.INSTANCE.d());
            throw null;
        }
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.title = title;
        this.summary = summary;
        this.releaseUrl = releaseUrl;
        this.apkName = apkName;
        this.apkUrl = apkUrl;
        this.apkSha256 = apkSha256;
        this.certificateSha256 = certificateSha256;
        // Absent optional fields take defaults: mandatory becomes false, minSupportedVersionCode
        // becomes 1 and apkOssUrl becomes empty. These are exactly the values the serializer
        // leaves out when encoding unless forced, so encoding and decoding agree.
        if ((seen0 & 512) == 0) {
            this.mandatory = false;
        } else {
            this.mandatory = mandatory;
        }
        if ((seen0 & 1024) == 0) {
            this.minSupportedVersionCode = 1;
        } else {
            this.minSupportedVersionCode = minSupportedVersionCode;
        }
        if ((seen0 & 2048) == 0) {
            this.apkOssUrl = "";
        } else {
            this.apkOssUrl = apkOssUrl;
        }
    }

    /**
     * All twelve fields must match; any new field has to be added here, in hashCode and in
     * toString to keep the three consistent.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateChannelInfo)) {
            return false;
        }
        UpdateChannelInfo other = (UpdateChannelInfo) obj;
        if (!D3.l_2.a(this.versionName, other.versionName)) {
            return false;
        }
        if (this.versionCode != other.versionCode) {
            return false;
        }
        if (!D3.l_2.a(this.title, other.title)) {
            return false;
        }
        if (!D3.l_2.a(this.summary, other.summary)) {
            return false;
        }
        if (!D3.l_2.a(this.releaseUrl, other.releaseUrl)) {
            return false;
        }
        if (!D3.l_2.a(this.apkName, other.apkName)) {
            return false;
        }
        if (!D3.l_2.a(this.apkUrl, other.apkUrl)) {
            return false;
        }
        if (!D3.l_2.a(this.apkSha256, other.apkSha256)) {
            return false;
        }
        if (!D3.l_2.a(this.certificateSha256, other.certificateSha256)) {
            return false;
        }
        if (this.mandatory != other.mandatory) {
            return false;
        }
        if (this.minSupportedVersionCode != other.minSupportedVersionCode) {
            return false;
        }
        if (!D3.l_2.a(this.apkOssUrl, other.apkOssUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from versionName's hash and then folds each following field in declaration order
        // through helpers with 31. apkOssUrl's hash is added last, without a further multiply.
        int hash = this.versionName.hashCode() * 31;
        hash = c1.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(t.h_2.a(this.versionCode, hash, 31), 31, this.title), 31, this.summary), 31, this.releaseUrl), 31, this.apkName), 31, this.apkUrl), 31, this.apkSha256), 31, this.certificateSha256), 31, this.mandatory);
        hash = t.h_2.a(this.minSupportedVersionCode, hash, 31);
        return this.apkOssUrl.hashCode() + hash;
    }

    public final String toString() {
        // Lists every field by name in declaration order, including the hashes and URLs.
        return B.a_2.o(new StringBuilder("UpdateChannelInfo(versionName=").append(this.versionName).append(", versionCode=").append(this.versionCode).append(", title=").append(this.title).append(", summary=").append(this.summary).append(", releaseUrl=").append(this.releaseUrl).append(", apkName=").append(this.apkName).append(", apkUrl=").append(this.apkUrl).append(", apkSha256=").append(this.apkSha256).append(", certificateSha256=").append(this.certificateSha256).append(", mandatory=").append(this.mandatory).append(", minSupportedVersionCode=").append(this.minSupportedVersionCode).append(", apkOssUrl="), this.apkOssUrl, ")");
    }
}
