/*
 * Builds the updated install-metadata record for an artifact whose download has just been
 * enqueued. It holds the artifact, target file, download id, source URL, retry flag, activation
 * mode and owning ModelDownloader. As a one-argument function it takes the current record and
 * returns a copy. The copy stores the artifact's id and version, the target's absolute path and
 * the serialized artifact, and sets the state to Downloading.
 */
package app.asr.install;

import app.lanvibex.LanveVelModelArtifact;

import app.lanvibex.DownloadState;

import app.settings.LanveVelModelInstallMetadata;

import app.settings.ActivationMode;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ArtifactRecordUpdater implements Function1 {
    public final LanveVelModelArtifact $artifact;
    public final long $downloadId;
    public final File $targetFile;
    public final ModelDownloader this$0;
    public final String $sourceUrl;
    public final boolean $retryable;
    public final ActivationMode $status;

    public ArtifactRecordUpdater(LanveVelModelArtifact lanveVelModelArtifact, File file, ModelDownloader modelDownloader, long j, String str, boolean z, ActivationMode activationMode) {
        this.$artifact = lanveVelModelArtifact;
        this.$targetFile = file;
        this.this$0 = modelDownloader;
        this.$downloadId = j;
        this.$sourceUrl = str;
        this.$retryable = z;
        this.$status = activationMode;
    }

    @Override
    public final Object invoke(Object obj) {
        LanveVelModelInstallMetadata lanveVelModelInstallMetadata = (LanveVelModelInstallMetadata) obj;
        Intrinsics.checkNotNullParameter(lanveVelModelInstallMetadata, "current");
        var artifact = this.$artifact;
        var artifactId = artifact.artifactId;
        var absolutePath = this.$targetFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        // The artifact is serialized through the owning downloader's lazyDelegate encoder, so the
        // stored text uses that encoder's format.
        var serialized = this.this$0.lazyDelegate.encodeToString(LanveVelModelArtifact.Companion.serializer(), artifact);
        // By Kotlin's copy$default convention, mask 31 sets bits 0 to 4, so the first five
        // parameters keep their values from current and the nulls and zeros passed for them are
        // ignored. The final text field is set to empty.
        return LanveVelModelInstallMetadata.copy$default(lanveVelModelInstallMetadata, null, null, null, 0L, 0L, this.$downloadId, artifactId, artifact.version, this.$sourceUrl, absolutePath, serialized, this.$retryable, DownloadState.Downloading, this.$status, "", 31);
    }
}
