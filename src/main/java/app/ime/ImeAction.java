/*
 * Editor actions a request can ask the host to perform.
 */
package app.ime;

public enum ImeAction {
    Enter,
    Done,
    Go,
    Next,
    Previous,
    Search,
    Send,
}
