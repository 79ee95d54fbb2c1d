/*
 * Renders an import screen inside a composition and gives it two callbacks built from the captured
 * flag, navigation controller and expand/collapse callbacks. The constructor only stores these
 * four values, and invoke does the work on each pass. Each callback is cached in the composer and
 * rebuilt only when a value it captures reports a change, so a recomposition with the same inputs
 * hands the screen the same callback objects.
 */
package app.navigation;

import app.asr.AsrCallbackFunction;

import app.ui2.ComposeUtils;

import callbacks.Action2;
import app.action.ActionCallback;

import nav.NavController;

import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SettingsDialogContent implements Action2 {
    /**
     * Used as a change key for the first callback only; the second callback does not depend on it.
     */
    public final boolean enabled;
    public final NavController state;
    public final ActionCallback onExpand;
    /**
     * Feeds only the second callback, while onExpand feeds only the first.
     */
    public final ActionCallback onCollapse;

    public SettingsDialogContent(boolean enabled, NavController state, ActionCallback onExpand, ActionCallback onCollapse) {
        this.enabled = enabled;
        this.state = state;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // The body runs unless the low two bits of the mask equal 2 and the composer allows
        // skipping; for example, a mask of 2 on a skipping pass goes straight to skipToGroupEnd.
        if ((((Number) $changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1846035337);
            // Uses bitwise OR rather than || so that all three comparisons run on every pass and
            // the composer's stored values stay in step.
            boolean changed = composer.changedFlag(this.enabled) | composer.changedInstance(this.state) | composer.changed(this.onExpand);
            boolean enabled = this.enabled;
            NavController state = this.state;
            ActionCallback onExpand = this.onExpand;
            Object rememberedCallback = composer.rememberedValue();
            // Empty marks a first composition with no stored value, so the callback is created
            // even when nothing reported a change.
            if (changed || rememberedCallback == ComposerCompanion.Empty) {
                rememberedCallback = new AsrCallbackFunction(enabled, state, onExpand, 1);
                composer.updateRememberedValue(rememberedCallback);
            }
            Function1<Boolean, Unit> callback = (Function1) rememberedCallback;
            // Each replace group must be closed before the next one opens and before the screen
            // call.
            composer.end(false);
            composer.startReplaceGroup(-1845989713);
            boolean changed2 = composer.changedInstance(this.state) | composer.changed(this.onCollapse);
            NavController navController = this.state;
            ActionCallback collapse = this.onCollapse;
            Object rememberedAction = composer.rememberedValue();
            if (changed2 || rememberedAction == ComposerCompanion.Empty) {
                rememberedAction = new ConditionalPopAction(navController, collapse, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            Function1<Boolean, Unit> onResult = callback;
            C3.a_2 popAction = (C3.a_2) rememberedAction;
            composer.end(false);
            // A change mask of 0 passes no change information for these arguments.
            app.ui2.StoreUpdate.ImportScreen(null, onResult, popAction, (R.p_2) composer, 0);
        } else {
            // On a skipped pass the cached callbacks are left untouched, and the content from the
            // last pass is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
