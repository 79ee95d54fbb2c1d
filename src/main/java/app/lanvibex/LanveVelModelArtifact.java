/*
 * Holds one model artifact entry as decoded from the manifest. The entry gives its identity, its
 * release status, download locations, archive size and SHA-256, install directory, expected files
 * with their hashes, and a minimum version code. LanveVelModelArtifactSerializer builds it through
 * the mask constructor, which fills in defaults for absent optional elements. The catalog filters
 * these entries by status and by minVersionCode. equals, hashCode and toString cover all fifteen
 * fields.
 */
package app.lanvibex;

import hashing.HashUtils;
import hashing.HashHelper;
import java.util.List;
import java.util.Map;
import strings.StringUtils;

public final class LanveVelModelArtifact {

    public static final LanveVelModelArtifactCompanion Companion = new LanveVelModelArtifactCompanion();

    /**
     * Indexed like the descriptor's fifteen elements. Only entries 3 (status), 10 (requiredFiles)
     * and 11 (fileSha256) are set, and the serializer reads exactly those three positions, so
     * shifting an entry here breaks decoding and encoding of those fields.
     */
    public static final X3.a_2[] typeSerializers = {null, null, null, ArtifactStatus.Companion.serializer(), null, null, null, null, null, null, new b4.c_2(b4.b0_2.a), new b4.F_2(b4.b0_2.a), null, null, null};

    public final String artifactId;

    public final String displayName;

    public final String version;

    /**
     * Only Enabled artifacts are returned by LanveVelModelCatalog.enabledArtifacts.
     */
    public final ArtifactStatus status;

    public final String channel;

    public final String downloadUrl;

    public final String fallbackDownloadUrl;
    /**
     * Set to 0 when absent; a value of 0 is also left out when encoding unless
     * output.x(descriptor) holds.
     */
    public final long archiveBytes;

    public final String archiveSha256;

    public final String installDirName;

    public final List requiredFiles;

    /**
     * Set to p3.w_2.d when absent, the same value the encoder treats as the default.
     */
    public final Map fileSha256;
    /**
     * Required; the catalog drops artifacts whose value exceeds 374.
     */
    public final int minVersionCode;

    public final String recommendedNetwork;

    public final String productMode;

    /**
     * presentMask carries bit n for element n. An argument whose bit is clear is ignored and
     * replaced by its default, so channel "beta" with bit 16 clear still yields "".
     */
    public LanveVelModelArtifact(int presentMask, String id, String displayName, String version, ArtifactStatus status, String channel, String downloadUrl, String fallbackDownloadUrl, long archiveBytes, String archiveSha256, String installDirName, List requiredFiles, Map fileSha256, int minVersionCode, String recommendedNetwork, String productMode) {
        // id, displayName, version, status, installDirName, requiredFiles and minVersionCode are required
        if (5647 != (presentMask & 5647)) {
            b4.O_2.f(presentMask, 5647, LanveVelModelArtifactSerializer.INSTANCE.d());
            // Construction never continues past this branch: if b4.O_2.f returns, throw null
            // raises a NullPointerException.
            throw null;
        }
        this.artifactId = id;
        this.displayName = displayName;
        this.version = version;
        this.status = status;
        // Optional strings default to the empty string, which is the same value the encoder
        // compares against before omitting them.
        if ((presentMask & 16) == 0) {
            this.channel = "";
        } else {
            this.channel = channel;
        }
        if ((presentMask & 32) == 0) {
            this.downloadUrl = "";
        } else {
            this.downloadUrl = downloadUrl;
        }
        if ((presentMask & 64) == 0) {
            this.fallbackDownloadUrl = "";
        } else {
            this.fallbackDownloadUrl = fallbackDownloadUrl;
        }
        this.archiveBytes = (presentMask & 128) == 0 ? 0L : archiveBytes;
        if ((presentMask & 256) == 0) {
            this.archiveSha256 = "";
        } else {
            this.archiveSha256 = archiveSha256;
        }
        this.installDirName = installDirName;
        this.requiredFiles = requiredFiles;
        this.fileSha256 = (presentMask & 2048) == 0 ? p3.w_2.d : fileSha256;
        this.minVersionCode = minVersionCode;
        if ((presentMask & 8192) == 0) {
            this.recommendedNetwork = "";
        } else {
            this.recommendedNetwork = recommendedNetwork;
        }
        if ((presentMask & 16384) == 0) {
            this.productMode = "";
        } else {
            this.productMode = productMode;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanveVelModelArtifact)) {
            return false;
        }
        LanveVelModelArtifact lanveVelModelArtifact = (LanveVelModelArtifact) obj;
        if (!D3.l_2.a(this.artifactId, lanveVelModelArtifact.artifactId)) {
            return false;
        }
        if (!D3.l_2.a(this.displayName, lanveVelModelArtifact.displayName)) {
            return false;
        }
        if (!D3.l_2.a(this.version, lanveVelModelArtifact.version)) {
            return false;
        }
        // status is compared by identity, which is exact for enum constants.
        if (this.status != lanveVelModelArtifact.status) {
            return false;
        }
        if (!D3.l_2.a(this.channel, lanveVelModelArtifact.channel)) {
            return false;
        }
        if (!D3.l_2.a(this.downloadUrl, lanveVelModelArtifact.downloadUrl)) {
            return false;
        }
        if (!D3.l_2.a(this.fallbackDownloadUrl, lanveVelModelArtifact.fallbackDownloadUrl)) {
            return false;
        }
        if (this.archiveBytes != lanveVelModelArtifact.archiveBytes) {
            return false;
        }
        if (!D3.l_2.a(this.archiveSha256, lanveVelModelArtifact.archiveSha256)) {
            return false;
        }
        if (!D3.l_2.a(this.installDirName, lanveVelModelArtifact.installDirName)) {
            return false;
        }
        if (!D3.l_2.a(this.requiredFiles, lanveVelModelArtifact.requiredFiles)) {
            return false;
        }
        if (!D3.l_2.a(this.fileSha256, lanveVelModelArtifact.fileSha256)) {
            return false;
        }
        if (this.minVersionCode != lanveVelModelArtifact.minVersionCode) {
            return false;
        }
        if (!D3.l_2.a(this.recommendedNetwork, lanveVelModelArtifact.recommendedNetwork)) {
            return false;
        }
        return D3.l_2.a(this.productMode, lanveVelModelArtifact.productMode);
    }

    @Override
    public final int hashCode() {
        // Mixes all fifteen fields, with archiveBytes going through HashHelper.hashLong and
        // minVersionCode through HashUtils.hashInt, and ends by adding productMode.hashCode().
        return this.productMode.hashCode() + StringUtils.combine(HashUtils.hashInt(this.minVersionCode, (this.fileSha256.hashCode() + HashHelper.hashList(this.requiredFiles, StringUtils.combine(StringUtils.combine(HashHelper.hashLong(StringUtils.combine(StringUtils.combine(StringUtils.combine((this.status.hashCode() + StringUtils.combine(StringUtils.combine(this.artifactId.hashCode() * 31, 31, this.displayName), 31, this.version)) * 31, 31, this.channel), 31, this.downloadUrl), 31, this.fallbackDownloadUrl), 31, this.archiveBytes), 31, this.archiveSha256), 31, this.installDirName), 31)) * 31, 31), 31, this.recommendedNetwork);
    }

    @Override
    public final String toString() {
        // artifactId is printed as id=, matching its serial element name.
        return StringUtils.finishToString(new StringBuilder("LanveVelModelArtifact(id=").append(this.artifactId).append(", displayName=").append(this.displayName).append(", version=").append(this.version).append(", status=").append(this.status).append(", channel=").append(this.channel).append(", downloadUrl=").append(this.downloadUrl).append(", fallbackDownloadUrl=").append(this.fallbackDownloadUrl).append(", archiveBytes=").append(this.archiveBytes).append(", archiveSha256=").append(this.archiveSha256).append(", installDirName=").append(this.installDirName).append(", requiredFiles=").append(this.requiredFiles).append(", fileSha256=").append(this.fileSha256).append(", minVersionCode=").append(this.minVersionCode).append(", recommendedNetwork=").append(this.recommendedNetwork).append(", productMode="), this.productMode, ")");
    }
}
