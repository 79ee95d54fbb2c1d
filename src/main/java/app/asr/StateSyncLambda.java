/*
 * Reacts to each new AppSettings value for a VoiceSessionController. k builds a fresh instance
 * through m that carries the settings as newState, then runs o on it. o decides whether a run is
 * in progress and adopts the settings into the controller only when none is. It always refreshes
 * the UI snapshot through an AsrCallbackFunction of kind 0, passing that decision as its flag.
 * When no run is in progress, it also copies a changed default output format into asrEngine3 and
 * the snapshot.
 */
package app.asr;

import app.asr.SessionPhase;
import app.settings.AppSettings;

public final class StateSyncLambda extends u3.i_2 implements C3.d_2 {
    public Object newState;
    public final VoiceSessionController viewModel;

    public StateSyncLambda(VoiceSessionController viewModel, s3.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object k(Object p1, Object p2) {
        StateSyncLambda lambda = (StateSyncLambda) m((AppSettings) p1, (s3.d_2) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(Object newState, s3.d_2 completion) {
        StateSyncLambda lambda = new StateSyncLambda(viewModel, completion);
        lambda.newState = newState;
        return lambda;
    }

    @Override
    public final Object o(Object result) {
        o3.a_2.e(result);
        AppSettings newSettings = (AppSettings) newState;
        O3.X_2 job = viewModel.activeJob;
        // Settings are applied right away only while no run is in progress.
        boolean runActive = true;
        // No run is in progress when activeJob is null or its b() is false, and the current phase
        // is Idle or in finishedStates. For example, a null job in phase Idle adopts the settings
        // at once, while b() returning true keeps the old ones.
        if ((job == null || !job.b())
                && (VoiceSessionController.finishedStates.contains(
                        ((SessionSnapshot) viewModel.uiState.getValue()).phase)
                || ((SessionSnapshot) viewModel.uiState.getValue()).phase == SessionPhase.Idle)) {
            runActive = false;
        }
        if (!runActive) {
            viewModel.settings = newSettings;
        }

        VoiceSessionController controller = viewModel;
        VoiceSessionController.updateValue(controller.uiState,
                new AsrCallbackFunction(newSettings, runActive, controller, 0));
        // The comparison with asrEngine3 means the snapshot is rewritten only when the default
        // output format has actually changed.
        if (!runActive && newSettings.defaultOutputFormat != viewModel.asrEngine3) {
            viewModel.asrEngine3 = newSettings.defaultOutputFormat;
            R3.e0_2 stateFlow = viewModel.uiState;
            stateFlow.m(null, SessionSnapshot.copy((SessionSnapshot) stateFlow.getValue(), null, null, 0.0,
                    false, false, newSettings.defaultOutputFormat, null, false, null, null, false, 0L,
                    false, null, null, null, null, null, false, false, false, false, false, false,
                    false, 33554399));
        }

        return kotlin.Unit.INSTANCE;
    }
}
