/*
 * Empty marker interface with no members, so implementing it adds no methods.
 */
package app.quicknote2;

public interface ShareMarker {
}
