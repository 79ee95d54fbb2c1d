package app.asr.install;

/** Outcome of bootstrapping the packaged model: ReadyStatus or FailedStatus. */
public interface ModelStatus {
}
