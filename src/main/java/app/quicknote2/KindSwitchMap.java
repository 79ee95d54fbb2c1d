/*
 * Fills ordinal-indexed tables once, at class initialization, mapping an enum constant's position
 * to a case number; only the ProviderErrorKind table is kept in a field. Each assignment sits in
 * its own try block, so a NoSuchFieldError in one step leaves the other slots in place, and any
 * slot never assigned stays 0.
 */
package app.quicknote2;

import app.asr2.ProviderErrorKind;
import app.asr2.ProviderErrorKindCompanion;

// Ordinal lookup tables for switches over enum values (the notes' workflow states, the provider error kinds)
public abstract class KindSwitchMap {
    public static final int[] $SwitchMap$app$asr2$ProviderErrorKind;

    static {
        // Slots are written at literal ordinals 0 to 8, so NoteWorkflowState needs at least nine
        // values; a shorter array throws ArrayIndexOutOfBoundsException, which the catch blocks do
        // not handle.
        int[] iArr = new int[NoteWorkflowState.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            QuickNoteStatusCompanion companion = NoteWorkflowState.Companion;
            iArr[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            QuickNoteStatusCompanion companion = NoteWorkflowState.Companion;
            iArr[7] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            QuickNoteStatusCompanion companion = NoteWorkflowState.Companion;
            iArr[6] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            QuickNoteStatusCompanion companion = NoteWorkflowState.Companion;
            iArr[1] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            QuickNoteStatusCompanion companion = NoteWorkflowState.Companion;
            iArr[4] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            QuickNoteStatusCompanion companion = NoteWorkflowState.Companion;
            iArr[5] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            QuickNoteStatusCompanion companion = NoteWorkflowState.Companion;
            iArr[8] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            QuickNoteStatusCompanion companion = NoteWorkflowState.Companion;
            iArr[3] = 9;
        } catch (NoSuchFieldError unused) {
        }
        // Ordinals 0, 1 and 2 map to cases 1, 2 and 3, so a switch reading the slot for ordinal 2
        // gets 3; ProviderErrorKind needs at least three values for these writes to succeed.
        int[] iArr2 = new int[ProviderErrorKind.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ProviderErrorKindCompanion companion = ProviderErrorKind.Companion;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ProviderErrorKindCompanion companion = ProviderErrorKind.Companion;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$asr2$ProviderErrorKind = iArr2;
    }
}
