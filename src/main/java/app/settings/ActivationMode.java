package app.settings;

/**
 * The order of these constants fixes ordinal(). The short LanveVelModelInstallMetadata constructor
 * always sets None.
 */
public enum ActivationMode {
   None,
   EnableLocalFirstAfterInstall,
   LocalOnlyManualOnly;
}
