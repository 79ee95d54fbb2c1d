/*
 * Enumerates the two build channels, Debug and Release.
 */
package app.update;

public enum BuildChannel {
    Debug("debug", "Debug"),
    Release("release", "Release");

    BuildChannel(String segment, String releaseTrack) {
    }
}
