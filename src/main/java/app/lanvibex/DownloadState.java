/*
 * Eight model download states, plain constants without fields.
 */
package app.lanvibex;

public enum DownloadState {
    NotInstalled,
    Downloading,
    Verifying,
    Installing,
    Installed,
    UpdateAvailable,
    Broken,
    UnsupportedDevice
}
