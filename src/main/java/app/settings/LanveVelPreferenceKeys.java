package app.settings;

import app.quicknote2.KeyboardUtils;

/**
 * Keys for the stored fields of LanveVelModelInstallMetadata. Changing a key string makes reads
 * and writes use a different stored entry.
 */
public abstract class LanveVelPreferenceKeys {

   public static final A1.h_2 installedModelIdKey = KeyboardUtils.createNameHolder("local_asr_installed_model_id");
   public static final A1.h_2 installedModelVersionKey = KeyboardUtils.createNameHolder("local_asr_installed_model_version");
   public static final A1.h_2 installedRuntimeVersionKey = KeyboardUtils.createNameHolder("local_asr_installed_runtime_version");
   /**
    * The size, time, download id and fallback keys use the A1.h_2 constructor directly. The string
    * and enum keys go through KeyboardUtils.createNameHolder.
    */
   public static final A1.h_2 installedSizeBytesKey = new A1.h_2("local_asr_installed_size_bytes");
   public static final A1.h_2 lastVerifiedAtEpochMsKey = new A1.h_2("local_asr_last_verified_at_epoch_ms");
   public static final A1.h_2 lastDownloadIdKey = new A1.h_2("local_asr_last_download_id");
   public static final A1.h_2 fallbackDownloadAttemptedKey = new A1.h_2("local_asr_fallback_download_attempted");
   public static final A1.h_2 pendingModelIdKey = KeyboardUtils.createNameHolder("local_asr_pending_model_id");
   public static final A1.h_2 pendingModelVersionKey = KeyboardUtils.createNameHolder("local_asr_pending_model_version");
   public static final A1.h_2 pendingRuntimeVersionKey = KeyboardUtils.createNameHolder("local_asr_pending_runtime_version");
   public static final A1.h_2 pendingArchivePathKey = KeyboardUtils.createNameHolder("local_asr_pending_archive_path");
   public static final A1.h_2 pendingArtifactJsonKey = KeyboardUtils.createNameHolder("local_asr_pending_artifact_json");
   public static final A1.h_2 downloadStateKey = KeyboardUtils.createNameHolder("local_asr_download_state");
   public static final A1.h_2 requestedActivationModeKey = KeyboardUtils.createNameHolder("local_asr_requested_activation_mode");
   public static final A1.h_2 lastInstallErrorKey = KeyboardUtils.createNameHolder("local_asr_last_install_error");
}
