/*
 * Captures every argument of CandidateLayouts.letterKeyboard so the call can be replayed later
 * with a new composer. invoke takes the composer as its first argument, ignores the second, and
 * passes the stored values through unchanged. The two int fields are flag words for that call, not
 * UI state.
 */
package app.keyboard.ui;

import app.ime.UiLanguage;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.LockState;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import base.VoidResult;
import callbacks.Action2;
import app.actions.Action;
import kotlin.jvm.functions.Function1;
import modifiers.UiModifier;
import runtime.ComposeContext;
import runtime.ComposeHelpers;

public final class KeyboardPanelContent2 implements Action2 {
    public final Action action;
    public final SurfaceActions actions;
    public final boolean compactMode;
    /**
     * Default-parameter flags, passed on through ComposeHelpers.updateChangedFlags without the
     * extra bit.
     */
    public final int defaultsChanged;
    public final boolean enabled;
    public final KeyboardGestureSpec gestures;
    public final RecompositionProbe probe;
    public final QuickPanelLayoutSpec layoutSpec;
    public final UiLanguage language;
    public final float keyHeight;
    public final LockState lockState;
    public final float keyWidth;
    public final UiModifier modifier;
    public final Function1 onKey;
    public final boolean punctuationMode;
    public final long seed;
    public final boolean shiftEnabled;
    /**
     * Changed flags of the captured call. invoke ORs in bit 1 before passing them through
     * ComposeHelpers.updateChangedFlags.
     */
    public final int changed;
    public final boolean numericMode;

    public KeyboardPanelContent2(boolean z, UiLanguage uiLanguage, LockState lockState, boolean z2, boolean z3, boolean z4, boolean z5, Action action, QuickPanelLayoutSpec quickPanelLayoutSpec, float f, float f2, KeyboardGestureSpec keyboardGestureSpec, long j, SurfaceActions surfaceActions, Function1 function1, RecompositionProbe recompositionProbe, UiModifier modifier, int i, int i2) {
        this.enabled = z;
        this.language = uiLanguage;
        this.lockState = lockState;
        this.shiftEnabled = z2;
        this.compactMode = z3;
        this.numericMode = z4;
        this.punctuationMode = z5;
        this.action = action;
        this.layoutSpec = quickPanelLayoutSpec;
        this.keyWidth = f;
        this.keyHeight = f2;
        this.gestures = keyboardGestureSpec;
        this.seed = j;
        this.actions = surfaceActions;
        this.onKey = function1;
        this.probe = recompositionProbe;
        this.modifier = modifier;
        this.changed = i;
        this.defaultsChanged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // In the skip tests elsewhere in this package (masks 147 and 1171), a set bit 1 keeps the
        // group from being skipped. The modifier and composer are cast to d0.q_2 and R.p_2 for the
        // call.
        CandidateLayouts.letterKeyboard(this.enabled, this.language, this.lockState, this.shiftEnabled, this.compactMode, this.numericMode, this.punctuationMode, this.action, this.layoutSpec, this.keyWidth, this.keyHeight, this.gestures, this.seed, this.actions, this.onKey, this.probe, (d0.q_2) this.modifier, (R.p_2) composer, ComposeHelpers.updateChangedFlags(this.changed | 1), ComposeHelpers.updateChangedFlags(this.defaultsChanged));
        return VoidResult.INSTANCE;
    }
}
