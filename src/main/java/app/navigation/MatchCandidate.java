package app.navigation;

import androidx.compose.runtime.MutableState;

import app.action.ActionCallback;
import app.ui2.AsrSettingsUi;

/**
 * The "settings" route's content (AppNavGraph): the settings home, whose rows open the pages
 * NavigateActions 13 to 18 go to (services, voice experience, keyboard and input, data and
 * privacy, experiments, about). The launch flag, the request id and the state of the request
 * acted on are the ones the quick-note route shares.
 */
public final class MatchCandidate implements C3.e_2 {
    public final Boolean settingsFromLaunch;
    public final MutableState handledRequest;
    public final Long requestId;
    public final O1.C_2 navController;
    public final ActionCallback onBack;

    public MatchCandidate(Boolean settingsFromLaunch, MutableState handledRequest, Long requestId, O1.C_2 navController, ActionCallback onBack) {
        this.settingsFromLaunch = settingsFromLaunch;
        this.handledRequest = handledRequest;
        this.requestId = requestId;
        this.navController = navController;
        this.onBack = onBack;
    }

    @Override
    public final Object h(Object scope, Object entry, Object composerValue, Object changed) {
        R.p_2 composer = (R.p_2) composerValue;
        C3.a_2[] rows = new C3.a_2[6];
        composer.Y(-1200435721);
        boolean navChanged = composer.i(this.navController);
        for (int i = 0; i < rows.length; i++) {
            Object remembered = composer.O();
            if (navChanged || remembered == R.l_2.a) {
                remembered = new NavigateActions(this.navController, 13 + i);
                composer.i0(remembered);
            }
            rows[i] = (C3.a_2) remembered;
        }
        composer.q(false);
        AsrSettingsUi.SettingsHomeScreen(this.onBack::invoke, rows[0], rows[1], rows[2], rows[3], rows[4], rows[5], composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
