/*
 * Defines fifteen static A1.h_2 keys, one for each stored value of LanveVelModelInstallMetadata.
 * The derived isInstalledComplete and hasPendingInstall flags have no key. The keys are created
 * when the class loads and are only reachable as static fields. Declaration order here differs
 * from constructor order; for example, fallbackDownloadAttemptedKey follows lastDownloadIdKey.
 * That order carries no meaning in this class.
 */
package app.settings;

/**
 * Keys for the stored fields of LanveVelModelInstallMetadata. Changing a key string makes reads
 * and writes use a different stored entry.
 */
public abstract class LanveVelPreferenceKeys {

   /**
    * Each key string is the prefix local_asr_ followed by the field name in snake case.
    */
   public static final A1.h_2 installedModelIdKey = new A1.h_2("local_asr_installed_model_id");
   public static final A1.h_2 installedModelVersionKey = new A1.h_2("local_asr_installed_model_version");
   public static final A1.h_2 installedRuntimeVersionKey = new A1.h_2("local_asr_installed_runtime_version");
   public static final A1.h_2 installedSizeBytesKey = new A1.h_2("local_asr_installed_size_bytes");
   public static final A1.h_2 lastVerifiedAtEpochMsKey = new A1.h_2("local_asr_last_verified_at_epoch_ms");
   public static final A1.h_2 lastDownloadIdKey = new A1.h_2("local_asr_last_download_id");
   public static final A1.h_2 fallbackDownloadAttemptedKey = new A1.h_2("local_asr_fallback_download_attempted");
   public static final A1.h_2 pendingModelIdKey = new A1.h_2("local_asr_pending_model_id");
   public static final A1.h_2 pendingModelVersionKey = new A1.h_2("local_asr_pending_model_version");
   public static final A1.h_2 pendingRuntimeVersionKey = new A1.h_2("local_asr_pending_runtime_version");
   public static final A1.h_2 pendingArchivePathKey = new A1.h_2("local_asr_pending_archive_path");
   public static final A1.h_2 pendingArtifactJsonKey = new A1.h_2("local_asr_pending_artifact_json");
   public static final A1.h_2 downloadStateKey = new A1.h_2("local_asr_download_state");
   public static final A1.h_2 requestedActivationModeKey = new A1.h_2("local_asr_requested_activation_mode");
   public static final A1.h_2 lastInstallErrorKey = new A1.h_2("local_asr_last_install_error");
}
