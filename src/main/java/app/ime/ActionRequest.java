/*
 * Shared interface for requests that carry a numeric action id.
 */
package app.ime;

public interface ActionRequest {
    long getActionId();
}
