/*
 * Reasons an input session or view can end.
 */
package app.ime;

public enum FinishReason {
    FinishInputView,
    WindowHidden,
    FinishInput,
    ReplacedByNewView,
    ReplacedByNewEditor,
}
