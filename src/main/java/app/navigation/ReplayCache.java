/*
 * Holds six values fixed at construction. When h runs, it reuses the composer's stored kind-0
 * SelectSettingsAction or builds a new one, passes it with those values to
 * NoteUiUtils.QuickNoteEntry, and returns Unit.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import app.action.ActionCallback;

/**
 * The "quicknote" route's content (AppNavGraph): the quick-note entry for the launch's note, whose
 * dismissal records the launch request as acted on and goes to settings (SelectSettingsAction
 * kind 0), and whose finish is the route's.
 */
public final class ReplayCache implements C3.e_2 {
    public final Boolean settingsFromLaunch;
    public final O1.C_2 navController;
    public final MutableState handledRequest;
    public final Long requestId;
    public final ActionCallback onFinish;
    public final String quickNoteId;

    public ReplayCache(Boolean settingsFromLaunch, O1.C_2 navController, MutableState handledRequest, Long requestId, ActionCallback onFinish, String quickNoteId) {
        this.settingsFromLaunch = settingsFromLaunch;
        this.navController = navController;
        this.handledRequest = handledRequest;
        this.requestId = requestId;
        this.onFinish = onFinish;
        this.quickNoteId = quickNoteId;
    }

    @Override
    public final Object h(Object scope, Object entry, Object composerValue, Object changed) {
        R.p_2 composer = (R.p_2) composerValue;
        composer.Y(-1563300217);
        // The non-short-circuit | makes both composer.i calls run every time, even when the first
        // one returns true.
        boolean keysChanged = composer.i(this.navController) | composer.i(this.requestId);
        Object remembered = composer.O();
        // A new action is built only when a key check returned true or composer.O returned
        // R.l_2.a; otherwise the action stored earlier is reused.
        if (keysChanged || remembered == R.l_2.a) {
            // handledRequest must actually be an R.Z_2, or this cast throws ClassCastException.
            remembered = new SelectSettingsAction(this.requestId, this.navController, (R.Z_2) this.handledRequest, 0);
            composer.i0(remembered);
        }
        composer.q(false);
        NoteUiUtils.QuickNoteEntry(this.settingsFromLaunch, (ActionCallback) remembered, null, this.requestId, this.navController,
                this.quickNoteId, this.onFinish, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
