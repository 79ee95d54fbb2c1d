// Stands in for Compose's key command step of a text field under an invented name. The stand-in
// Compose lays no text out and maps no key to a command, so a command edits nothing and the key is
// reported as not consumed.
package app.text;

import app.collect.CompletionFlag;
import app.text.selection.SelectionEditor;

public final class KeyCommandAction {
    public final int command;
    public final TextKeyInput input;
    public final CompletionFlag consumed;

    public KeyCommandAction(int command, TextKeyInput input, CompletionFlag consumed) {
        this.command = command;
        this.input = input;
        this.consumed = consumed;
    }

    public void invoke(SelectionEditor editor) {
        consumed.value = false;
    }
}
