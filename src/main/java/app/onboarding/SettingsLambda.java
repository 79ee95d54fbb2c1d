/*
 * Packs several composable content lambdas into one Function3 class and picks the body by kind.
 * Each branch casts invoke's three arguments to a receiver scope, a Composer and an int of change
 * flags, then casts first and second to whatever that branch needs. Some branches build a Column
 * node by hand: they set the measure policy, composition context, composite key hash and modifier
 * between startNode and endGroup(true). Callbacks are remembered in the composer's slots, so a
 * recomposition reuses the same instance until its inputs change. Passing non-null first or second
 * values of the wrong type for a kind throws a ClassCastException.
 */
package app.onboarding;

import app.keyboard.ui.AsrSettingsContent;

import app.navigation.NoteUiUtils;

import app.ui.Marker;
import app.ui.Color;
import app.ui.LocalColorScheme;
import app.ui.TextLabel;
import app.ui.SnapshotResult;
import app.ui.LocalTypography;

import runtime.ComposeHelpers;
import androidx.compose.runtime.MutableState;
import runtime.CompositionContext;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;

import app.quicknote2.VoiceNoteScreens;

import app.ui2.AppSupport;
import app.ui2.StateSnapshotCallback;
import app.ui2.ProperNounMixedComposables;
import app.ui2.AppHelpersKt;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.SettingsDimens;
import app.ui2.ComposeUtils;
import app.ui2.ResetStateAction;

import z.PaddingValues;
import z.RowScope;
import z.LayoutHelpers;
import z.MeasurePolicy;
import layout.ModalBottomSheetScope;
import z.SpacerLayout;
import z.ColumnSpec;

import ui.Alignment;
import ui.ComposedModifiers;
import d0.ModifierCompanion;
import androidx.compose.ui.Modifier;

import app.settings.AppSettings;
import app.settings.LocalProviderConfiguration;
import app.settings.PresetMode;

import kotlin.Unit;

import node.ComposeNode;
import node.ComposeUiNode;
import node.ComposeUiNodeSetter;

import hashing.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import history.HistoryComposables;

import animation.ReplayCache;

import app.update.UpdateChannelInfo;

import functions.ActionCallback;

import app.state2.ComposableLambda;
import app.state2.StateUtils;

import androidx.compose.foundation.layout.FillElement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsLambda implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 through 8 have their own branch, and any other value
     * falls to the default branch, which expects a Function1 in second.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    /**
     * Stores first and second exactly as given; note that kind sits between them in the argument
     * list.
     */
    public SettingsLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Swaps the argument order on storage: state goes into first and callback into second. That
     * matches what the default branch reads, which is a Function1 in second and a state in first.
     */
    public SettingsLambda(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.second = callback;
        this.first = state;
    }

    // Each kind is a separate composable body; first and second are its captured values.
    @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch (kind) {
        case 0: {
            RowScope rowScope = (RowScope) p1;
            Composer composer = (Composer) p2;
            Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
            // Skips only when p3 & 0x11 equals 16 and the composer reports that it is skipping.
            // For example, p3 = 16 may skip, while p3 = 17 or p3 = 0 always re-emits the label.
            if ((((Number) p3).intValue() & 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // As SettingsScreenContent builds kind 0, first is the view model's saving flag
                // and second is the microphone permission state.
                final MutableState grantedState = (MutableState) first;
                final MutableState pendingState = (MutableState) second;
                // Picks one of three labels. The first is used whenever grantedState is true.
                // Otherwise the second is used while pendingState is false, and the third once it
                // is true. Both states must hold non-null Booleans, or the unboxing throws.
                TextLabel.Text(((Boolean) grantedState.getValue()).booleanValue() ? "\u6b63\u5728\u4fdd\u5b58" : (!((Boolean) pendingState.getValue()).booleanValue() ? "\u8bf7\u5148\u5141\u8bb8\u9ea6\u514b\u98ce\u6743\u9650" : "\u5b8c\u6210\u8bbe\u7f6e"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
        case 1: {
            ModalBottomSheetScope modalBottomSheetScope = (ModalBottomSheetScope) p1;
            Composer composer2 = (Composer) p2;
            Intrinsics.checkNotNullParameter(modalBottomSheetScope, "$this$ModalBottomSheet");
            if ((((Number) p3).intValue() & 0x11) == 16 && composer2.isSkipping()) {
                composer2.skipToGroupEnd();
            } else {
                ModifierCompanion companion = ModifierCompanion.instance;
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                // The same FillElement is the base of this column's modifier and is passed again
                // to SheetButton below, so the column and the button start from one shared
                // element.
                Modifier modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(fillWidth, 25, 0.0F, 2), 0.0F, 6, 0.0F, 20, 5);
                MeasurePolicy measurePolicy = LayoutHelpers.measurePolicy(ColumnSpec.topArrangement, Alignment.Start, composer2, 0);
                int compositeKeyHash = composer2.compositeKeyHash;
                CompositionContext currentCompositionLocalScope = composer2.currentCompositionLocalScope();
                Modifier materialize = ComposedModifiers.materialize(composer2, modifier);
                ComposeUiNode constructor = ComposeNode.constructor;
                // The order is required: startNode, then create the node on first composition or
                // reuse it afterwards, then the setters. The key hash is written only when
                // inserting or when the remembered value differs, so an unchanged hash is not
                // rewritten on every recomposition.
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeHelpers.set(ComposeNode.setMeasurePolicy, composer2, measurePolicy);
                ComposeHelpers.set(ComposeNode.setCompositionContext, composer2, currentCompositionLocalScope);
                ComposeUiNodeSetter setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                    HashHelper.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
                }
                ComposeHelpers.set(ComposeNode.setModifier, composer2, materialize);
                // first must be a Color here, and its contentColor becomes the text color.
                TextLabel.Text("\u5f00\u542f\u901a\u77e5\uff0c\u7528\u6765\u5728\u901a\u77e5\u680f\u63a7\u5236\u5f55\u97f3\u3002", null, ((Color) this.first).contentColor, SettingsDimens.titleColor, null, null, null, 0L, null, null, AppSupport.packIntBits(0x16), 0, false, 0, 0, null, null, composer2, 6, 6, 130034);
                Modifier modifier3 = androidx.compose.foundation.layout.c_2.e(companion, 18);
                SpacerLayout.Spacer(composer2, modifier3);
                // second must be the ActionCallback that the sheet button runs when pressed.
                VoiceNoteScreens.SheetButton("\u7ee7\u7eed", (ActionCallback) this.second, fillWidth, false, false, false, null, (R.p_2) composer2, 390, 0x78);
                // Closes the node opened by startNode. Without it, anything emitted afterwards
                // would nest inside this column.
                composer2.endGroup(true);
            }
            return Unit.INSTANCE;
        }
        case 2: {
            RowScope rowScope2 = (RowScope) p1;
            Composer composer3 = (Composer) p2;
            Intrinsics.checkNotNullParameter(rowScope2, "$this$TextButton");
            if ((((Number) p3).intValue() & 0x11) == 16 && composer3.isSkipping()) {
                composer3.skipToGroupEnd();
            } else {
                // first may be null, in which case firstId is null too.
                LocalProviderConfiguration provider = (LocalProviderConfiguration) first;
                String firstId = provider != null ? provider.id : null;
                LocalProviderConfiguration option = (LocalProviderConfiguration) this.second;
                // Prefixes a check mark when the ids match. For example, ids "a" and "a" give "✓ "
                // plus the display name, while "a" and "b" give the bare name. A null firstId also
                // matches an option whose id is null, because areEqual treats two nulls as equal.
                TextLabel.Text((Intrinsics.areEqual(firstId, option.id) ? "✓ " : "") + option.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
        case 3: {
            PaddingValues paddingValues = (PaddingValues) p1;
            Composer composer4 = (Composer) p2;
            int dirty = ((Number) p3).intValue();
            Intrinsics.checkNotNullParameter(paddingValues, "padding");
            // When bits 6 of p3 are clear, the caller has not said whether padding changed, so it
            // is computed here: 4 if it changed, 2 if not.
            if ((dirty & 6) == 0) {
                dirty |= composer4.changed(paddingValues) ? 4 : 2;
            }
            // For example, with p3 = 16 and unchanged padding, dirty becomes 18, so the body may
            // skip. Changed padding gives 20, and 20 & 0x13 = 16, so the body re-runs.
            if ((dirty & 0x13) == 18 && composer4.isSkipping()) {
                composer4.skipToGroupEnd();
            } else {
                ModifierCompanion companion = ModifierCompanion.instance;
                Modifier modifier4 = androidx.compose.foundation.layout.c_2.c;
                Modifier padding = androidx.compose.foundation.layout.a_2.h(modifier4, paddingValues);
                Modifier modifier5 = ComposeUtils.applyScrollableFlag(padding, ComposeUtils.rememberPreferenceState(composer4));
                // The same value is passed both to a_2.i and to spacedBy, so the column's outer
                // modifier and the gap between its children use one number.
                float spacing = (float) 20;
                Modifier padding2 = androidx.compose.foundation.layout.a_2.i(modifier5, spacing);
                MeasurePolicy measurePolicy = LayoutHelpers.measurePolicy(ColumnSpec.spacedBy(spacing), Alignment.Start, composer4, 6);
                int compositeKeyHash = composer4.compositeKeyHash;
                CompositionContext currentCompositionLocalScope = composer4.currentCompositionLocalScope();
                Modifier materialize = ComposedModifiers.materialize(composer4, padding2);
                ComposeUiNode constructor = ComposeNode.constructor;
                composer4.startNode();
                if (composer4.inserting) {
                    composer4.createNode(constructor);
                } else {
                    composer4.useNode();
                }
                ComposeHelpers.set(ComposeNode.setMeasurePolicy, composer4, measurePolicy);
                ComposeHelpers.set(ComposeNode.setCompositionContext, composer4, currentCompositionLocalScope);
                ComposeUiNodeSetter setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), compositeKeyHash)) {
                    HashHelper.updateCompositeKeyHash(compositeKeyHash, composer4, compositeKeyHash, setCompositeKeyHash);
                }
                ComposeHelpers.set(ComposeNode.setModifier, composer4, materialize);
                Modifier size = androidx.compose.foundation.layout.c_2.k(companion, 64);
                AppHelpersKt.DrawBackground(NoteUiUtils.loadVectorPainter(2131230809, composer4), size, null, null, 0.0F, null, composer4, 432, 120);
                TextLabel.Text("Vime", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((SnapshotResult) composer4.consume(LocalTypography.provider)).headline, composer4, 6, 0, 65534);
                UpdateChannelInfo info = (UpdateChannelInfo) first;
                // A null first selects the message branch. Each branch opens its own replaceable
                // group key, so switching between them replaces the other branch's slots instead
                // of reusing them.
                if (info == null) {
                    composer4.startReplaceableGroup(-498122625);
                    String message = (String) this.second;
                    // second may also be null, and then a fixed fallback text is shown in its
                    // place.
                    if (message == null) {
                        message = "正在读取更新信息…";
                    }
                    TextLabel.Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    composer4.endGroup(false);
                } else {
                    composer4.startReplaceableGroup(1738124479);
                    // The heading appends the version name from the update info to a fixed prefix
                    // and uses the typography's title style.
                    TextLabel.Text("发现新版本 " + info.versionName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((SnapshotResult) composer4.consume(LocalTypography.provider)).title, composer4, 0, 0, 65534);
                    TextLabel.Text("当前版本 1.9.42 · Release", null, ((O.Q_2) composer4.consume(LocalColorScheme.provider)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((SnapshotResult) composer4.consume(LocalTypography.provider)).body, composer4, 0, 0, 65530);
                    // Hands the update's summary to HistorySummary, which renders it below the two
                    // version lines.
                    AppHelpersKt.HistorySummary(info.summary, composer4, 0);
                    composer4.endGroup(false);
                }
                composer4.endGroup(true);
            }
            return Unit.INSTANCE;
        }
        case 4: {
            ReplayCache replayCache = (ReplayCache) p1;
            Composer composer5 = (Composer) p2;
            ((Number) p3).intValue();
            // This branch has no skip check. p3 is read and ignored, so the body re-runs every
            // time it is invoked.
            Intrinsics.checkNotNullParameter(replayCache, "$this$AnimatedVisibility");
            ModifierCompanion modifier8 = ModifierCompanion.instance;
            MeasurePolicy measurePolicy2 = LayoutHelpers.measurePolicy(ColumnSpec.topArrangement, Alignment.Start, composer5, 0);
            int compositeKeyHash2 = composer5.compositeKeyHash;
            CompositionContext currentCompositionLocalScope2 = composer5.currentCompositionLocalScope();
            // The column is given only the companion modifier, so no size or padding is added
            // here.
            Modifier materialize2 = ComposedModifiers.materialize(composer5, modifier8);
            ComposeUiNode constructor2 = ComposeNode.constructor;
            composer5.startNode();
            if (composer5.inserting) {
                composer5.createNode(constructor2);
            } else {
                composer5.useNode();
            }
            ComposeHelpers.set(ComposeNode.setMeasurePolicy, composer5, measurePolicy2);
            ComposeHelpers.set(ComposeNode.setCompositionContext, composer5, currentCompositionLocalScope2);
            ComposeUiNodeSetter setCompositeKeyHash2 = ComposeNode.setCompositeKeyHash;
            if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), compositeKeyHash2)) {
                HashHelper.updateCompositeKeyHash(compositeKeyHash2, composer5, compositeKeyHash2, setCompositeKeyHash2);
            }
            ComposeHelpers.set(ComposeNode.setModifier, composer5, materialize2);
            AppSupport.verticalDivider(0.0F, composer5, 0, 1);
            // first must be a PresetMode and second the Function1 that the toggle calls.
            app.ui2.StoreUpdate.EnhancedHapticsToggle((PresetMode) this.first, (Function1) this.second, (R.p_2) composer5, 0);
            composer5.endGroup(true);
            return Unit.INSTANCE;
        }
        case 5: {
            PaddingValues paddingValues2 = (PaddingValues) p1;
            Composer composer6 = (Composer) p2;
            int dirty = ((Number) p3).intValue();
            Intrinsics.checkNotNullParameter(paddingValues2, "padding");
            if ((dirty & 6) == 0) {
                dirty |= composer6.changed(paddingValues2) ? 4 : 2;
            }
            if ((dirty & 0x13) == 18 && composer6.isSkipping()) {
                composer6.skipToGroupEnd();
            } else {
                LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) this.second;
                MutableState state = (MutableState) this.first;
                // The inner content is looked up through getOrCreateState under a fixed key and
                // wraps the state and view model in AsrSettingsContent kind 8. The flags forward
                // only padding's change bits (dirty & 0xe), and 0x180 is always added to them.
                app.ui2.ComposeHelpers.PaddedContainer(paddingValues2, null, StateUtils.getOrCreateState(-882850100, new AsrSettingsContent(state, 8, viewModel), composer6), composer6, dirty & 0xe | 0x180);
            }
            return Unit.INSTANCE;
        }
        case 6: {
            RowScope rowScope3 = (RowScope) p1;
            Composer composer7 = (Composer) p2;
            Intrinsics.checkNotNullParameter(rowScope3, "$this$SettingsRow");
            if ((((Number) p3).intValue() & 0x11) == 16 && composer7.isSkipping()) {
                composer7.skipToGroupEnd();
            } else {
                // first and second are the two button callbacks, in display order. Each button's
                // content is a fixed composable, so only the callbacks vary between uses.
                Marker.TextButton((ActionCallback) first, null, false, null, null, null, null, null, null, ProperNounMixedComposables.aliasComposable, composer7, 0x30000000, 510);
                Marker.TextButton((ActionCallback) second, null, false, null, null, null, null, null, null, ProperNounMixedComposables.pronunciationComposable, composer7, 0x30000000, 510);
            }
            return Unit.INSTANCE;
        }
        case 7: {
            ReplayCache replayCache2 = (ReplayCache) p1;
            Composer composer8 = (Composer) p2;
            ((Number) p3).intValue();
            Intrinsics.checkNotNullParameter(replayCache2, "$this$AnimatedVisibility");
            FillElement modifier9 = androidx.compose.foundation.layout.c_2.a;
            MeasurePolicy measurePolicy3 = LayoutHelpers.measurePolicy(ColumnSpec.topArrangement, Alignment.Start, composer8, 0);
            int compositeKeyHash3 = composer8.compositeKeyHash;
            CompositionContext currentCompositionLocalScope3 = composer8.currentCompositionLocalScope();
            Modifier materialize3 = ComposedModifiers.materialize(composer8, modifier9);
            ComposeUiNode constructor3 = ComposeNode.constructor;
            composer8.startNode();
            if (composer8.inserting) {
                composer8.createNode(constructor3);
            } else {
                composer8.useNode();
            }
            ComposeHelpers.set(ComposeNode.setMeasurePolicy, composer8, measurePolicy3);
            ComposeHelpers.set(ComposeNode.setCompositionContext, composer8, currentCompositionLocalScope3);
            ComposeUiNodeSetter setCompositeKeyHash3 = ComposeNode.setCompositeKeyHash;
            if (composer8.inserting || !Intrinsics.areEqual(composer8.rememberedValue(), compositeKeyHash3)) {
                HashHelper.updateCompositeKeyHash(compositeKeyHash3, composer8, compositeKeyHash3, setCompositeKeyHash3);
            }
            ComposeHelpers.set(ComposeNode.setModifier, composer8, materialize3);
            // The scope handed to second is always the shared ModalBottomSheetScope instance, not
            // the AnimatedVisibility receiver.
            ModalBottomSheetScope scope = ModalBottomSheetScope.instance;
            composer8.startReplaceableGroup(969875550);
            Object remembered = composer8.rememberedValue();
            // The ResetStateAction is built only while the slot is empty. It therefore keeps the
            // MutableState seen on first composition, even if first later holds a different state.
            if (remembered == ComposerCompanion.empty) {
                remembered = new ResetStateAction((MutableState) this.first, 8);
                composer8.updateRememberedValue(remembered);
            }
            ActionCallback content = (ActionCallback) remembered;
            composer8.endGroup(false);
            // second must be a ComposableLambda. It is invoked with the scope, the remembered
            // callback, this composer and the fixed flag value 54.
            Integer changedFlags = 54;
            ((ComposableLambda) this.second).invoke(scope, content, composer8, changedFlags);
            composer8.endGroup(true);
            return Unit.INSTANCE;
        }
        case 8: {
            RowScope rowScope4 = (RowScope) p1;
            Composer composer9 = (Composer) p2;
            Intrinsics.checkNotNullParameter(rowScope4, "$this$SettingsListRow");
            if ((((Number) p3).intValue() & 0x11) == 16 && composer9.isSkipping()) {
                composer9.skipToGroupEnd();
            } else {
                // first must be an AppSettings, and the switch shows its
                // contextAwareRewriteEnabled value.
                boolean z = ((AppSettings) this.first).contextAwareRewriteEnabled;
                composer9.startReplaceableGroup(-1305399379);
                LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) this.second;
                // The ConfigLambda is rebuilt only when a different view model instance arrives or
                // the slot is empty. Otherwise the remembered one is passed to the switch
                // unchanged.
                boolean invalid = composer9.changedInstance(viewModel);
                Object remembered = composer9.rememberedValue();
                if (invalid || remembered == ComposerCompanion.empty) {
                    remembered = new ConfigLambda(viewModel, 16);
                    composer9.updateRememberedValue(remembered);
                }
                Function1 action = (Function1) remembered;
                composer9.endGroup(false);
                androidx.compose.material3.a_2.a(z, action, null, null, false, null, null, composer9, 0, 0x7C);
            }
            return Unit.INSTANCE;
        }
        default: {
            RowScope rowScope5 = (RowScope) p1;
            Composer sharedComposer = (Composer) p2;
            Intrinsics.checkNotNullParameter(rowScope5, "$this$CenterAlignedTopAppBar");
            if ((((Number) p3).intValue() & 0x11) == 16 && sharedComposer.isSkipping()) {
                sharedComposer.skipToGroupEnd();
            } else {
                sharedComposer.startReplaceableGroup(147531031);
                Function1 onResetClicked = (Function1) second;
                // changed() compares onResetClicked by equality, and first is not part of the key.
                // A new first paired with an equal callback therefore keeps the old
                // StateSnapshotCallback.
                boolean invalid = sharedComposer.changed(onResetClicked);
                Object it2 = sharedComposer.rememberedValue();
                if (invalid || it2 == ComposerCompanion.empty) {
                    it2 = new StateSnapshotCallback(onResetClicked, (R.Z_2) first, 2);
                    sharedComposer.updateRememberedValue(it2);
                }
                ActionCallback resetAction = (ActionCallback) it2;
                sharedComposer.endGroup(false);
                Marker.TextButton(resetAction, null, false, null, null, null, null, null, null, HistoryComposables.clearButtonLabel, sharedComposer, 0x30000000, 510);
            }
            return Unit.INSTANCE;
        }
    }
  }
}
