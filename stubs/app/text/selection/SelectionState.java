// Stands in for Compose's TextPreparedSelectionState (the remembered horizontal position) under an invented name.
package app.text.selection;

public final class SelectionState {
    public Float anchor;
}
