/*
 * Draws one of three Compose contents picked by kind: a filter label with a check icon when
 * selected, a clickable pending-keyboard surface, or a column of statistics toggle rows with
 * description text and a retry status. content and state hold a different type per kind and are
 * cast inside the branch, so a mismatched pair throws ClassCastException on the first draw. Each
 * branch calls S() instead of drawing when the low two flag bits equal 2 and E() returns true. The
 * label and statistics branches emit a layout node with the same c0, m or l0 and applyUpdate
 * sequence.
 */
package app.keyboard.ui;

import app.ui.Color;
import app.ui.TextLabels;
import app.ui.IconViews;
import app.ui.SurfaceViews;
import app.ui.LocalTypography;
import app.ui.LocalColorScheme;
import app.keyboard.ActionDispatcher;
import app.keyboard.BackgroundTask;
import app.collect.Intrinsics;
import app.collect.ReferenceBase;
import app.voiceinput.VoiceInputUtils;
import app.presence.CacheState;
import app.navigation.NoteUiUtils;
import app.ui2.SharedHelpersKt;
import app.ui2.AppSupport;
import app.state2.StateUtils;
import app.quicknote.QuickNoteViewModel;
import app.quicknote.JsonConfigLambda;
import app.keyboard.ui2.KeyColors;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.keyboard.ui2.RetryButtonContent;
import graphics.ColorValues;

import kotlin.jvm.functions.Function1;

public final class StatsScreenContent implements C3.BiCallback {

    // Selects which content is drawn: 0 = candidate filter label, 1 = pending keyboard surface, otherwise the statistics settings.
    public final int kind;

    /**
     * Holds a String label for kind 0, a QuickPanelLayoutSpec for kind 1 and a QuickNoteViewModel
     * otherwise, as the casts in invoke require.
     */
    public final Object content;
    /**
     * Drives the font weight, text color and check icon for kind 0, is passed to
     * RetryButtonContent for kind 1, and is the flag given to isReadyWithFlag for the statistics
     * content.
     */
    public final boolean selected;
    /**
     * This is a CompositionState for kind 0, a C3.ActionCallback for kind 1, and a mutable state
     * holding a CacheState for any other kind.
     */
    public final Object state;

    /**
     * Takes kind last. The caller must pair content and state with the types that kind expects,
     * since nothing is checked until invoke.
     */
    public StatsScreenContent(Object content, boolean selected, Object state, int kind) {
        this.kind = kind;
        this.content = content;
        this.selected = selected;
        this.state = state;
    }

    /**
     * Always sets kind 1, storing the layout spec as content and the click callback as state.
     */
    public StatsScreenContent(QuickPanelLayoutSpec layoutSpec, C3.ActionCallback onClick, boolean selected) {
        this.kind = 1;
        this.content = layoutSpec;
        this.state = onClick;
        this.selected = selected;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                R.Composer composer = (R.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Drawing is skipped only when the low two bits equal 2 and E() returns true.
                // Flags 2 may skip, while 0, 1 or 3 always draw.
                if ((intValue & 3) != 2 || !composer.E()) {
                    d0.VerticalAlignment2 verticalAlignment = d0.Alignment.h;
                    d0.ModifierCompanion modifierCompanion = d0.ModifierCompanion.INSTANCE;
                    A0.MeasurePolicy boxPolicy = z.BoxPolicies.boxMeasurePolicy(verticalAlignment, false);
                    int compositeKeyHash = composer.P;
                    R.LocalValues compositionContext = composer.n();
                    d0.Modifier materializedModifier = d0.ModifierMaterializer.materialize(composer, modifierCompanion);
                    C0.ComposeNodeFactories.INSTANCE.getClass();
                    C0.ComposeUiNode constructor = C0.ComposeNode.b;
                    composer.c0();
                    // m receives the node constructor when the O flag is set; otherwise l0 is
                    // called. Both paths then apply the measure policy, the local values and the
                    // materialized modifier.
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.l0();
                    }
                    R.ComposeHelpers.applyUpdate(C0.ComposeNode.f, composer, boxPolicy);
                    R.ComposeHelpers.applyUpdate(C0.ComposeNode.e, composer, compositionContext);
                    C0.ComposeUiNodeSetter compositeKeySetter = C0.ComposeNode.g;
                    // updateCompositeKeyHash runs when the O flag is set or when the value from
                    // O() differs from the current key hash, and is skipped when they match.
                    if (composer.O || !Intrinsics.a(composer.O(), compositeKeyHash)) {
                        hashing.HashHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, compositeKeySetter);
                    }
                    R.ComposeHelpers.applyUpdate(C0.ComposeNode.d, composer, materializedModifier);
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    boolean isSelected = this.selected;
                    long textColor;
                    // A selected label takes the primary color, and an unselected one takes the
                    // surface color at 0.72 alpha. The font weight below switches between h and g
                    // on the same flag.
                    if (isSelected) {
                        composer.Y(1268668914);
                        textColor = KeyColors.primaryColor(composer);
                    } else {
                        composer.Y(1268669759);
                        textColor = ColorValues.withAlpha(0.72f, KeyColors.surfaceColor(composer));
                    }
                    composer.q(false);
                    long fontSize = KeyColors.scaledTextSize(13, composer);
                    Q0.k_2 fontWeight = isSelected ? Q0.FontWeight.h : Q0.FontWeight.g;
                    String str = (String) this.content;
                    TextLabels.label(str, null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122834);
                    composer.Y(1268677960);
                    // The check icon is drawn only for a selected entry, using a modifier first
                    // aligned within the box scope.
                    if (isSelected) {
                        q0.ImageVector checkIcon = VoiceInputUtils.getCheckIcon();
                        long checkColor = KeyColors.primaryColor(composer);
                        d0.Modifier alignedModifier = boxScope.a(modifierCompanion, d0.Alignment.l);
                        d0.Modifier checkModifier = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.a_2.m(alignedModifier, 0.0f, 0.0f, 8, 4, 3), 11);
                        CompositionState compositionState = (CompositionState) this.state;
                        // The tag string is the prefix followed by the state's name(), so each
                        // CompositionState value gives a distinct string. A value named FOO yields
                        // candidateFilterCheckFOO.
                        StringBuilder sb = new StringBuilder("candidateFilterCheck");
                        sb.append(compositionState.name());
                        IconViews.icon(checkIcon, null, androidx.compose.ui.platform.a_2.a(checkModifier, sb.toString()), checkColor, composer, 48, 0);
                    }
                    // q(false) matches the Y call made before the icon check, and q(true) follows
                    // the node begun with c0. Both run whether or not the icon was drawn.
                    composer.q(false);
                    composer.q(true);
                } else {
                    composer.S();
                }
                break;
            case 1:
                R.Composer composer2 = (R.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.E()) {
                    long surfaceColor = KeyColors.keyBorderColor(composer2);
                    // The surface modifier is built from the layout spec's panelHeight and tagged
                    // with a fixed string.
                    d0.Modifier surfaceModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, ((QuickPanelLayoutSpec) this.content).panelHeight), "fullKeyboardPendingSurface");
                    composer2.Y(-894681319);
                    // The interaction source comes from rememberInteractionSource only when O()
                    // yields the EMPTY marker. Any other value from O() is cast to y.k_2 and used
                    // as is.
                    Object rememberedSource = composer2.O();
                    y.k_2 interactionSource = (y.k_2) (rememberedSource == R.ComposerCompanion.EMPTY ? hashing.HashHelper.rememberInteractionSource(composer2) : rememberedSource);
                    composer2.q(false);
                    // The state callback is the click handler passed to a_2.c. The surface content
                    // comes from getOrCreateState with a fixed key and a RetryButtonContent built
                    // from selected.
                    SurfaceViews.surface(androidx.compose.foundation.a_2.c(surfaceModifier, interactionSource, null, false, "\u91cd\u65b0\u663e\u793a\u952e\u76d8", null, (C3.ActionCallback) this.state, 20), null, surfaceColor, 0L, 0.0f, 0.0f, null, StateUtils.getOrCreateState(-304223253, new RetryButtonContent(this.selected), composer2), composer2, 12582912, 122);
                } else {
                    composer2.S();
                }
                break;
            default:
                R.Composer composer3 = (R.Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.E()) {
                    d0.ModifierCompanion modifierCompanion2 = d0.ModifierCompanion.INSTANCE;
                    // The column uses the modifier built from 16 by a_2.k and is emitted with the
                    // same node sequence as the label branch.
                    d0.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion2, 16, 0.0f, 2);
                    z.MeasurePolicy columnPolicy = z.LayoutHelpers.columnMeasurePolicy(z.ColumnSpec.columnArrangement, d0.Alignment.p, composer3, 0);
                    int compositeKeyHash2 = composer3.P;
                    R.LocalValues compositionContext2 = composer3.n();
                    d0.Modifier materializedModifier2 = d0.ModifierMaterializer.materialize(composer3, paddedModifier);
                    C0.ComposeNodeFactories.INSTANCE.getClass();
                    C0.ComposeUiNode constructor2 = C0.ComposeNode.b;
                    composer3.c0();
                    if (composer3.O) {
                        composer3.m(constructor2);
                    } else {
                        composer3.l0();
                    }
                    R.ComposeHelpers.applyUpdate(C0.ComposeNode.f, composer3, columnPolicy);
                    R.ComposeHelpers.applyUpdate(C0.ComposeNode.e, composer3, compositionContext2);
                    C0.ComposeUiNodeSetter compositeKeySetter2 = C0.ComposeNode.g;
                    if (composer3.O || !Intrinsics.a(composer3.O(), compositeKeyHash2)) {
                        hashing.HashHelper.updateCompositeKeyHash(compositeKeyHash2, composer3, compositeKeyHash2, compositeKeySetter2);
                    }
                    R.ComposeHelpers.applyUpdate(C0.ComposeNode.d, composer3, materializedModifier2);
                    q0.ImageVector dailyIcon = SharedHelpersKt.getPrivacyTipIcon();
                    R.BooleanStateHolder state = (R.MutableState) this.state;
                    // checked needs uploadAvailable, loaded and disclosed all true. If upload is
                    // unavailable or loading is not done, the toggle shows off even when disclosed
                    // is set.
                    boolean checked = ((CacheState) state.getValue()).uploadAvailable && ((CacheState) state.getValue()).loaded && ((CacheState) state.getValue()).disclosed;
                    // Each getValue call reads the state again rather than using a saved copy, so
                    // checked, ready and the subtitle below each use the value current at their
                    // own read.
                    boolean ready = NoteUiUtils.isReadyState((CacheState) state.getValue());
                    composer3.Y(1623605511);
                    QuickNoteViewModel viewModel = (QuickNoteViewModel) this.content;
                    boolean viewModelChanged = composer3.i(viewModel);
                    Object chooseAction = composer3.O();
                    // The choose callback is rebuilt when i(viewModel) returns true or O() yields
                    // the EMPTY marker. Its descriptor choose(Z)V names a method taking a boolean
                    // and returning void, which matches the Function1 the toggle row receives.
                    if (viewModelChanged || chooseAction == R.ComposerCompanion.EMPTY) {
                        chooseAction = new ActionDispatcher(1, viewModel, QuickNoteViewModel.class, "choose", "choose(Z)V", 0, 9);
                        composer3.i0(chooseAction);
                    }
                    ReferenceBase referenceBase = (ReferenceBase) chooseAction;
                    composer3.q(false);
                    // The subtitle is chosen in this order: upload unavailable, then a non-null
                    // error, then not loaded, then saving, and otherwise the default text. For
                    // example, uploadAvailable true, error null and loaded false give the third
                    // string, whatever saving holds.
                    AppSupport.toggleRow("\u533f\u540d\u65e5\u6d3b\u7edf\u8ba1", checked, (Function1) referenceBase, !((CacheState) state.getValue()).uploadAvailable ? "\u4e0a\u4f20\u901a\u8def\u5c1a\u672a\u5f00\u653e" : ((CacheState) state.getValue()).error != null ? "\u9009\u62e9\u5c1a\u672a\u4fdd\u5b58\u6216\u6e05\u7406\u5c1a\u672a\u5b8c\u6210\uff0c\u8bf7\u91cd\u8bd5" : !((CacheState) state.getValue()).loaded ? "\u6b63\u5728\u8bfb\u53d6\u672c\u673a\u9009\u62e9\u2026" : ((CacheState) state.getValue()).saving ? "\u6b63\u5728\u4fdd\u5b58\u9009\u62e9\u5e76\u5904\u7406\u672c\u673a\u7edf\u8ba1\u72b6\u6001\u2026" : "\u53ea\u8bb0\u5f55\u6bcf\u5929\u662f\u5426\u4f7f\u7528\uff0c\u53ef\u968f\u65f6\u5173\u95ed\u5e76\u6e05\u9664\u672c\u673a\u65e5\u6d3b\u7edf\u8ba1\u72b6\u6001", dailyIcon, ready, composer3, 6, 0);
                    q0.ImageVector behaviorIcon = SharedHelpersKt.getPrivacyTipIcon();
                    composer3.Y(1623623864);
                    Object behaviorToggle = composer3.O();
                    if (behaviorToggle == R.ComposerCompanion.EMPTY) {
                        // The JsonConfigLambda is built only when O() yields EMPTY and is not
                        // keyed on the view model, unlike the choose callback above.
                        behaviorToggle = new JsonConfigLambda(0);
                        composer3.i0(behaviorToggle);
                    }
                    composer3.q(false);
                    // The second row is passed false both for checked and in the position where
                    // the first row gets ready. Its subtitle is the same string as the first row's
                    // unavailable-upload case, so it never reflects the CacheState.
                    AppSupport.toggleRow("\u533f\u540d\u884c\u4e3a\u7edf\u8ba1", false, (Function1) behaviorToggle, "\u4e0a\u4f20\u901a\u8def\u5c1a\u672a\u5f00\u653e", behaviorIcon, false, composer3, 200118, 0);
                    composer3.Y(1623629732);
                    // The three description labels appear only while uploadAvailable is true. Each
                    // gets a modifier built from 12 by a_2.m; the first and third take the color
                    // scheme's s color, while the second passes 0L.
                    if (((CacheState) state.getValue()).uploadAvailable) {
                        L0.K_2 descriptionStyle = ((O.l3) composer3.l(LocalTypography.provider)).l;
                        float f = 12;
                        long mutedColor = ((O.Q_2) composer3.l(LocalColorScheme.provider)).s;
                        d0.Modifier bottomPadding = androidx.compose.foundation.layout.a_2.m(modifierCompanion2, 0.0f, 0.0f, 0.0f, f, 7);
                        TextLabels.label("\u6bcf\u5929\u6700\u591a\u53d1\u9001\u4e00\u6761\u533f\u540d\u8bb0\u5f55\uff0c\u53ea\u542b\u65e5\u671f\u3001\u5e73\u53f0\u3001\u7248\u672c\u548c\u5f53\u5929\u6709\u6548\u7684\u968f\u673a\u7f16\u53f7\uff0c\u7528\u4e8e\u4e86\u89e3\u6bcf\u5929\u7684\u4f7f\u7528\u89c4\u6a21\u3002\u4e0d\u542b\u5f55\u97f3\u3001\u6587\u5b57\u6216\u4efb\u4f55\u53ef\u8bc6\u522b\u4f60\u7684\u4fe1\u606f\u3002", bottomPadding, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer3, 54, 0, 65528);
                        L0.K_2 descriptionStyle2 = ((O.l3) composer3.l(LocalTypography.provider)).l;
                        TextLabels.label("\u53ef\u968f\u65f6\u5728\u8bbe\u7f6e\u4e2d\u5173\u95ed\u3002", androidx.compose.foundation.layout.a_2.m(modifierCompanion2, 0.0f, 0.0f, 0.0f, f, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle2, composer3, 54, 0, 65532);
                        L0.K_2 descriptionStyle3 = ((O.l3) composer3.l(LocalTypography.provider)).l;
                        long mutedColor2 = ((O.Q_2) composer3.l(LocalColorScheme.provider)).s;
                        d0.Modifier bottomPadding2 = androidx.compose.foundation.layout.a_2.m(modifierCompanion2, 0.0f, 0.0f, 0.0f, f, 7);
                        TextLabels.label("\u5173\u95ed\u540e\u505c\u6b62\u884c\u4e3a\u7edf\u8ba1\u5e76\u6e05\u9664\u672c\u673a\u5f85\u53d1\u9001\u7684\u884c\u4e3a\u6458\u8981\uff1b\u5728\u6700\u5c11\u65e5\u6d3b\u653f\u7b56\u5df2\u83b7\u51c6\u5e76\u542f\u7528\u7684\u7248\u672c\u4e2d\uff0c\u4ecd\u5141\u8bb8\u53d1\u9001\u4e0d\u542b\u884c\u4e3a\u8ba1\u6570\u7684\u6bcf\u65e5\u63a5\u5165\u8bb0\u5f55\u3002", bottomPadding2, mutedColor2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle3, composer3, 54, 0, 65528);
                    }
                    composer3.q(false);
                    composer3.Y(1623651539);
                    // The transcription status and its retry action appear only when
                    // isReadyWithFlag returns false for the current state and selected. The state
                    // is read once more into value for this.
                    if (!NoteUiUtils.isReadyWithFlag((CacheState) state.getValue(), this.selected)) {
                        CacheState value = (CacheState) state.getValue();
                        composer3.Y(1623654438);
                        boolean viewModelChanged2 = composer3.i(viewModel);
                        Object retryAction = composer3.O();
                        // The retry callback wraps QuickNoteViewModel.retry, whose descriptor
                        // retry()V takes no arguments and returns void. It is rebuilt under the
                        // same view-model rule as choose.
                        if (viewModelChanged2 || retryAction == R.ComposerCompanion.EMPTY) {
                            retryAction = new BackgroundTask(0, viewModel, QuickNoteViewModel.class, "retry", "retry()V", 0, 11);
                            composer3.i0(retryAction);
                        }
                        ReferenceBase referenceBase2 = (ReferenceBase) retryAction;
                        composer3.q(false);
                        NoteUiUtils.TranscriptionStatus(value, (C3.ActionCallback) referenceBase2, composer3, 0);
                    }
                    composer3.q(false);
                    // As in the label branch, q(false) matches the Y call around the status check,
                    // and q(true) follows the node begun with c0.
                    composer3.q(true);
                    break;
                } else {
                    composer3.S();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
