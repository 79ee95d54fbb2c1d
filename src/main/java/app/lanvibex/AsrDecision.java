package app.lanvibex;

/**
 * Verdict held by LanveVelAdmissionResult. It must be non-null there.
 */
public enum AsrDecision {
    Pass,
    FallbackToCloudAsr,
    NoCommit
}
