/*
 * Runs one of six small UI actions, chosen by kind when b is invoked, on two holders whose values
 * it reads and replaces. The two holders carry different value types per kind: a setup step, a
 * pending note action with its mode, a flag, text or a chip list. Every branch returns
 * kotlin.Unit.INSTANCE.
 */
package app.ui2;

import app.quicknote2.LexiconMode;
import app.quicknote2.PendingNoteAction;
import app.quicknote2.UiAction;
import java.util.List;

public final class ServiceActionHandler implements C3.a_2 {
    public final int kind;
    public final R.Z_2 input;
    public final R.Z_2 selection;

    public ServiceActionHandler(R.Z_2 input, R.Z_2 selection, int kind) {
        this.kind = kind;
        this.input = input;
        this.selection = selection;
    }

    @Override
    public final Object b() {
        switch (kind) {
            // Clears input, then moves selection to the Key setup step.
            case 0: {
                input.setValue(null);
                SetupStep step = SetupStep.Key;
                selection.setValue(step);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                UiAction pickerAction = UiAction.ArchivePicker;
                R.Z_2 action = this.input;
                R.Z_2 mode = this.selection;
                LexiconMode quickNote = LexiconMode.QuickNote;
                // Only one pending action is allowed; when input already holds one, this call
                // changes neither input nor the mode.
                if (action.getValue() == null) {
                    mode.setValue(quickNote);
                    // The mode is set first, then the action; 14 has bits 1, 2 and 3 set, which
                    // lines up with the three null arguments.
                    action.setValue(new PendingNoteAction(pickerAction, null, null, null, 14));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                UiAction pickerAction = UiAction.ImportPicker;
                R.Z_2 action = this.input;
                R.Z_2 mode = this.selection;
                LexiconMode quickNote = LexiconMode.QuickNote;
                // Same as the archive case, but opens the import picker.
                if (action.getValue() == null) {
                    mode.setValue(quickNote);
                    action.setValue(new PendingNoteAction(pickerAction, null, null, null, 14));
                }
                return kotlin.Unit.INSTANCE;
            }
            // Resets input to false and clears selection.
            case 3:
                this.input.setValue(Boolean.FALSE);
                this.selection.setValue(null);
                return kotlin.Unit.INSTANCE;
            // Clears input and sets selection to an empty string.
            case 4:
                this.input.setValue(null);
                this.selection.setValue("");
                return kotlin.Unit.INSTANCE;
            default: {
                // Add the trimmed candidate as a chip when it has at least two characters and is new.
                R.Z_2 candidate = this.input;
                String v = L3.q_2.s1((String) candidate.getValue()).toString();
                // Example: a one-character value such as "a" is not added, yet candidate is still
                // reset to an empty string below.
                if (v.length() >= 2) {
                    R.Z_2 chips = this.selection;
                    // The contains check keeps the chip list free of duplicates; selection's value
                    // must be a List, or the cast fails.
                    if (!((List) chips.getValue()).contains(v)) {
                        chips.setValue(p3.n_2.X0((List) chips.getValue(), v));
                    }
                }
                candidate.setValue("");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
