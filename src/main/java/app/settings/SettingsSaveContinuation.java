/*
 * Created by SettingsRepository.updateSettings with the caller's transform and a null
 * continuation. k and m make a fresh instance per call that carries the preferences in input. o
 * then runs the whole update with no suspension point. Because it reads through fromPreferences,
 * absent keys already hold their defaults when the transform sees them.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

// Suspend lambda run inside the preferences edit: reads the stored metadata, applies the transform and writes every key back.
public final class SettingsSaveContinuation extends u3.i_2 implements C3.d_2 {
   /**
    * Set only by m on the copy it creates; the instance built in updateSettings keeps it null.
    */
   public Object input;
   public final Function1 transform;
   public final SettingsRepository repository;

   public SettingsSaveContinuation(Function1 transform, SettingsRepository repository, s3.d_2 continuation) {
      super(2, continuation);
      this.transform = transform;
      this.repository = repository;
   }

   @Override
   public final Object k(Object preferences, Object continuation) {
      // Builds a new instance through m and runs o with Unit directly, so every invocation works
      // on its own copy and input.
      SettingsSaveContinuation lambda = (SettingsSaveContinuation)this.m((A1.c_2)preferences, (s3.d_2)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.o(unit);
      return unit;
   }

   @Override
   public final s3.d_2 m(Object preferences, s3.d_2 continuation) {
      SettingsSaveContinuation lambda = new SettingsSaveContinuation(this.transform, this.repository, continuation);
      lambda.input = preferences;
      return lambda;
   }

   @Override
   public final Object o(Object result) {
      o3.a_2.e(result);
      A1.c_2 preferences = (A1.c_2)this.input;
      W2.p0_2.I(preferences);
      LanveVelModelInstallMetadata metadata = SettingsRepository.fromPreferences(this.repository, preferences);
      // The transform's result is cast, so it must return a LanveVelModelInstallMetadata.
      // Returning the argument unchanged writes the same values back.
      metadata = (LanveVelModelInstallMetadata)this.transform.invoke(metadata);
      // Every key read in fromPreferences is written here. A field added to the metadata needs its
      // key in both places to survive a save.
      preferences.e(LanveVelPreferenceKeys.installedModelIdKey, metadata.installedModelId);
      preferences.e(LanveVelPreferenceKeys.installedModelVersionKey, metadata.installedModelVersion);
      preferences.e(LanveVelPreferenceKeys.installedRuntimeVersionKey, metadata.installedRuntimeVersion);
      preferences.e(LanveVelPreferenceKeys.installedSizeBytesKey, metadata.installedSizeBytes);
      preferences.e(LanveVelPreferenceKeys.lastVerifiedAtEpochMsKey, metadata.lastVerifiedAtEpochMs);
      preferences.e(LanveVelPreferenceKeys.lastDownloadIdKey, metadata.lastDownloadId);
      preferences.e(LanveVelPreferenceKeys.fallbackDownloadAttemptedKey, metadata.fallbackDownloadAttempted);
      preferences.e(LanveVelPreferenceKeys.pendingModelIdKey, metadata.pendingModelId);
      preferences.e(LanveVelPreferenceKeys.pendingModelVersionKey, metadata.pendingModelVersion);
      preferences.e(LanveVelPreferenceKeys.pendingRuntimeVersionKey, metadata.pendingRuntimeVersion);
      preferences.e(LanveVelPreferenceKeys.pendingArchivePathKey, metadata.pendingArchivePath);
      preferences.e(LanveVelPreferenceKeys.pendingArtifactJsonKey, metadata.pendingArtifactJson);
      // Enums are saved by name() so that fromPreferences can parse them with valueOf. Renaming a
      // constant makes older stored names fall back to the defaults.
      preferences.e(LanveVelPreferenceKeys.downloadStateKey, metadata.downloadState.name());
      preferences.e(LanveVelPreferenceKeys.requestedActivationModeKey, metadata.requestedActivationMode.name());
      preferences.e(LanveVelPreferenceKeys.lastInstallErrorKey, metadata.lastInstallError);
      return kotlin.Unit.INSTANCE;
   }
}
