package app.asr.install;

/** Outcome of installing a downloaded model archive: InstalledState or FailedInstallState. */
public interface ModelInstallState {
}
