// Stands in for Compose's interop focus request result under an invented name.
package app.focus;

public enum FocusResult {
    GRANTED,
    DENIED
}
