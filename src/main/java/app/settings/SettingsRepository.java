/*
 * Reads and updates model install metadata held under the LanveVelPreferenceKeys keys.
 * fromPreferences turns one preferences snapshot into a LanveVelModelInstallMetadata and fills in
 * a default for every absent key. updateSettings hands a transform to SettingsSaveContinuation,
 * which reads through fromPreferences, applies the transform and writes every field back. The
 * constructor also builds a FlowSource over the store's data and passes this repository along.
 */
package app.settings;

import app.asr.FlowSource;
import kotlin.jvm.functions.Function1;
import app.lanvibex.DownloadState;

public final class SettingsRepository {
   public final w1.h_2 dataStore;
   public final FlowSource flow;

   public SettingsRepository(w1.h_2 dataStore) {
      this.dataStore = dataStore;
      // The store field is assigned before this line, so it is already set when FlowSource
      // receives this repository.
      R3.f_2 data = dataStore.b();
      this.flow = new FlowSource(data, 7, this);
   }

   /**
    * Builds all fifteen metadata fields from one snapshot, and no key is required. An empty
    * snapshot gives empty strings, zero size and timestamp, download id -1, false for the fallback
    * flag, NotInstalled and None.
    */
   public static final LanveVelModelInstallMetadata fromPreferences(SettingsRepository repository, A1.c_2 preferences) {
      // This is the only use of repository; calling getClass on null throws NullPointerException,
      // so a null repository fails here.
      repository.getClass();
      String storedModelId = (String)preferences.c(LanveVelPreferenceKeys.installedModelIdKey);
      String installedModelId;
      // Each stored value is cast to its expected type, so a value of another type throws
      // ClassCastException instead of falling back to the default.
      if (storedModelId != null) {
         installedModelId = storedModelId;
      } else {
         installedModelId = "";
      }

      String storedModelVersion = (String)preferences.c(LanveVelPreferenceKeys.installedModelVersionKey);
      String installedModelVersion;
      if (storedModelVersion != null) {
         installedModelVersion = storedModelVersion;
      } else {
         installedModelVersion = "";
      }

      String storedRuntimeVersion = (String)preferences.c(LanveVelPreferenceKeys.installedRuntimeVersionKey);
      String installedRuntimeVersion;
      if (storedRuntimeVersion != null) {
         installedRuntimeVersion = storedRuntimeVersion;
      } else {
         installedRuntimeVersion = "";
      }

      Long storedLong = (Long)preferences.c(LanveVelPreferenceKeys.installedSizeBytesKey);
      long installedSizeBytes;
      if (storedLong != null) {
         installedSizeBytes = storedLong;
      } else {
         installedSizeBytes = 0L;
      }

      storedLong = (Long)preferences.c(LanveVelPreferenceKeys.lastVerifiedAtEpochMsKey);
      long lastVerifiedAtEpochMs;
      if (storedLong != null) {
         lastVerifiedAtEpochMs = storedLong;
      } else {
         lastVerifiedAtEpochMs = 0L;
      }

      storedLong = (Long)preferences.c(LanveVelPreferenceKeys.lastDownloadIdKey);
      long lastDownloadId;
      if (storedLong != null) {
         lastDownloadId = storedLong;
      } else {
         // Unlike the other numbers, a missing download id becomes -1, not 0.
         lastDownloadId = -1L;
      }

      Boolean storedFallback = (Boolean)preferences.c(LanveVelPreferenceKeys.fallbackDownloadAttemptedKey);
      boolean fallbackDownloadAttempted;
      if (storedFallback != null) {
         fallbackDownloadAttempted = storedFallback;
      } else {
         fallbackDownloadAttempted = false;
      }

      String storedPendingModelId = (String)preferences.c(LanveVelPreferenceKeys.pendingModelIdKey);
      String pendingModelId;
      if (storedPendingModelId != null) {
         pendingModelId = storedPendingModelId;
      } else {
         pendingModelId = "";
      }

      String storedPendingModelVersion = (String)preferences.c(LanveVelPreferenceKeys.pendingModelVersionKey);
      String pendingModelVersion;
      if (storedPendingModelVersion != null) {
         pendingModelVersion = storedPendingModelVersion;
      } else {
         pendingModelVersion = "";
      }

      String storedPendingRuntimeVersion = (String)preferences.c(LanveVelPreferenceKeys.pendingRuntimeVersionKey);
      String pendingRuntimeVersion;
      if (storedPendingRuntimeVersion != null) {
         pendingRuntimeVersion = storedPendingRuntimeVersion;
      } else {
         pendingRuntimeVersion = "";
      }

      String storedArchivePath = (String)preferences.c(LanveVelPreferenceKeys.pendingArchivePathKey);
      String pendingArchivePath;
      if (storedArchivePath != null) {
         pendingArchivePath = storedArchivePath;
      } else {
         pendingArchivePath = "";
      }

      String storedArtifactJson = (String)preferences.c(LanveVelPreferenceKeys.pendingArtifactJsonKey);
      String pendingArtifactJson;
      if (storedArtifactJson != null) {
         pendingArtifactJson = storedArtifactJson;
      } else {
         pendingArtifactJson = "";
      }

      // Unknown or unparsable enum names fall back to the default value.
      String storedDownloadState = (String)preferences.c(LanveVelPreferenceKeys.downloadStateKey);
      // valueOf matches exact constant names, so a stored name that differs only in case also
      // keeps NotInstalled.
      DownloadState downloadState = DownloadState.NotInstalled;
      if (storedDownloadState != null) {
         Object parsed;
         try {
            parsed = DownloadState.valueOf(storedDownloadState);
         } catch (Throwable error) {
            parsed = o3.a_2.b(error);
         }

         if (!(parsed instanceof kotlin.Result.Failure) && parsed != null) {
            downloadState = (DownloadState)parsed;
         }
      }

      String storedActivationMode = (String)preferences.c(LanveVelPreferenceKeys.requestedActivationModeKey);
      // Same parse-or-default rule as downloadState, with None as the default.
      ActivationMode requestedActivationMode = ActivationMode.None;
      if (storedActivationMode != null) {
         Object parsed;
         try {
            parsed = ActivationMode.valueOf(storedActivationMode);
         } catch (Throwable error) {
            parsed = o3.a_2.b(error);
         }

         if (!(parsed instanceof kotlin.Result.Failure) && parsed != null) {
            requestedActivationMode = (ActivationMode)parsed;
         }
      }

      String storedInstallError = (String)preferences.c(LanveVelPreferenceKeys.lastInstallErrorKey);
      String lastInstallError;
      if (storedInstallError != null) {
         lastInstallError = storedInstallError;
      } else {
         lastInstallError = "";
      }

      // The argument order differs from the read order: fallbackDownloadAttempted comes after
      // pendingArtifactJson here. Follow the constructor, not the reads, when adding a field.
      return new LanveVelModelInstallMetadata(installedModelId, installedModelVersion, installedRuntimeVersion, installedSizeBytes, lastVerifiedAtEpochMs, lastDownloadId, pendingModelId, pendingModelVersion, pendingRuntimeVersion, pendingArchivePath, pendingArtifactJson, fallbackDownloadAttempted, downloadState, requestedActivationMode, lastInstallError);
   }

   /**
    * Passes the store and a new SettingsSaveContinuation, built with a null continuation, to
    * a.a_2.p. The transform receives the current metadata and must return the metadata to store.
    * If the call returns the suspension marker, that marker is passed up; otherwise Unit is
    * returned.
    */
   public final Object updateSettings(Function1 transform, u3.c_2 continuation) {
      Object result = a.a_2.p(this.dataStore, new SettingsSaveContinuation(transform, this, null), continuation);
      return result == t3.a_2.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }
}
