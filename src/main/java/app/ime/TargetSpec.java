/*
 * Marker type for target descriptions; TargetApp implements it with an app id.
 */
package app.ime;

public interface TargetSpec {
}
