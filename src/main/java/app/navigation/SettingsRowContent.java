/*
 * Supplies the bodies of a settings screen and of several expandable settings rows, picking one by
 * the kind given at construction and reading first and second as that body's two inputs. Kind 0
 * shows the service settings screen. Kind 2 draws a slider bound to a mutable state, with range
 * labels and a hint beneath it. Kind 1, kind 3 and every other value draw a list of labeled
 * checkboxes: the entry equal to first is checked, and clicking builds a handler from the
 * selection function in second, the entry and the collapse callback. Row bodies share one pattern:
 * derive a dirty change mask, skip when allowed, and otherwise emit a column node and cache
 * handlers keyed on the values they capture.
 */
package app.navigation;

import app.asr.DispatchAction;

import app.keyboard.ui.DeferredAction;

import app.keyboard.ui2.StateSetter;

import app.ui.AppSlider;
import app.ui.AppText;
import app.ui.Color;
import app.ui.LocalContentColor;

import app.quicknote2.FormType;
import app.quicknote2.TranscriptionMode;

import app.ui2.AppHelpersKt;
import app.ui2.AppSupport;
import app.ui2.AsrSettingsViewModel;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.ComposeUtils;
import app.ui2.RecognitionMode;
import app.ui2.SettingsDimens;

import graphics.ColorValues;

import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionContext;
import runtime.ComposeHelpers;
import androidx.compose.runtime.MutableState;

import node.ComposeNode;
import node.ComposeNodeFactories;
import node.ComposeUiNodeSetter;

import callbacks.ActionCallback;
import callbacks.ComposableScreenFunction;

import hashing.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import ui.Alignment;
import d0.ModifierCompanion;
import androidx.compose.ui.Modifier;
import uicore.Modifiers;

import nav.NavBackStackEntry;

import kotlin.Pair;
import kotlin.Unit;

import collections.ListUtils;

import z.ColumnSpec;
import z.LayoutHelpers;
import z.MeasurePolicy;
import layout.ModalBottomSheetScope;

import ranges.FloatRange;

import animation.TransitionScope;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * The runtime types of first and second depend on kind. Kind 0 takes a back callback and a view
 * model, kind 2 takes a mutable state and a view model, and the checkbox lists take the current
 * selection and a selection function. A wrong pairing fails with ClassCastException inside invoke.
 */
public final class SettingsRowContent implements ComposableScreenFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter order (first, kind, second) differs from the field order.
     */
    public SettingsRowContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object $this$composable, Object it, Object $composer, Object $changed) {
        int dirty;
        // Any kind outside 0 to 3 falls through to the default branch, which draws the form type
        // list.
        switch (this.kind) {
            case 0:
                TransitionScope transitionScope = (TransitionScope) $this$composable;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) it;
                Composer composer = (Composer) $composer;
                ((Number) $changed).intValue();
                Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                ActionCallback onBack = (ActionCallback) this.first;
                // This branch has no skip check and calls the screen on every pass, passing null
                // as its third argument and a change mask of 0.
                AppHelpersKt.ServiceSettingsScreen(onBack, (AsrSettingsViewModel) this.second, null, composer, 0);
                return Unit.INSTANCE;
            case 1:
                ModalBottomSheetScope $this$SettingsExpandableRow = (ModalBottomSheetScope) $this$composable;
                ActionCallback collapse = (ActionCallback) it;
                Composer composer2 = (Composer) $composer;
                int changed = ((Number) $changed).intValue();
                Intrinsics.checkNotNullParameter($this$SettingsExpandableRow, "$this$SettingsExpandableRow");
                Intrinsics.checkNotNullParameter(collapse, "collapse");
                // Change mask bits for the collapse parameter: 32 changed, 16 unchanged
                if ((changed & 48) == 0) {
                    dirty = changed | (composer2.changedInstance(collapse) ? 32 : 16);
                } else {
                    dirty = changed;
                }
                // The mask 145 keeps bits 0, 4 and 7, and the body is skipped only when they read
                // exactly 144 on a skipping pass. For example, dirty 144 skips, while 160
                // (collapse changed) or 145 recomposes.
                if ((dirty & 145) != 144 || !composer2.getSkipping()) {
                    // The modes are listed in the fixed order Both, LlmOnly, AsrOnly, which is the
                    // order their checkboxes appear in.
                    Pair<?, ?>[] pairArr = new Pair[3];
                    RecognitionMode recognitionMode = RecognitionMode.Both;
                    pairArr[0] = new Pair<>(recognitionMode, "语音识别 + 文本整理");
                    RecognitionMode recognitionMode2 = RecognitionMode.LlmOnly;
                    pairArr[1] = new Pair<>(recognitionMode2, "只配置文本整理");
                    RecognitionMode recognitionMode3 = RecognitionMode.AsrOnly;
                    pairArr[2] = new Pair<>(recognitionMode3, "只配置语音识别");
                    Iterator pairs = ListUtils.listOf(pairArr).iterator();
                    while (pairs.hasNext()) {
                        Pair<?, ?> $destruct$2 = (Pair) pairs.next();
                        RecognitionMode mode = (RecognitionMode) $destruct$2.getFirst();
                        String title = (String) $destruct$2.getSecond();
                        // Compared by reference, so a row is checked only when first is that same
                        // mode object.
                        RecognitionMode recognitionMode4 = (RecognitionMode) this.first;
                        boolean selected = recognitionMode4 == mode;
                        composer2.startReplaceGroup(-1557967209);
                        Function1<RecognitionMode, Unit> onSelect = (Function1) this.second;
                        boolean changed2 = composer2.changed(onSelect) | composer2.changed(mode);
                        // The mask 112 isolates the collapse bits, and 32 means collapse changed;
                        // since the handler captures collapse, a new one is needed.
                        boolean collapseChanged = (dirty & 112) == 32;
                        Object remembered = composer2.rememberedValue();
                        if ((collapseChanged | changed2) || remembered == ComposerCompanion.Empty) {
                            // The handler captures the selection function, this row's mode and
                            // collapse, so each row caches its own instance inside its own replace
                            // group.
                            remembered = new DeferredAction(onSelect, mode, collapse, 16);
                            composer2.updateRememberedValue(remembered);
                        }
                        ActionCallback onClick = (ActionCallback) remembered;
                        composer2.end(false);
                        boolean checked = selected;
                        // No subtitle is given here: the fourth argument is null and the last
                        // value is 24, where the lists below pass 16.
                        AppSupport.labeledCheckbox(title, checked, onClick, null, false, composer2, 0, 24);
                    }
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                ModalBottomSheetScope $this$SettingsExpandableRow2 = (ModalBottomSheetScope) $this$composable;
                ActionCallback $unused$var$ = (ActionCallback) it;
                Composer composer3 = (Composer) $composer;
                int changed3 = ((Number) $changed).intValue();
                Intrinsics.checkNotNullParameter($this$SettingsExpandableRow2, "$this$SettingsExpandableRow");
                Intrinsics.checkNotNullParameter($unused$var$, "$unused$var$");
                // No collapse bits are computed here, so the test uses mask 129 and skips only
                // when bit 0 is clear, bit 7 is set and the composer is skipping. For example, 128
                // skips, while 129 or 0 recomposes.
                if ((changed3 & 129) != 128 || !composer3.getSkipping()) {
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.Default, SettingsDimens.rowSpacing, 10);
                    MeasurePolicy columnPolicy = LayoutHelpers.columnMeasurePolicy(ColumnSpec.spacedBy(4), Alignment.start, composer3, 6);
                    int h = composer3.compoundKeyHash;
                    CompositionContext locals = composer3.currentLocals();
                    Modifier materialized = Modifiers.materialize(composer3, rowModifier);
                    ComposeNodeFactories.Instance.getClass();
                    // A new layout node is created when the composer is inserting, and the node
                    // already in this position is reused otherwise. Measure policy, locals, key
                    // hash and modifier are then applied in that order.
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(ComposeNode.factory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeHelpers.applySetter(ComposeNode.setMeasurePolicy, composer3, columnPolicy);
                    ComposeHelpers.applySetter(ComposeNode.setLocals, composer3, locals);
                    ComposeUiNodeSetter composeUiNodeSetter = ComposeNode.setKeyHash;
                    // The key hash is reapplied only on insertion or when the stored value differs
                    // from compoundKeyHash.
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), h)) {
                        HashHelper.applyKeyHash(h, composer3, h, composeUiNodeSetter);
                    }
                    ComposeHelpers.applySetter(ComposeNode.setModifier, composer3, materialized);
                    MutableState state = (MutableState) this.first;
                    // The state value is read during composition, so a write through onValueChange
                    // triggers a recomposition with the new slider position.
                    float sliderValue = ((Number) state.getValue()).floatValue();
                    // The range ends match the fixed end labels "220" and "500" drawn below.
                    FloatRange valueRange = new FloatRange(220.0f, 500.0f);
                    composer3.startReplaceGroup(995836398);
                    // Keyed only on the state object, so a change to the value held in state does
                    // not rebuild the setter.
                    boolean changed4 = composer3.changed(state);
                    Object rememberedSetter = composer3.rememberedValue();
                    if (changed4 || rememberedSetter == ComposerCompanion.Empty) {
                        rememberedSetter = new StateSetter(state, 23);
                        composer3.updateRememberedValue(rememberedSetter);
                    }
                    Function1<Float, Unit> onValueChange = (Function1) rememberedSetter;
                    composer3.end(false);
                    composer3.startReplaceGroup(995838564);
                    LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) this.second;
                    // The finish action captures both the view model and the state, so a new
                    // instance of either rebuilds it.
                    boolean changed5 = composer3.changed(state) | composer3.changedInstance(viewModel);
                    Object rememberedAction = composer3.rememberedValue();
                    if (changed5 || rememberedAction == ComposerCompanion.Empty) {
                        rememberedAction = new DispatchAction(viewModel, 25, state);
                        composer3.updateRememberedValue(rememberedAction);
                    }
                    ActionCallback finishAction = (ActionCallback) rememberedAction;
                    composer3.end(false);
                    AppSlider.slider(sliderValue, onValueChange, null, false, valueRange, 13, finishAction, null, null, composer3, 0);
                    FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                    // The label row spreads its labels across the width with spaceBetween and
                    // centers them vertically.
                    MeasurePolicy rowPolicy = LayoutHelpers.rowMeasurePolicy(ColumnSpec.spaceBetween, Alignment.centerVertically, composer3, 6);
                    int h2 = composer3.compoundKeyHash;
                    CompositionContext locals2 = composer3.currentLocals();
                    Modifier materialized2 = Modifiers.materialize(composer3, fillModifier);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(ComposeNode.factory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeHelpers.applySetter(ComposeNode.setMeasurePolicy, composer3, rowPolicy);
                    ComposeHelpers.applySetter(ComposeNode.setLocals, composer3, locals2);
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), h2)) {
                        HashHelper.applyKeyHash(h2, composer3, h2, composeUiNodeSetter);
                    }
                    ComposeHelpers.applySetter(ComposeNode.setModifier, composer3, materialized2);
                    // Uses the current content color at 45% alpha, read once and shared by all
                    // three labels.
                    long labelColor = ColorValues.withAlpha(0.45f, ((k0.t_2) composer3.consume(LocalContentColor.Key)).a);
                    // The labels are fixed strings, so changing valueRange does not update them.
                    AppText.text("220", null, labelColor, AppSupport.packIntBits(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                    AppText.text("260", null, labelColor, AppSupport.packIntBits(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                    AppText.text("500", null, labelColor, AppSupport.packIntBits(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                    // This end(true) closes the label row node; the end(true) below closes the
                    // column, so the hint text sits in the column under the row.
                    composer3.end(true);
                    ComposeUtils.SubtitleText("数值越小，触发越快，也更容易误触", composer3, 6);
                    composer3.end(true);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                ModalBottomSheetScope $this$SettingsExpandableRow3 = (ModalBottomSheetScope) $this$composable;
                ActionCallback collapse2 = (ActionCallback) it;
                Composer composer4 = (Composer) $composer;
                int changed6 = ((Number) $changed).intValue();
                Intrinsics.checkNotNullParameter($this$SettingsExpandableRow3, "$this$SettingsExpandableRow");
                Intrinsics.checkNotNullParameter(collapse2, "collapse");
                // Same dirty computation as kind 1 with the test inverted: the collapse bits come
                // from changedInstance only when the caller left them at 0.
                if ((changed6 & 48) != 0) {
                    dirty = changed6;
                } else {
                    dirty = changed6 | (composer4.changedInstance(collapse2) ? 32 : 16);
                }
                // Same 145/144 skip rule as kind 1.
                if ((dirty & 145) == 144 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier modifier = NoteUiUtils.wrapModifier(ModifierCompanion.Default);
                MeasurePolicy columnPolicy2 = LayoutHelpers.columnMeasurePolicy(ColumnSpec.top, Alignment.start, composer4, 0);
                int h3 = composer4.compoundKeyHash;
                CompositionContext locals3 = composer4.currentLocals();
                Modifier materialized3 = Modifiers.materialize(composer4, modifier);
                ComposeNodeFactories.Instance.getClass();
                composer4.startNode();
                if (composer4.inserting) {
                    composer4.createNode(ComposeNode.factory);
                } else {
                    composer4.useNode();
                }
                ComposeHelpers.applySetter(ComposeNode.setMeasurePolicy, composer4, columnPolicy2);
                ComposeHelpers.applySetter(ComposeNode.setLocals, composer4, locals3);
                ComposeUiNodeSetter composeUiNodeSetter2 = ComposeNode.setKeyHash;
                if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), h3)) {
                    HashHelper.applyKeyHash(h3, composer4, h3, composeUiNodeSetter2);
                }
                ComposeHelpers.applySetter(ComposeNode.setModifier, composer4, materialized3);
                composer4.startReplaceGroup(1426367135);
                // Walks TranscriptionMode.items in stored order, and each entry supplies the
                // checkbox label and subtitle.
                for (TranscriptionMode category : TranscriptionMode.items) {
                    String label = category.label;
                    String subtitle = category.subtitle;
                    TranscriptionMode noteCategory = (TranscriptionMode) this.first;
                    boolean selected = noteCategory == category;
                    composer4.startReplaceGroup(1247993509);
                    Function1<TranscriptionMode, Unit> onSelect = (Function1) this.second;
                    boolean changed7 = composer4.changed(onSelect) | composer4.changed(category);
                    boolean collapseChanged = (dirty & 112) == 32;
                    Object remembered = composer4.rememberedValue();
                    if ((collapseChanged | changed7) || remembered == ComposerCompanion.Empty) {
                        // Differs from kind 1 only in the selection type and the last constructor
                        // value, 22 instead of 16.
                        remembered = new DeferredAction(onSelect, category, collapse2, 22);
                        composer4.updateRememberedValue(remembered);
                    }
                    composer4.end(false);
                    AppSupport.labeledCheckbox(label, selected, (ActionCallback) remembered, subtitle, false, composer4, 0, 16);
                }
                // Closes the loop's outer replace group before end(true) closes the column node;
                // the reverse order would unbalance the groups.
                composer4.end(false);
                composer4.end(true);
                return Unit.INSTANCE;
            default:
                ModalBottomSheetScope $this$SettingsExpandableRow7 = (ModalBottomSheetScope) $this$composable;
                ActionCallback collapse3 = (ActionCallback) it;
                Composer composer5 = (Composer) $composer;
                int changed8 = ((Number) $changed).intValue();
                Intrinsics.checkNotNullParameter($this$SettingsExpandableRow7, "$this$SettingsExpandableRow");
                Intrinsics.checkNotNullParameter(collapse3, "collapse");
                if ((changed8 & 48) != 0) {
                    dirty = changed8;
                } else {
                    dirty = changed8 | (composer5.changedInstance(collapse3) ? 32 : 16);
                }
                if ((dirty & 145) == 144 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier modifier2 = NoteUiUtils.wrapModifier(ModifierCompanion.Default);
                MeasurePolicy columnPolicy3 = LayoutHelpers.columnMeasurePolicy(ColumnSpec.top, Alignment.start, composer5, 0);
                int h4 = composer5.compoundKeyHash;
                CompositionContext locals4 = composer5.currentLocals();
                Modifier materialized4 = Modifiers.materialize(composer5, modifier2);
                ComposeNodeFactories.Instance.getClass();
                composer5.startNode();
                if (composer5.inserting) {
                    composer5.createNode(ComposeNode.factory);
                } else {
                    composer5.useNode();
                }
                ComposeHelpers.applySetter(ComposeNode.setMeasurePolicy, composer5, columnPolicy3);
                ComposeHelpers.applySetter(ComposeNode.setLocals, composer5, locals4);
                ComposeUiNodeSetter composeUiNodeSetter3 = ComposeNode.setKeyHash;
                if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), h4)) {
                    HashHelper.applyKeyHash(h4, composer5, h4, composeUiNodeSetter3);
                }
                ComposeHelpers.applySetter(ComposeNode.setModifier, composer5, materialized4);
                composer5.startReplaceGroup(1426383685);
                // FormType.entries is cast to Iterable and walked in order, and each entry's label
                // and subtitle feed a checkbox as in kind 3.
                for (FormType formType : (Iterable<FormType>) FormType.entries) {
                    String label2 = formType.label;
                    String subtitle2 = formType.subtitle;
                    FormType formType2 = (FormType) this.first;
                    boolean selected = formType2 == formType;
                    composer5.startReplaceGroup(1248009656);
                    Function1<FormType, Unit> onSelect = (Function1) this.second;
                    boolean changed9 = composer5.changed(onSelect) | composer5.changed(formType);
                    boolean collapseChanged = (dirty & 112) == 32;
                    Object remembered = composer5.rememberedValue();
                    if ((collapseChanged | changed9) || remembered == ComposerCompanion.Empty) {
                        // Same caching rule as kind 3: the handler is rebuilt when the selection
                        // function, this formType or collapse changes.
                        remembered = new DeferredAction(onSelect, formType, collapse3, 23);
                        composer5.updateRememberedValue(remembered);
                    }
                    composer5.end(false);
                    AppSupport.labeledCheckbox(label2, selected, (ActionCallback) remembered, subtitle2, false, composer5, 0, 16);
                }
                composer5.end(false);
                // Closes the column node opened for this list, after its replace group has been
                // closed.
                composer5.end(true);
                return Unit.INSTANCE;
        }
    }
}
