// Stands in for Compose's text field UndoManager (the flag that forces the next snapshot) under an invented name.
package app.text;

public final class UndoTracker {
    public boolean forceSnapshot;
}
