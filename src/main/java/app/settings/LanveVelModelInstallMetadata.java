/*
 * Immutable state of a local model install: the installed model, a pending download and its
 * archive, the download state, the requested activation mode and the last error. The full
 * constructor calls D3.l_2.f on every reference argument and derives two flags,
 * isInstalledComplete and hasPendingInstall, from the strings and the download id. The short
 * constructor fills defaults through a bit mask. copy$default builds a changed copy by taking the
 * masked parameters from the original. equals, hashCode and toString cover the fifteen stored
 * values but not the two derived flags, which follow from them.
 */
package app.settings;

import app.lanvibex.DownloadState;

public final class LanveVelModelInstallMetadata {

   public final String installedModelId;
   public final String installedModelVersion;
   public final String installedRuntimeVersion;
   /**
    * installedSizeBytes and lastVerifiedAtEpochMs become 0 in the short constructor when their
    * mask bits are set.
    */
   public final long installedSizeBytes;
   public final long lastVerifiedAtEpochMs;
   /**
    * -1 serves as "no download id": hasPendingInstall is false for it, and the short constructor
    * always stores it.
    */
   public final long lastDownloadId;
   public final String pendingModelId;
   public final String pendingModelVersion;
   public final String pendingRuntimeVersion;
   public final String pendingArchivePath;
   /**
    * pendingArtifactJson is stored, compared and hashed, but it plays no part in
    * hasPendingInstall.
    */
   public final String pendingArtifactJson;
   public final boolean fallbackDownloadAttempted;
   public final DownloadState downloadState;
   public final ActivationMode requestedActivationMode;
   public final String lastInstallError;
   /**
    * Both flags are computed once, in the full constructor. The short constructor and copy$default
    * both go through that constructor, so the flags always match the stored fields.
    */
   public final boolean isInstalledComplete;
   public final boolean hasPendingInstall;


   public LanveVelModelInstallMetadata(String installedModelId, String installedModelVersion, String installedRuntimeVersion, long installedSizeBytes, long lastVerifiedAtEpochMs, long lastDownloadId, String pendingModelId, String pendingModelVersion, String pendingRuntimeVersion, String pendingArchivePath, String pendingArtifactJson, boolean fallbackDownloadAttempted, DownloadState downloadState, ActivationMode requestedActivationMode, String lastInstallError) {
      // D3.l_2.f is called with each reference parameter and its name before any field is set,
      // including both enum parameters.
      D3.l_2.f(installedModelId, "installedModelId");
      D3.l_2.f(installedModelVersion, "installedModelVersion");
      D3.l_2.f(installedRuntimeVersion, "installedRuntimeVersion");
      D3.l_2.f(pendingModelId, "pendingModelId");
      D3.l_2.f(pendingModelVersion, "pendingModelVersion");
      D3.l_2.f(pendingRuntimeVersion, "pendingRuntimeVersion");
      D3.l_2.f(pendingArchivePath, "pendingArchivePath");
      D3.l_2.f(pendingArtifactJson, "pendingArtifactJson");
      D3.l_2.f(downloadState, "downloadState");
      D3.l_2.f(requestedActivationMode, "requestedActivationMode");
      D3.l_2.f(lastInstallError, "lastInstallError");
      this.installedModelId = installedModelId;
      this.installedModelVersion = installedModelVersion;
      this.installedRuntimeVersion = installedRuntimeVersion;
      this.installedSizeBytes = installedSizeBytes;
      this.lastVerifiedAtEpochMs = lastVerifiedAtEpochMs;
      this.lastDownloadId = lastDownloadId;
      this.pendingModelId = pendingModelId;
      this.pendingModelVersion = pendingModelVersion;
      this.pendingRuntimeVersion = pendingRuntimeVersion;
      this.pendingArchivePath = pendingArchivePath;
      this.pendingArtifactJson = pendingArtifactJson;
      this.fallbackDownloadAttempted = fallbackDownloadAttempted;
      this.downloadState = downloadState;
      this.requestedActivationMode = requestedActivationMode;
      this.lastInstallError = lastInstallError;
      // True only when L3.q_2.I0 is false for all three installed strings. Size, verification time
      // and pending fields play no part.
      this.isInstalledComplete = !L3.q_2.I0(installedModelId) && !L3.q_2.I0(installedModelVersion) && !L3.q_2.I0(installedRuntimeVersion);
      // a pending install needs a download id and a complete set of pending values
      this.hasPendingInstall = lastDownloadId != -1L && !L3.q_2.I0(pendingModelId) && !L3.q_2.I0(pendingModelVersion) && !L3.q_2.I0(pendingRuntimeVersion) && !L3.q_2.I0(pendingArchivePath);
   }

   /**
    * Mask bits 1, 2, 4, 8 and 16 replace the first five arguments with "" or 0L, and bit 4096
    * replaces downloadState with DownloadState.NotInstalled. All other values are fixed:
    * lastDownloadId -1, empty pending strings and error, and fallbackDownloadAttempted false. For
    * example, mask 4113 (1 + 16 + 4096) keeps the given version strings and size but stores an
    * empty model id, 0 for the verification time and NotInstalled.
    */
   public LanveVelModelInstallMetadata(String installedModelId, String installedModelVersion, String installedRuntimeVersion, long installedSizeBytes, long lastVerifiedAtEpochMs, DownloadState downloadState, int mask) {
      this((mask & 1) != 0 ? "" : installedModelId, (mask & 2) != 0 ? "" : installedModelVersion, (mask & 4) != 0 ? "" : installedRuntimeVersion, (mask & 8) != 0 ? 0L : installedSizeBytes, (mask & 16) != 0 ? 0L : lastVerifiedAtEpochMs, -1L, "", "", "", "", "", false, (mask & 4096) != 0 ? DownloadState.NotInstalled : downloadState, ActivationMode.None, "");
   }

   /**
    * Bit value 1 << k selects the original's value for the k-th parameter in constructor order,
    * from 1 for installedModelId up to 16384 for lastInstallError. A clear bit keeps the passed
    * argument. For example, mask 28671 (all fifteen bits, 32767, minus 4096) copies everything
    * from the original except downloadState, which takes the passed value.
    */
   public static LanveVelModelInstallMetadata copy$default(LanveVelModelInstallMetadata original, String installedModelId, String installedModelVersion, String installedRuntimeVersion, long installedSizeBytes, long lastVerifiedAtEpochMs, long lastDownloadId, String pendingModelId, String pendingModelVersion, String pendingRuntimeVersion, String pendingArchivePath, String pendingArtifactJson, boolean fallbackDownloadAttempted, DownloadState downloadState, ActivationMode requestedActivationMode, String lastInstallError, int mask) {
      if((mask & 1) != 0) {
         installedModelId = original.installedModelId;
      }
      if((mask & 2) != 0) {
         installedModelVersion = original.installedModelVersion;
      }
      if((mask & 4) != 0) {
         installedRuntimeVersion = original.installedRuntimeVersion;
      }
      if((mask & 8) != 0) {
         installedSizeBytes = original.installedSizeBytes;
      }
      if((mask & 16) != 0) {
         lastVerifiedAtEpochMs = original.lastVerifiedAtEpochMs;
      }
      if((mask & 32) != 0) {
         lastDownloadId = original.lastDownloadId;
      }
      if((mask & 64) != 0) {
         pendingModelId = original.pendingModelId;
      }
      if((mask & 128) != 0) {
         pendingModelVersion = original.pendingModelVersion;
      }
      if((mask & 256) != 0) {
         pendingRuntimeVersion = original.pendingRuntimeVersion;
      }
      if((mask & 512) != 0) {
         pendingArchivePath = original.pendingArchivePath;
      }
      if((mask & 1024) != 0) {
         pendingArtifactJson = original.pendingArtifactJson;
      }
      if((mask & 2048) != 0) {
         fallbackDownloadAttempted = original.fallbackDownloadAttempted;
      }
      if((mask & 4096) != 0) {
         downloadState = original.downloadState;
      }
      if((mask & 8192) != 0) {
         requestedActivationMode = original.requestedActivationMode;
      }
      if((mask & 16384) != 0) {
         lastInstallError = original.lastInstallError;
      }
      // The checks run after the mask is applied, so a null passed for a masked parameter is
      // replaced before it is checked. downloadState is not checked here, but the constructor
      // checks it.
      D3.l_2.f(installedModelId, "installedModelId");
      D3.l_2.f(installedModelVersion, "installedModelVersion");
      D3.l_2.f(installedRuntimeVersion, "installedRuntimeVersion");
      D3.l_2.f(pendingModelId, "pendingModelId");
      D3.l_2.f(pendingModelVersion, "pendingModelVersion");
      D3.l_2.f(pendingRuntimeVersion, "pendingRuntimeVersion");
      D3.l_2.f(pendingArchivePath, "pendingArchivePath");
      D3.l_2.f(pendingArtifactJson, "pendingArtifactJson");
      D3.l_2.f(requestedActivationMode, "requestedActivationMode");
      D3.l_2.f(lastInstallError, "lastInstallError");
      return new LanveVelModelInstallMetadata(installedModelId, installedModelVersion, installedRuntimeVersion, installedSizeBytes, lastVerifiedAtEpochMs, lastDownloadId, pendingModelId, pendingModelVersion, pendingRuntimeVersion, pendingArchivePath, pendingArtifactJson, fallbackDownloadAttempted, downloadState, requestedActivationMode, lastInstallError);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LanveVelModelInstallMetadata)) {
         return false;
      } else {
         // All fifteen stored values are compared in constructor order, and the enums are compared
         // by reference.
         LanveVelModelInstallMetadata metadata = (LanveVelModelInstallMetadata)other;
         if(!D3.l_2.a(this.installedModelId, metadata.installedModelId)) {
            return false;
         } else if(!D3.l_2.a(this.installedModelVersion, metadata.installedModelVersion)) {
            return false;
         } else if(!D3.l_2.a(this.installedRuntimeVersion, metadata.installedRuntimeVersion)) {
            return false;
         } else if(this.installedSizeBytes != metadata.installedSizeBytes) {
            return false;
         } else if(this.lastVerifiedAtEpochMs != metadata.lastVerifiedAtEpochMs) {
            return false;
         } else if(this.lastDownloadId != metadata.lastDownloadId) {
            return false;
         } else if(!D3.l_2.a(this.pendingModelId, metadata.pendingModelId)) {
            return false;
         } else if(!D3.l_2.a(this.pendingModelVersion, metadata.pendingModelVersion)) {
            return false;
         } else if(!D3.l_2.a(this.pendingRuntimeVersion, metadata.pendingRuntimeVersion)) {
            return false;
         } else if(!D3.l_2.a(this.pendingArchivePath, metadata.pendingArchivePath)) {
            return false;
         } else if(!D3.l_2.a(this.pendingArtifactJson, metadata.pendingArtifactJson)) {
            return false;
         } else if(this.fallbackDownloadAttempted != metadata.fallbackDownloadAttempted) {
            return false;
         } else if(this.downloadState != metadata.downloadState) {
            return false;
         } else if(this.requestedActivationMode != metadata.requestedActivationMode) {
            return false;
         } else {
            return D3.l_2.a(this.lastInstallError, metadata.lastInstallError);
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses a 31-multiplier chain over the fields in constructor order. The two enum hashes come
      // from Enum.hashCode, which is identity-based, so hash values can differ between process
      // runs.
      int head = c1.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(c1.a_2.b(c1.a_2.b(c1.a_2.b(B.a_2.c(B.a_2.c(this.installedModelId.hashCode() * 31, 31, this.installedModelVersion), 31, this.installedRuntimeVersion), 31, this.installedSizeBytes), 31, this.lastVerifiedAtEpochMs), 31, this.lastDownloadId), 31, this.pendingModelId), 31, this.pendingModelVersion), 31, this.pendingRuntimeVersion), 31, this.pendingArchivePath), 31, this.pendingArtifactJson), 31, this.fallbackDownloadAttempted);
      int withState = (this.downloadState.hashCode() + head) * 31;
      int withMode = (this.requestedActivationMode.hashCode() + withState) * 31;
      // lastInstallError is added last, with no further multiply.
      return this.lastInstallError.hashCode() + withMode;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("LanveVelModelInstallMetadata(installedModelId=");
      builder.append(this.installedModelId);
      builder.append(", installedModelVersion=");
      builder.append(this.installedModelVersion);
      builder.append(", installedRuntimeVersion=");
      builder.append(this.installedRuntimeVersion);
      builder.append(", installedSizeBytes=");
      builder.append(this.installedSizeBytes);
      builder.append(", lastVerifiedAtEpochMs=");
      builder.append(this.lastVerifiedAtEpochMs);
      builder.append(", lastDownloadId=");
      builder.append(this.lastDownloadId);
      builder.append(", pendingModelId=");
      builder.append(this.pendingModelId);
      builder.append(", pendingModelVersion=");
      builder.append(this.pendingModelVersion);
      builder.append(", pendingRuntimeVersion=");
      builder.append(this.pendingRuntimeVersion);
      builder.append(", pendingArchivePath=");
      builder.append(this.pendingArchivePath);
      builder.append(", pendingArtifactJson=");
      builder.append(this.pendingArtifactJson);
      builder.append(", fallbackDownloadAttempted=");
      builder.append(this.fallbackDownloadAttempted);
      builder.append(", downloadState=");
      builder.append(this.downloadState);
      builder.append(", requestedActivationMode=");
      builder.append(this.requestedActivationMode);
      builder.append(", lastInstallError=");
      return B.a_2.o(builder, this.lastInstallError, ")");
   }
}
