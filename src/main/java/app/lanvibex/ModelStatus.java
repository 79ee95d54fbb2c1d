package app.lanvibex;

/**
 * Status of a model's main package, stored in LanveVelModel.mainPackageStatus.
 */
public enum ModelStatus {
    Enabled,
    GuardedCandidate,
    Disabled
}
