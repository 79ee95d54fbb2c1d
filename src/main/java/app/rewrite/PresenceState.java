/*
 * Whether something is present, missing, or not known; three states.
 */
package app.rewrite;

public enum PresenceState {
    Present,
    Missing,
    Unknown
}
