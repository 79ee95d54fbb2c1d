/*
 * Marker interface with no members, implemented by LoadingState.
 */
package app.ime;

public interface ImeState {
}
