package host;

import android.app.Activity;

import app.host.MissingContext;
import app.navigation.AppNavGraph;
import app.navigation.ConditionalPopAction;
import app.ui2.AsrSettingsViewModel;
import app.ui2.StoreUpdate;
import app.util.AppUtilsKt;

import androidx.navigation.compose.NavHostKt;

import com.prirofen.android.MainActivity;

import kotlin.jvm.functions.Function2;

import navigation.NavigationController;

/**
 * MainActivity's root composable. Kind 1 (what MainActivity sets as its content) is the app theme
 * over kind 0, the launch host: nothing shows until the start destination is resolved
 * (MainActivity.launchState); then a NavHost over AppNavGraph starts at that destination. Each
 * launch request gets a new controller, so a new intent starts its own graph. Back pops the graph
 * and finishes the activity when nothing is left to pop; the quick note's finish and an import
 * with nothing to return to finish it too. The quick-note and settings routes share the request id
 * and the state that records the request already acted on (SelectSettingsAction sets it).
 */
public final class ActivityContent implements Function2 {
    public final MainActivity activity;
    public final int kind;

    public ActivityContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        R.p_2 composer = (R.p_2) composerValue;
        if ((((Number) changedValue).intValue() & 3) == 2 && composer.E()) {
            composer.S();
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 1) {
            StoreUpdate.AppTheme((Z.a_2) Z.f_2.b(-1527433524, new ActivityContent(this.activity, 0), composer), composer, 6);
            return kotlin.Unit.INSTANCE;
        }
        MissingContext launch = (MissingContext) this.activity.launchState.getValue();
        if (launch == null) {
            return kotlin.Unit.INSTANCE;
        }
        composer.Y(1402370214);
        boolean newRequest = composer.f(launch.startTime);
        Object navController = composer.O();
        if (newRequest || navController == R.l_2.a) {
            navController = AppUtilsKt.createNavController(this.activity);
            composer.i0(navController);
        }
        Object handledRequest = composer.O();
        if (newRequest || handledRequest == R.l_2.a) {
            handledRequest = R.d_2.R(null, R.T_2.i);
            composer.i0(handledRequest);
        }
        composer.q(false);
        NavigationController controller = (NavigationController) navController;
        Activity activity = this.activity;
        C3.a_2 finish = () -> {
            activity.finish();
            return kotlin.Unit.INSTANCE;
        };
        AsrSettingsViewModel asrViewModel = (AsrSettingsViewModel) new A.w_2(this.activity, this.activity.i())
                .w(D3.x_2.a(AsrSettingsViewModel.class));
        AppNavGraph graph = new AppNavGraph(controller, new ConditionalPopAction(controller, finish, 0), finish,
                launch.settingsFromLaunch, (R.Z_2) handledRequest, launch.startTime, finish, launch.quickNoteId, asrViewModel);
        NavHostKt.NavHost(controller, launch.destination, null, graph, composer);
        return kotlin.Unit.INSTANCE;
    }
}
