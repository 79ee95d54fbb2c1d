package app.lanvibex;

/** What the verifier found for a local model: Ready, Missing, Incomplete or ChecksumFailed. */
public sealed interface InstallState permits Ready, Missing, Incomplete, ChecksumFailed {
}
