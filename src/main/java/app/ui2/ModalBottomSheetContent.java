/*
 * Draws the body of the word add/edit sheet in a single invoke call: a heading, an optional
 * suggestion block, the word field, an alias section with removable chips and an input row, a
 * secondary field, and a cancel/save button row. Every displayed value is read from a
 * constructor-supplied state holder with getValue, and every edit goes back through a handler
 * object built from those holders. The composer calls must keep their order, because each Y is
 * closed by a later q(false) and each node opened with c0 is closed by a q(true).
 */
package app.ui2;

import app.keyboard.ui.ActionTask;


import O.e3_2;

import app.quicknote2.StateUpdateHandler;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.lexicon.UserTerm;
import hashing.HashHelper;
import app.keyboard.ui2.StateSetter;
import strings.StringUtils;

/**
 * Content of the bottom sheet for adding or editing a dictionary word.
 */
public final class ModalBottomSheetContent implements Function3 {
    // null when a new word is being added
    public final UserTerm entry;
    /**
     * When true, invoke shows suggestionHint, the candidate chips and the suggestion field above
     * the word field; candidates must then be a non-null list, because isEmpty is called on it.
     */
    public final boolean suggestionMode;
    public final String suggestionHint;
    public final List candidates;
    public final R.Z_2 selectedCandidate;
    public final R.Z_2 suggestionText;
    public final R.Z_2 wordText;
    public final R.Z_2 aliases;
    public final R.Z_2 aliasInput;
    public final R.Z_2 secondaryText;
    /**
     * scope, sheetState and onDismiss are used only to build the cancel handler, which is rebuilt
     * whenever composer.i or composer.g returns true for any of them.
     */
    public final T3.c_2 scope;
    public final O.d2_2 sheetState;
    public final C3.a_2 onDismiss;
    /**
     * Never called in this class; it is wrapped together with the suggestion, word, alias and
     * secondary holders into an ActionTask that serves as the save button's click handler.
     */
    public final Function3 onSave;

    public ModalBottomSheetContent(UserTerm entry, boolean suggestionMode, String suggestionHint, List candidates, R.Z_2 selectedCandidate, R.Z_2 suggestionText, R.Z_2 wordText, R.Z_2 aliases, R.Z_2 aliasInput, R.Z_2 secondaryText, T3.c_2 scope, O.d2_2 sheetState, C3.a_2 onDismiss, Function3 onSave) {
        this.entry = entry;
        this.suggestionMode = suggestionMode;
        this.suggestionHint = suggestionHint;
        this.candidates = candidates;
        this.selectedCandidate = selectedCandidate;
        this.suggestionText = suggestionText;
        this.wordText = wordText;
        this.aliases = aliases;
        this.aliasInput = aliasInput;
        this.secondaryText = secondaryText;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        z.y_2 sheetScope = (z.y_2) scopeArg;
        R.p_2 composer = (R.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        D3.l_2.f(sheetScope, "$this$ModalBottomSheet");
        // When changed & 0x11 equals 16 (bit 4 set, bit 0 clear) and composer.E() returns true,
        // only composer.S() runs and no content is emitted. For example, changed = 0x10 qualifies
        // and 0x11 does not.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 modifier = d0.n_2.a;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            d0.q_2 contentModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(SettingsComposables.scrollModifier(z.f_2.h(fillWidth),
                    SettingsComposables.rememberScroll(composer)), 20, 0.0F, 2), 0.0F, 4, 0.0F, 24, 5);
            // 14 serves both as the outer column's vertical gap and as the argument to F.e_2.a for
            // the shape of each of the three text fields.
            float spacing = 14;
            z.k_2 columnArrangement = z.n_2.h(spacing);
            d0.g_2 start = d0.b_2.p;
            z.x_2 columnPolicy = z.v_2.a(columnArrangement, start, composer, 6);
            // The key, local map and modifier are read before composer.c0 and applied afterwards
            // through the four C0.j setters; the same sequence repeats for the alias column, the
            // alias row and the button row.
            int columnKey = composer.P;
            R.j0_2 columnLocalMap = composer.n();
            d0.q_2 columnModifier = d0.a_2.d(composer, contentModifier);
            C0.i_2 nodeFactory = C0.j.b;
            composer.c0();
            // composer.O chooses between creating the node from nodeFactory with composer.m and
            // calling composer.l0 instead. This branch must stay between c0 and the setters.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            C0.h_2 measurePolicySetter = C0.j.f;
            R.d_2.a0(measurePolicySetter, composer, columnPolicy);
            C0.h_2 localMapSetter = C0.j.e;
            R.d_2.a0(localMapSetter, composer, columnLocalMap);
            C0.h_2 keyHashSetter = C0.j.g;
            // The key-hash setter runs only when composer.O is true or the value from composer.O()
            // differs from columnKey; otherwise the stored key is left as it is.
            if (composer.O || !D3.l_2.a(composer.O(), columnKey)) {
                HashHelper.setCompositeKeyHash(columnKey, composer, columnKey, keyHashSetter);
            }
            C0.h_2 modifierSetter = C0.j.d;
            R.d_2.a0(modifierSetter, composer, columnModifier);
            // The heading depends only on entry: the add heading when entry is null, and the edit
            // heading otherwise.
            e3_2.b(this.entry == null ? "添加词语" : "编辑词语", null, 0L, AppSupport.sp(17), null,
                    Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            // This group stays open across the whole suggestion branch and is closed by the
            // q(false) after it. That q(false) runs whether or not suggestionMode is true, so
            // neither call may move inside the if.
            composer.Y(382061498);
            R.T_2 empty = R.l_2.a;
            boolean suggestionMode = this.suggestionMode;
            R.Z_2 suggestionText = this.suggestionText;
            if (suggestionMode) {
                String hint = this.suggestionHint;
                // suggestionHint is passed to D3.l_2.c before use, and it is read only when
                // suggestionMode is true.
                D3.l_2.c(hint);
                SettingsComposables.NoticeText(hint, composer, 0);
                composer.Y(382063919);
                List candidates = this.candidates;
                // With no candidates, the chip row and its cached handler are skipped entirely,
                // but the group opened just above still closes below.
                boolean noCandidates = candidates.isEmpty();
                R.Z_2 selectedCandidate = this.selectedCandidate;
                if (!noCandidates) {
                    String selectedValue = (String) selectedCandidate.getValue();
                    composer.Y(382070171);
                    // The select handler is created once, from selectedCandidate and
                    // suggestionText, when composer.O() returns the empty marker, and is then
                    // stored with composer.i0; later passes use the stored object.
                    Object rememberedSelect = composer.O();
                    if (rememberedSelect == empty) {
                        rememberedSelect = new StateUpdateHandler(selectedCandidate, suggestionText, 5);
                        composer.i0(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    composer.q(false);
                    SettingsComposables.CandidateChips(candidates, selectedValue, onSelect, composer, 384);
                }
                composer.q(false);
                String suggestionValue = (String) suggestionText.getValue();
                composer.Y(382079393);
                Object rememberedSuggestion = composer.O();
                if (rememberedSuggestion == empty) {
                    rememberedSuggestion = new StateSetter(suggestionText, 28);
                    composer.i0(rememberedSuggestion);
                }
                Function1 onSuggestionChange = (Function1) rememberedSuggestion;
                Object rememberedApply = StringUtils.nextGroupValue(composer, false, 382081119);
                if (rememberedApply == empty) {
                    rememberedApply = new ServiceActionHandler(selectedCandidate, suggestionText, 4);
                    composer.i0(rememberedApply);
                }
                C3.a_2 onApply = (C3.a_2) rememberedApply;
                composer.q(false);
                SettingsComposables.SuggestionField(suggestionValue, onSuggestionChange, onApply, composer, 432);
            }
            composer.q(false);
            R.Z_2 wordText = this.wordText;
            // The word field shows the current value of wordText and writes through a StateSetter
            // that is built only once for wordText.
            String word = (String) wordText.getValue();
            F.d_2 wordShape = F.e_2.a(spacing);
            composer.Y(382088896);
            Object rememberedWord = composer.O();
            if (rememberedWord == empty) {
                rememberedWord = new StateSetter(wordText, 29);
                composer.i0(rememberedWord);
            }
            Function1 onWordChange = (Function1) rememberedWord;
            composer.q(false);
            O.A1_2.a(word, onWordChange, fillWidth, false, false, null, SheetLabels.wordLabel, SheetLabels.wordPlaceholder, null, null, null, null, null, false, null,
                    null, null, true, 0, 0, null, wordShape, null, composer, 14156208, 12582912, 0, 6160184);
            // 8 is the gap inside the alias column and also between the alias input and its add
            // button.
            float smallSpacing = 8;
            z.x_2 aliasColumnPolicy = z.v_2.a(z.n_2.h(smallSpacing), start, composer, 6);
            int aliasColumnKey = composer.P;
            R.j0_2 aliasColumnLocalMap = composer.n();
            d0.q_2 aliasColumnModifier = d0.a_2.d(composer, modifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(measurePolicySetter, composer, aliasColumnPolicy);
            R.d_2.a0(localMapSetter, composer, aliasColumnLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), aliasColumnKey)) {
                HashHelper.setCompositeKeyHash(aliasColumnKey, composer, aliasColumnKey, keyHashSetter);
            }
            R.d_2.a0(modifierSetter, composer, aliasColumnModifier);
            long titleSize = AppSupport.sp(13);
            R.R0_2 localColors = O.T_2.a;
            // The alias title and hint colours come from field q of the value read with
            // composer.l(localColors), passed to k0.t_2.b with 0.7 and 0.55; their sizes are 13
            // and 11 through AppSupport.sp.
            e3_2.b("别名（可选）", null, k0.t_2.b(0.7F, ((O.Q_2) composer.l(localColors)).q), titleSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            long hintSize = AppSupport.sp(11);
            long hintColor = k0.t_2.b(0.55F, ((O.Q_2) composer.l(localColors)).q);
            e3_2.b("识别为这些写法时替换成规范写法；至少 2 字，如「V 艾么」。",
                    null, hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                    131058);
            composer.Y(-1915345417);
            R.Z_2 aliases = this.aliases;
            // Chips appear only when the alias list is non-empty; the list is read twice, once for
            // this check and once for the chips.
            if (!((List) aliases.getValue()).isEmpty()) {
                List aliasList = (List) aliases.getValue();
                composer.Y(-1915342522);
                Object rememberedRemove = composer.O();
                if (rememberedRemove == empty) {
                    // Variant 0 of SymbolChipRecompose removes every alias equal to the tapped one
                    // and stores a new list in aliases.
                    rememberedRemove = new SymbolChipRecompose(aliases, 0);
                    composer.i0(rememberedRemove);
                }
                Function1 onRemoveAlias = (Function1) rememberedRemove;
                composer.q(false);
                SettingsComposables.RemovableChips(aliasList, onRemoveAlias, composer, 48);
            }
            composer.q(false);
            d0.h_2 centerVertically = d0.b_2.n;
            z.j0_2 aliasRowPolicy = z.i0_2.b(z.n_2.h(smallSpacing), centerVertically, composer, 54);
            int aliasRowKey = composer.P;
            R.j0_2 aliasRowLocalMap = composer.n();
            d0.q_2 aliasRowModifier = d0.a_2.d(composer, modifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(measurePolicySetter, composer, aliasRowPolicy);
            R.d_2.a0(localMapSetter, composer, aliasRowLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), aliasRowKey)) {
                HashHelper.setCompositeKeyHash(aliasRowKey, composer, aliasRowKey, keyHashSetter);
            }
            R.d_2.a0(modifierSetter, composer, aliasRowModifier);
            R.Z_2 aliasInput = this.aliasInput;
            String alias = (String) aliasInput.getValue();
            F.d_2 aliasShape = F.e_2.a(spacing);
            d0.q_2 aliasWeight = z.k0_2.a(1.0F);
            composer.Y(578251485);
            Object rememberedAlias = composer.O();
            if (rememberedAlias == empty) {
                // Variant 1 stores every edit of the alias field into aliasInput.
                rememberedAlias = new SymbolChipRecompose(aliasInput, 1);
                composer.i0(rememberedAlias);
            }
            Function1 onAliasChange = (Function1) rememberedAlias;
            composer.q(false);
            O.A1_2.a(alias, onAliasChange, aliasWeight, false, false, null, null, SheetLabels.aliasPlaceholder, null, null, null, null, null, false,
                    null, null, null, true, 0, 0, null, aliasShape, null, composer, 12582960, 12582912, 0, 6160248);
            composer.Y(578262163);
            Object rememberedAdd = composer.O();
            if (rememberedAdd == empty) {
                rememberedAdd = new ServiceActionHandler(aliasInput, aliases, 5);
                composer.i0(rememberedAdd);
            }
            C3.a_2 onAddAlias = (C3.a_2) rememberedAdd;
            composer.q(false);
            O.O0_2.g(onAddAlias, null, false, null, null, null, null, null, null, SheetLabels.addAliasLabel, composer, 805306374, 510);
            // These two q(true) calls close the alias row and then the alias column, in the
            // reverse order of their c0 calls.
            composer.q(true);
            composer.q(true);
            R.Z_2 secondaryText = this.secondaryText;
            String secondary = (String) secondaryText.getValue();
            F.d_2 secondaryShape = F.e_2.a(spacing);
            composer.Y(382155428);
            Object rememberedSecondary = composer.O();
            if (rememberedSecondary == empty) {
                // Variant 2 stores every edit of the secondary field into secondaryText.
                rememberedSecondary = new SymbolChipRecompose(secondaryText, 2);
                composer.i0(rememberedSecondary);
            }
            Function1 onSecondaryChange = (Function1) rememberedSecondary;
            composer.q(false);
            O.A1_2.a(secondary, onSecondaryChange, fillWidth, false, false, null, SheetLabels.secondaryLabel, SheetLabels.secondaryPlaceholder, null, null, null, null, null, false,
                    null, null, null, true, 0, 0, null, secondaryShape, null, composer, 14156208, 12582912, 0, 6160184);
            z.j0_2 buttonRowPolicy = z.i0_2.b(z.n_2.h(12), d0.b_2.m, composer, 6);
            int buttonRowKey = composer.P;
            R.j0_2 buttonRowLocalMap = composer.n();
            d0.q_2 buttonRowModifier = d0.a_2.d(composer, fillWidth);
            composer.c0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            R.d_2.a0(measurePolicySetter, composer, buttonRowPolicy);
            R.d_2.a0(localMapSetter, composer, buttonRowLocalMap);
            if (composer.O || !D3.l_2.a(composer.O(), buttonRowKey)) {
                HashHelper.setCompositeKeyHash(buttonRowKey, composer, buttonRowKey, keyHashSetter);
            }
            R.d_2.a0(modifierSetter, composer, buttonRowModifier);
            composer.Y(-1915288037);
            T3.c_2 scope = this.scope;
            boolean scopeChanged = composer.i(scope);
            O.d2_2 sheetState = this.sheetState;
            boolean sheetStateChanged = scopeChanged | composer.g(sheetState);
            C3.a_2 onDismiss = this.onDismiss;
            // The non-short-circuit | makes all three composer checks run on every pass, even when
            // an earlier check already returned true.
            boolean dismissChanged = sheetStateChanged | composer.g(onDismiss);
            Object rememberedCancel = composer.O();
            // Unlike the handlers above, the cancel handler is replaced whenever any captured
            // value changes, so it never keeps an old scope, sheet state or dismiss callback.
            if (dismissChanged || rememberedCancel == empty) {
                rememberedCancel = new app.keyboard.ui.DeferredAction(scope, sheetState, onDismiss, 24);
                composer.i0(rememberedCancel);
            }
            C3.a_2 onCancel = (C3.a_2) rememberedCancel;
            composer.q(false);
            O.O0_2.g(onCancel, z.k0_2.a(1.0F), false, null, null, null, null, null, null, SheetLabels.cancelLabel, composer, 805306368, 508);
            // Save is enabled only when L3.q_2.s1 of the current word text has a length above 0;
            // an empty word disables it regardless of what the alias or secondary fields hold.
            boolean canSave = L3.q_2.s1((String) wordText.getValue()).toString().length() > 0;
            d0.q_2 saveWeight = z.k0_2.a(1.0F);
            composer.Y(-1915277379);
            Function3 onSave = this.onSave;
            boolean saveChanged = composer.g(onSave);
            Object rememberedSave = composer.O();
            // Only onSave is checked for change; the four holders passed in with it are not
            // checked.
            if (saveChanged || rememberedSave == empty) {
                composer.i0(rememberedSave = new ActionTask(onSave, suggestionText, wordText, aliases, secondaryText, 9));
            }
            C3.a_2 onSaveClick = (C3.a_2) rememberedSave;
            composer.q(false);
            O.O0_2.b(onSaveClick, saveWeight, canSave, null, null, null, null, null, null, SheetLabels.saveLabel, composer, 805306368, 504);
            // Closes the button row and then the outer column opened at the start of the else
            // branch.
            composer.q(true);
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
