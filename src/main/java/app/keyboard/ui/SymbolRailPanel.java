/*
 * Captures the arguments of a keyboard-screen call so it can be rerun with a new composer. The
 * variant decides which screen: 0 calls CandidateLayouts.keyboardScreen, and any other value calls
 * NineGridKt.KeyboardLayout. Both receive the same captured values and flags.
 */
package app.keyboard.ui;

import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import base.VoidResult;
import callbacks.Action2;
import callbacks.ActionCallback;
import app.actions.Action;
import runtime.ComposeContext;
import runtime.ComposeHelpers;

public final class SymbolRailPanel implements Action2 {
    /**
     * Only 0 is singled out, so any other number selects the nine-grid layout.
     */
    public final int variant;
    public final Action action;
    public final R3.K_2 channel;
    public final SurfaceActions actions;
    /**
     * Changed flags of the captured call; each branch sets bit 1 before passing them through
     * ComposeHelpers.updateChangedFlags.
     */
    public final int changed;
    public final KeyboardGestureSpec gestures;
    public final RecompositionProbe probe;
    public final QuickPanelLayoutSpec layoutSpec;
    /**
     * Both callbacks are stored as ActionCallback but passed on cast to C3.a_2, so they must be of
     * that type or invoke throws ClassCastException.
     */
    public final ActionCallback onPrimary;
    public final ActionCallback onSecondary;

    public SymbolRailPanel(R3.K_2 eventFlow, SurfaceActions surfaceActions, Action action, ActionCallback actionCallback, ActionCallback actionCallback2, QuickPanelLayoutSpec quickPanelLayoutSpec, KeyboardGestureSpec keyboardGestureSpec, RecompositionProbe recompositionProbe, int i, int i2) {
        this.variant = i2;
        this.channel = eventFlow;
        this.actions = surfaceActions;
        this.action = action;
        this.onPrimary = actionCallback;
        this.onSecondary = actionCallback2;
        this.layoutSpec = quickPanelLayoutSpec;
        this.gestures = keyboardGestureSpec;
        this.probe = recompositionProbe;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is unused, and both branches return VoidResult.INSTANCE.
        switch (this.variant) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                CandidateLayouts.keyboardScreen(this.channel, this.actions, this.action, (C3.a_2) this.onPrimary, (C3.a_2) this.onSecondary, this.layoutSpec, this.gestures, this.probe, (R.p_2) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                NineGridKt.KeyboardLayout(this.channel, this.actions, this.action, (C3.a_2) this.onPrimary, (C3.a_2) this.onSecondary, this.layoutSpec, this.gestures, this.probe, (R.p_2) composer2, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
        }
    }
}
