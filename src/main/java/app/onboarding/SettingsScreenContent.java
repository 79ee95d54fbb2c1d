/*
 * Renders the setup screen as a padded, scrollable column. It shows an intro line, a LogoBox whose
 * content comes from SettingsPageContent, an optional error line, a hint, NoteViewModelContent, a
 * full-width continue button and a centered settings text button. The captured MutableStates
 * decide what is shown and whether each button is enabled. Both button callbacks are remembered in
 * the composer's slots and rebuilt only when the view model, uiState or the callback they wrap
 * changes. The continue button's label comes from SettingsLambda kind 0, which reads the saving
 * flag and the permission state.
 */
package app.onboarding;

import app.keyboard.ui.DeferredAction;

import text.RangeSet;

import app.navigation.SettingsPageContent;
import app.navigation.NoteUiUtils;

import app.ui.Marker;
import app.ui.Color;
import app.ui.LocalColorScheme;
import app.ui.TextLabel;
import app.ui.SnapshotResult;
import app.ui.LocalTypography;

import runtime.BooleanStateHolder;
import runtime.ComposeHelpers;
import runtime.DefaultProvidable;
import androidx.compose.runtime.MutableState;
import runtime.CompositionContext;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.EmptyMarker;

import app.ui2.UiHelpers;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.ComposeUtils;

import z.PaddingValues;
import z.LayoutHelpers;
import z.MeasurePolicy;
import z.ColumnSpec;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import ui.Alignment;
import ui.ComposedModifiers;
import d0.ModifierCompanion;
import androidx.compose.ui.Modifier;
import ui.VerticalAlignment;

import kotlin.Unit;

import node.ComposeNode;
import node.ComposeUiNode;
import node.ComposeUiNodeSetter;

import hashing.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import functions.ActionCallback;

import app.state2.StateUtils;

import kotlin.jvm.functions.Function3;

public final class SettingsScreenContent implements Function3 {
    public final HistoryOnboardingState uiState;
    public final LanveVelSetupViewModel viewModel;
    public final ActionCallback onContinue;
    public final boolean isEnabled;
    public final ActionCallback onOpenSettings;
    public final Context context;
    public final MutableState micGranted;
    public final MutableState pendingState;
    public final MutableState errorMessage;
    public final MutableState grantedState;
    public final MutableState savingState;

    /**
     * The parameter order differs from the field order: savingState comes before pendingState, and
     * grantedState comes last. As SettingsPageContent kind 1 and SettingsLambda kind 0 read them,
     * micGranted holds the history choice, savingState the keyboard's status, pendingState the
     * microphone permission and grantedState the view model's saving flag.
     */
    public SettingsScreenContent(HistoryOnboardingState uiState, LanveVelSetupViewModel viewModel, ActionCallback onContinue, boolean isEnabled, ActionCallback onOpenSettings, Context context, MutableState micGranted, MutableState savingState, MutableState pendingState, MutableState errorMessage, MutableState grantedState) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onContinue = onContinue;
        this.isEnabled = isEnabled;
        this.onOpenSettings = onOpenSettings;
        this.context = context;
        this.micGranted = micGranted;
        this.savingState = savingState;
        this.pendingState = pendingState;
        this.errorMessage = errorMessage;
        this.grantedState = grantedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final PaddingValues padding = (PaddingValues)p1;
        final Composer composer = (Composer)p2;
        final int changed = ((Number)p3).intValue();
        Intrinsics.checkNotNullParameter(padding, "padding");
        // Folds padding's change check into the skip test. For example, changed = 0 with changed
        // padding gives 4, and 4 & 0x13 is not 18, so the body runs. changed = 16 with unchanged
        // padding gives 18, which skips if the composer allows it.
        if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final ModifierCompanion instance = ModifierCompanion.instance;
            // The padding from p1 is applied to the base modifier before the scroll flag.
            // Afterwards 16 is passed as both values to a_2.j, and the column spaces its children
            // 12 apart.
            Modifier scrollModifier = ComposeUtils.applyScrollableFlag(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, padding), ComposeUtils.rememberPreferenceState(composer));
            float contentPadding = (float)16;
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.j(scrollModifier, contentPadding, contentPadding);
            MeasurePolicy measurePolicy = LayoutHelpers.measurePolicy(ColumnSpec.spacedBy((float)12), Alignment.Start, composer, 6);
            int compositeKeyHash = composer.compositeKeyHash;
            CompositionContext currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materialize = ComposedModifiers.materialize(composer, paddedModifier);
            ComposeUiNode constructor = ComposeNode.constructor;
            // Uses the same sequence as the hand-built columns in SettingsLambda: create the node
            // on first composition or reuse it, then set the policy and context, the key hash only
            // when inserting or changed, and finally the modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            ComposeHelpers.set(ComposeNode.setMeasurePolicy, composer, measurePolicy);
            ComposeHelpers.set(ComposeNode.setCompositionContext, composer, currentCompositionLocalScope);
            ComposeUiNodeSetter setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                HashHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }

            ComposeHelpers.set(ComposeNode.setModifier, composer, materialize);
            DefaultProvidable typographyProvider = LocalTypography.provider;
            // Typography and colors are read from composition locals, so a change of theme
            // recomposes this body.
            RangeSet introStyle = ((SnapshotResult)composer.consume(typographyProvider)).body;
            DefaultProvidable colorProvider = LocalColorScheme.provider;
            long introColor = ((O.Q_2)composer.consume(colorProvider)).a;
            float textPadding = (float)2;
            TextLabel.Text("完成以下设置即可开始使用", androidx.compose.foundation.layout.a_2.k(instance, textPadding, 0.0F, 2), introColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, introStyle, composer, 54, 0, 65528);
            HistoryOnboardingState uiState = this.uiState;
            MutableState micGranted = this.micGranted;
            Context screenContext = this.context;
            MutableState savingState = this.savingState;
            MutableState pendingState = this.pendingState;
            // The page content is fetched under a fixed key. It receives the context, uiState,
            // micGranted, savingState and pendingState, with the last three cast to R.Z_2.
            UiHelpers.LogoBox(null, StateUtils.getOrCreateState(-194320571, new SettingsPageContent(screenContext, uiState, (R.Z_2) micGranted, (R.Z_2) savingState, (R.Z_2) pendingState), composer), composer, 48);
            // This group is opened and closed whether or not an error is shown, so the slot layout
            // around it stays the same in both cases.
            composer.startReplaceableGroup(1137062164);
            BooleanStateHolder errorState = this.errorMessage;
            BooleanStateHolder permissionState;
            // A non-null errorMessage shows an extra caption line in the scheme's w color, and
            // null shows nothing. The second read maps null to an empty string in case the value
            // changed between the two reads.
            if ((String)errorState.getValue() != null) {
                String value = (String)errorState.getValue();
                String errorMsg = value == null ? "" : value;
                RangeSet errorStyle = ((SnapshotResult)composer.consume(typographyProvider)).caption;
                long accentColor = ((O.Q_2)composer.consume(colorProvider)).w;
                Modifier errorModifier = androidx.compose.foundation.layout.a_2.k(instance, textPadding, 0.0F, 2);
                // permissionState aliases pendingState in both branches. It is the microphone
                // permission state that decides whether the buttons below are enabled.
                permissionState = pendingState;
                TextLabel.Text(errorMsg, errorModifier, accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 48, 0, 65528);
            } else {
                permissionState = pendingState;
            }

            composer.endGroup(false);
            RangeSet hintStyle = ((SnapshotResult)composer.consume(typographyProvider)).caption;
            long primaryColor = ((O.Q_2)composer.consume(colorProvider)).a;
            TextLabel.Text("使用语音输入时，未配置服务会自动引导设置。", androidx.compose.foundation.layout.a_2.k(instance, textPadding, 0.0F, 2), primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528);
            NoteUiUtils.NoteViewModelContent(null, composer, 0);
            boolean continueEnabled;
            // Continue is enabled only when permission is granted and uiState allows completion.
            // For example, granted permission with completionAllowed false leaves the button
            // disabled. A null permission value throws on unboxing.
            if ((Boolean)permissionState.getValue() && uiState.completionAllowed) {
                continueEnabled = true;
            } else {
                continueEnabled = false;
            }

            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            composer.startReplaceableGroup(1137084470);
            LanveVelSetupViewModel viewModel = this.viewModel;
            // The non-short-circuit | makes every changed check run, so the composer records each
            // input even when an earlier one has already changed.
            boolean continueInputsChanged = composer.changedInstance(viewModel) | composer.changed(uiState);
            ActionCallback onContinue = this.onContinue;
            boolean continueChanged = continueInputsChanged | composer.changed(onContinue);
            Object inval = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (continueChanged || inval == empty) {
                // DeferredAction kind 9 wraps viewModel, uiState and onContinue, and it is what
                // the continue button runs.
                inval = new DeferredAction(viewModel, uiState, onContinue, 9);
                composer.updateRememberedValue(inval);
            }

            ActionCallback continueAction = (ActionCallback)inval;
            composer.endGroup(false);
            MutableState grantedState = this.grantedState;
            // The label is fetched under a fixed key from SettingsLambda kind 0, with grantedState
            // as first and permissionState as second.
            Marker.Button(continueAction, fillWidth, continueEnabled, null, null, null, null, null, null, StateUtils.getOrCreateState(1185514213, new SettingsLambda(grantedState, 0, permissionState), composer), composer, 805306416, 504);
            // The settings button is enabled when isEnabled is true or the permission is already
            // granted. For example, isEnabled false with permission true still enables it.
            boolean settingsEnabled = this.isEnabled || (Boolean)permissionState.getValue();
            ui.HorizontalAlignment centerAlignment = Alignment.centerHorizontally;
            HorizontalAlignElement alignElement = new HorizontalAlignElement(centerAlignment);
            composer.startReplaceableGroup(1137101078);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            ActionCallback onOpenSettings = this.onOpenSettings;
            boolean settingsChanged = viewModelChanged | composer.changed(onOpenSettings);
            Object settingsRemembered = composer.rememberedValue();
            if (settingsChanged || settingsRemembered == empty) {
                // ConfigRunnable kind 1 wraps the view model and onOpenSettings. It is rebuilt
                // whenever either input changes.
                settingsRemembered = new ConfigRunnable(viewModel, (C3.a_2) onOpenSettings, 1);
                composer.updateRememberedValue(settingsRemembered);
            }

            ActionCallback settingsAction = (ActionCallback)settingsRemembered;
            composer.endGroup(false);
            // HorizontalAlignElement centers the text button in the column, and its label is the
            // fixed importComposable content.
            Marker.TextButton(settingsAction, alignElement, settingsEnabled, null, null, null, null, null, null, ImportComposables.importComposable, composer, 805306368, 504);
            // Closes the column node opened by startNode above. Without it, later siblings would
            // nest inside this screen's column.
            composer.endGroup(true);
        }

        return Unit.INSTANCE;
    }
}
