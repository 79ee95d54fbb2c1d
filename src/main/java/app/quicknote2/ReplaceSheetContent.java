/*
 * Draws the body of a modal bottom sheet for replacing a word across a note's title and body
 * occurrences. invoke lays out a padded column holding a heading, an input field and a replacement
 * field, an optional list of case variants from suggestions, a count line and a list of
 * occurrences built from sections, entryMap and selectedItems, an optional personal-word switch, a
 * message line and a confirm button. Handlers and list contents are cached in the composer and
 * rebuilt only when the empty sentinel comes back or a tracked input reports a change. Confirming
 * runs LockPromptChecker, which is handed the states and callbacks; the button label comes from
 * SettingsContentSlots kind 1.
 */
package app.quicknote2;

import androidx.compose.foundation.layout.FillElement;
import app.asr.SuggestionListContent;
import app.keyboard.ui.ActionFunction;
import app.navigation.NoteUiUtils;
import app.ui2.ComposeUtils;
import app.voiceinput.QuickNoteUiKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ReplaceSheetContent implements Function3 {
    public final List suggestions;
    public final List sections;
    /**
     * The same set object is read for the selected count, passed to the occurrence list and to
     * LockPromptChecker, and its emptiness gates the confirm button.
     */
    public final LinkedHashSet selectedItems;
    public final Map entryMap;
    public final R.Z_2 draftState;
    public final R.Z_2 personalWordState;
    public final boolean isEditable;
    public final T3.c_2 sheetController;
    public final C3.f_2 dismissCallbacks;
    public final C3.a_2 confirmCallback;
    public final R.Z_2 inputText;
    public final R.Z_2 isBusy;
    public final R.Z_2 pinnedText;
    public final R.Z_2 secondaryInput;
    public final R.Z_2 onAction;

    public ReplaceSheetContent(List suggestions, List sections, LinkedHashSet selectedItems, Map entryMap,
            R.Z_2 draftState, R.Z_2 personalWordState, boolean isEditable, T3.c_2 sheetController,
            C3.f_2 dismissCallbacks, C3.a_2 confirmCallback, R.Z_2 inputText, R.Z_2 isBusy, R.Z_2 pinnedText,
            R.Z_2 secondaryInput, R.Z_2 onAction) {
        this.suggestions = suggestions;
        this.sections = sections;
        this.selectedItems = selectedItems;
        this.entryMap = entryMap;
        this.draftState = draftState;
        this.personalWordState = personalWordState;
        this.isEditable = isEditable;
        this.sheetController = sheetController;
        this.dismissCallbacks = dismissCallbacks;
        this.confirmCallback = confirmCallback;
        this.inputText = inputText;
        this.isBusy = isBusy;
        this.pinnedText = pinnedText;
        this.secondaryInput = secondaryInput;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        z.y_2 sheetScope = (z.y_2) scopeArg;
        R.p_2 composer = (R.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        D3.l_2.f(sheetScope, "$this$ModalBottomSheet");
        // If the 0x11 bits of changed equal 16 and composer.E() is true, only composer.S() runs
        // and nothing below is drawn; e.g. changed = 16 with E() true skips, while changed = 17
        // always draws.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 modifierCompanion = d0.n_2.a;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            float padding = 24;
            // The padding value 24 feeds both padding calls, and the result passes through
            // applyScrollableFlag with a preference state read in this composition.
            d0.q_2 columnModifier = ComposeUtils.applyScrollableFlag(z.f_2.h(androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.k(fillWidth, padding, 0.0F, 2), 0.0F, 0.0F, 0.0F, padding, 7)),
                    ComposeUtils.rememberPreferenceState(composer));
            // The column spaces its children with z.n_2.h(10); this policy, the local map and the
            // materialized modifier are written into the column node before any child is emitted.
            z.x_2 measurePolicy = z.v_2.a(z.n_2.h(10), d0.b_2.p, composer, 6);
            int compositeKeyHash = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materializedModifier = d0.a_2.d(composer, columnModifier);
            C0.k_2.a.getClass();
            C0.i_2 factory = C0.j.b;
            composer.c0();
            // The node comes from factory when composer.O is true and is otherwise reused through
            // l0; the a0 writes that follow apply to whichever node results.
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, localMap);
            C0.h_2 setCompositeKeyHash = C0.j.g;
            // The composite key hash is written only when the node is new or the stored value
            // differs from compositeKeyHash.
            if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                c1.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            R.d_2.a0(C0.j.d, composer, materializedModifier);
            R.R0_2 localTypography = O.m3_2.a;
            L0.K_2 titleStyle = ((O.l3) composer.l(localTypography)).g;
            O.e3_2.b("改词", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 6, 0, 65534);
            R.Z_2 inputText = this.inputText;
            String input = (String) inputText.getValue();
            R.Z_2 isBusy = this.isBusy;
            // Both text fields and the personal-word switch are disabled while isBusy holds true.
            boolean inputEnabled = !NoteUiUtils.isTrue(isBusy);
            composer.Y(-1441558790);
            Object inputHandler = composer.O();
            R.T_2 empty = R.l_2.a;
            R.Z_2 pinnedText = this.pinnedText;
            // The handler is made once, when the composer hands back the empty sentinel, and
            // stored with i0; later passes reuse that instance with the same inputText and
            // pinnedText holders.
            if (inputHandler == empty) {
                // The three StateUpdateHandler instances built in this method all receive
                // pinnedText, differing only in the state they target and in kind 0, 1 or 2.
                inputHandler = new StateUpdateHandler(inputText, pinnedText, 0);
                composer.i0(inputHandler);
            }
            Function1 onInputChange = (Function1) inputHandler;
            composer.q(false);
            O.A1_2.a(input, onInputChange, fillWidth, inputEnabled, false, null, SheetLabels.inputLabel, null, null,
                    null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296,
                    12582912, 0, 8257456);
            R.Z_2 secondaryInput = this.secondaryInput;
            String replacement = (String) secondaryInput.getValue();
            boolean replacementEnabled = !(Boolean) isBusy.getValue();
            composer.Y(-1441552707);
            Object replacementHandler = composer.O();
            if (replacementHandler == empty) {
                replacementHandler = new StateUpdateHandler(secondaryInput, pinnedText, 1);
                composer.i0(replacementHandler);
            }
            Function1 onReplacementChange = (Function1) replacementHandler;
            composer.q(false);
            // The replacement field's label is built from ActionDialogContent kind 3, which reads
            // inputText.
            O.A1_2.a(replacement, onReplacementChange, fillWidth, replacementEnabled, false, null,
                    Z.f_2.b(-2096687360, new ActionDialogContent(inputText, 3), composer), null, null, null, null,
                    null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0,
                    8257456);
            composer.Y(-1441546773);
            Collection suggestions = this.suggestions;
            // An empty suggestions collection leaves out both the heading and the list; the
            // q(false) after the if still closes the Y(-1441546773) group either way.
            if (!suggestions.isEmpty()) {
                L0.K_2 sectionStyle = ((O.l3) composer.l(localTypography)).n;
                O.e3_2.b("其他大小写（分别替换）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        sectionStyle, composer, 6, 0, 65534);
                d0.q_2 suggestionListModifier = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 0.0F, 80, 1);
                composer.Y(-1441541517);
                boolean suggestionsChanged = composer.i(suggestions);
                Object suggestionContent = composer.O();
                // Unlike the text-field handlers, this content is also rebuilt whenever composer.i
                // reports that suggestions changed, so it always wraps the current collection.
                if (suggestionsChanged || suggestionContent == empty) {
                    suggestionContent = new SuggestionListContent(suggestions, inputText, isBusy, 15);
                    composer.i0(suggestionContent);
                }
                Function1 suggestionItems = (Function1) suggestionContent;
                composer.q(false);
                F3.a_2.a(suggestionListModifier, null, null, false, null, null, null, false, suggestionItems, composer,
                        6, 254);
            }
            composer.q(false);
            List sections = this.sections;
            int titleCount;
            // Counts occurrences whose field is NoteField.Title; a count that turns negative after
            // incrementing means the int overflowed, which ends in p3.o_2.o0() and throw null.
            if (sections != null && sections.isEmpty()) {
                titleCount = 0;
            } else {
                Iterator iterator = sections.iterator();
                titleCount = 0;
                while (iterator.hasNext()) {
                    if (((Occurrence) iterator.next()).field == NoteField.Title && ++titleCount < 0) {
                        p3.o_2.o0();
                        throw null;
                    }
                }
            }
            int bodyCount;
            // Same pass for NoteField.Body; occurrences of any other field add to neither count.
            if (sections != null && sections.isEmpty()) {
                bodyCount = 0;
            } else {
                Iterator iterator = sections.iterator();
                bodyCount = 0;
                while (iterator.hasNext()) {
                    if (((Occurrence) iterator.next()).field == NoteField.Body && ++bodyCount < 0) {
                        p3.o_2.o0();
                        throw null;
                    }
                }
            }
            LinkedHashSet selectedItems = this.selectedItems;
            int selectedCount = selectedItems.size();
            // For example 2 title occurrences, 3 body occurrences and 4 selections render 标题 2 处 ·
            // 正文 3 处 · 已选 4 处; the selected figure comes from the set, not from sections.
            O.e3_2.b("标题 " + titleCount + " 处 · 正文 " + bodyCount + " 处 · 已选 " + selectedCount + " 处", null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            d0.q_2 occurrenceListModifier = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 0.0F, 220, 1);
            composer.Y(-1441527004);
            boolean sectionsChanged = composer.i(sections);
            Map entryMap = this.entryMap;
            // The occurrence content is rebuilt if sections, entryMap, selectedItems or draftState
            // changes; the non-short-circuit | makes every composer check run even after one
            // returns true.
            boolean listInputsChanged = sectionsChanged | composer.i(entryMap) | composer.i(selectedItems);
            R.Z_2 draftState = this.draftState;
            boolean occurrencesChanged = listInputsChanged | composer.g(draftState);
            Object occurrenceContent = composer.O();
            if (occurrencesChanged || occurrenceContent == empty) {
                occurrenceContent = new ActionFunction(sections, entryMap, selectedItems, draftState, isBusy, 6);
                composer.i0(occurrenceContent);
            }
            Function1 occurrenceItems = (Function1) occurrenceContent;
            composer.q(false);
            F3.a_2.a(occurrenceListModifier, null, null, false, null, null, null, false, occurrenceItems, composer, 6,
                    254);
            composer.Y(-1441494282);
            String original = (String) inputText.getValue();
            D3.l_2.f(original, "original");
            String trimmed = L3.q_2.s1(original).toString();
            // The personal lexicon toggle is offered unless the trimmed input is a single Han character.
            boolean offerPersonalWord = trimmed.length() > 0 && (trimmed.codePointCount(0, trimmed.length()) != 1
                    || Character.UnicodeScript.of(trimmed.codePointAt(0)) != Character.UnicodeScript.HAN);
            R.Z_2 personalWordState = this.personalWordState;
            // For example 字 alone hides the row, while 字词 or A shows it; an empty trimmed value
            // also hides it because its length must be positive.
            if (offerPersonalWord) {
                d0.h_2 centerVertically = d0.b_2.n;
                // Row children are vertically centered; the row node goes through the same
                // create-or-reuse steps as the column and is closed by q(true) at the end of this
                // branch.
                z.j0_2 rowPolicy = z.i0_2.b(z.n_2.a, centerVertically, composer, 48);
                int rowKeyHash = composer.P;
                R.j0_2 rowLocalMap = composer.n();
                d0.q_2 rowModifier = d0.a_2.d(composer, modifierCompanion);
                C0.k_2.a.getClass();
                C0.i_2 rowFactory = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(rowFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, rowPolicy);
                R.d_2.a0(C0.j.e, composer, rowLocalMap);
                C0.h_2 setRowKeyHash = C0.j.g;
                if (composer.O || !D3.l_2.a(composer.O(), rowKeyHash)) {
                    c1.a_2.s(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                }
                R.d_2.a0(C0.j.d, composer, rowModifier);
                d0.q_2 weightedModifier = z.k0_2.a(1.0F);
                O.e3_2.b("记到个人词库，以后听写和速记会把它作为拼写提示", weightedModifier, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
                boolean rememberWord = (Boolean) personalWordState.getValue();
                composer.Y(1769457213);
                boolean personalWordChanged = composer.g(personalWordState);
                Object toggleHandler = composer.O();
                // The toggle handler is rebuilt when composer.g reports a change for
                // personalWordState and otherwise reused from the composer.
                if (personalWordChanged || toggleHandler == empty) {
                    toggleHandler = new StateUpdateHandler(personalWordState, pinnedText, 2);
                    composer.i0(toggleHandler);
                }
                Function1 onToggle = (Function1) toggleHandler;
                composer.q(false);
                // The switch shows personalWordState's current value and is disabled while busy.
                androidx.compose.material3.a_2.a(rememberWord, onToggle, null, null, !(Boolean) isBusy.getValue(), null,
                        null, composer, 0, 108);
                composer.q(true);
            }
            composer.q(false);
            // The replacement's validation message takes precedence; pinnedText is shown only when
            // validateSingleLine returns null, and with both null no message line is drawn.
            String message = QuickNoteUiKt.validateSingleLine((String) secondaryInput.getValue());
            if (message == null) {
                message = (String) pinnedText.getValue();
            }
            composer.Y(-1441483084);
            if (message != null) {
                long messageColor = ((O.Q_2) composer.l(O.T_2.a)).w;
                O.e3_2.b(message, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131066);
            }
            composer.q(false);
            // Enabled only when not busy, L3.q_2.I0 is false for both texts, D3.l_2.a is false for
            // the pair, at least one occurrence is selected and validateSingleLine returns null
            // for the replacement.
            boolean canReplace = !(Boolean) isBusy.getValue() && !L3.q_2.I0((String) inputText.getValue())
                    && !L3.q_2.I0((String) secondaryInput.getValue())
                    && !D3.l_2.a((String) inputText.getValue(), (String) secondaryInput.getValue())
                    && !selectedItems.isEmpty()
                    && QuickNoteUiKt.validateSingleLine((String) secondaryInput.getValue()) == null;
            FillElement buttonFill = androidx.compose.foundation.layout.c_2.a;
            composer.Y(-1441480254);
            boolean wordStateChanged = composer.g(personalWordState);
            boolean isEditable = this.isEditable;
            boolean editableChanged = wordStateChanged | composer.h(isEditable);
            T3.c_2 sheetController = this.sheetController;
            boolean controllerChanged = editableChanged | composer.i(sheetController);
            C3.f_2 dismissCallbacks = this.dismissCallbacks;
            // The confirm action is rebuilt when personalWordState, isEditable, sheetController,
            // dismissCallbacks, selectedItems or confirmCallback reports a change, or when the
            // empty sentinel comes back.
            boolean dismissChanged = controllerChanged | composer.i(dismissCallbacks) | composer.i(selectedItems);
            C3.a_2 confirmCallback = this.confirmCallback;
            boolean confirmChanged = dismissChanged | composer.g(confirmCallback);
            Object confirmAction = composer.O();
            if (confirmChanged || confirmAction == empty) {
                confirmAction = new LockPromptChecker(isEditable, personalWordState, onAction, sheetController, isBusy,
                        dismissCallbacks, selectedItems, confirmCallback, inputText, secondaryInput, pinnedText);
                composer.i0(confirmAction);
            }
            C3.a_2 onConfirm = (C3.a_2) confirmAction;
            composer.q(false);
            // The button runs onConfirm, is enabled by canReplace, and its label comes from
            // SettingsContentSlots kind 1, which shows 正在保存… while busy and 全部替换 otherwise.
            O.O0_2.b(onConfirm, buttonFill, canReplace, null, null, null, null, null, null,
                    Z.f_2.b(524439297, new SettingsContentSlots(isBusy, 1), composer), composer, 805306416, 504);
            // q(true) closes the column opened near the top, after all of its children have been
            // emitted.
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
