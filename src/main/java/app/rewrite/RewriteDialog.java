package app.rewrite;

import app.quicknote2.NoteField;
import app.quicknote2.Occurrence;
import app.quicknote2.QuickNote;
import app.quicknote2.ReplaceSheetContent;
import app.quicknote2.VoiceNoteScreens;
import app.voiceinput.QuickNoteUiKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The replace-word sheet of a note (SearchContent's pair of note and word, SwitchableComposable kind
 * 3 redraws it): ReplaceSheetContent over the word's places in the note's title and body
 * (QuickNoteUiKt.buildOccurrenceList), its other spellings, and why a place cannot be replaced as it
 * is (QuickNoteUiKt.applyEdit); every replaceable place starts selected. Saving runs save (the
 * note's word correction) through LockPromptChecker and NoteEditCommitTask, then onDismiss; with
 * lockPrompt on, keeping the word in the personal lexicon first asks for confirmation.
 */
public final class RewriteDialog {
    private RewriteDialog() {
    }

    public static void ReplaceTextDialog(QuickNote note, String original, C3.a_2 onDismiss, boolean lockPrompt, C3.f_2 save,
            R.p_2 composer, int changed) {
        R.T_2 empty = R.l_2.a;
        R.T_2 policy = R.T_2.i;
        composer.Y(-1187046261);
        Object held = composer.O();
        if (held == empty) {
            held = new R.Z_2[] {R.d_2.R(original, policy), R.d_2.R("", policy), R.d_2.R(null, policy), R.d_2.R(Boolean.FALSE, policy),
                    R.d_2.R(Boolean.FALSE, policy), R.d_2.R(Boolean.FALSE, policy), R.d_2.R(null, policy)};
            composer.i0(held);
        }
        composer.q(false);
        R.Z_2[] states = (R.Z_2[]) held;
        R.Z_2 inputText = states[0];
        R.Z_2 replacement = states[1];
        R.Z_2 message = states[2];
        R.Z_2 busy = states[3];
        R.Z_2 personalWord = states[4];
        R.Z_2 prompt = states[5];
        R.Z_2 selection = states[6];
        String word = (String) inputText.getValue();
        ArrayList places = QuickNoteUiKt.buildOccurrenceList(note.title, note.body, word);
        LinkedHashMap reasons = new LinkedHashMap();
        for (Object place : places) {
            Occurrence occurrence = (Occurrence) place;
            String text = occurrence.field == NoteField.Title ? note.title : note.body;
            String reason = QuickNoteUiKt.applyEdit(text, occurrence, (String) replacement.getValue());
            if (reason != null) {
                reasons.put(occurrence, reason);
            }
        }
        // The selection starts over whenever the places change (another spelling was chosen).
        Set selected = (Set) selection.getValue();
        if (selected == null || !places.containsAll(selected)) {
            selected = new LinkedHashSet(places);
            selected.removeAll(reasons.keySet());
            selection.setValue(selected);
        }
        LinkedHashSet selectedItems = new LinkedHashSet(selected);
        selectedItems.retainAll(places);
        List spellings = new ArrayList();
        for (Object pair : QuickNoteUiKt.buildRewriteOccurrences(note.title, note.body, word, true)) {
            String spelling = (String) ((o3.i_2) pair).d;
            if (!spelling.equals(word) && !spellings.contains(spelling)) {
                spellings.add(spelling);
            }
        }
        T3.c_2 scope = R.d_2.C(composer);
        O.p1_2.a(onDismiss, null, O.p1_2.f(0, 1, composer, true), 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                Z.f_2.b(-1452917322, new ReplaceSheetContent(spellings, places, selectedItems, reasons, selection, personalWord, lockPrompt,
                        scope, save, onDismiss, inputText, busy, message, replacement, prompt), composer),
                composer, 0, 384, 4090);
        if ((Boolean) prompt.getValue()) {
            C3.a_2 confirm = () -> {
                prompt.setValue(Boolean.FALSE);
                new app.quicknote2.LockPromptChecker(false, personalWord, prompt, scope, busy, save, selectedItems, onDismiss, inputText,
                        replacement, message).b();
                return kotlin.Unit.INSTANCE;
            };
            C3.a_2 dismiss = () -> {
                prompt.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            };
            VoiceNoteScreens.ConfirmDialog("记到个人词库", (String) inputText.getValue() + " → " + replacement.getValue(), confirm, dismiss,
                    composer, 0, 0);
        }
    }
}
