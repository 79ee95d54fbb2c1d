package app.quicknote2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtilsKt;

import kotlin.jvm.functions.Function1;

/**
 * The app lock's shared state and its two composables. defaultSpec holds, in a snapshot map, the
 * elapsed-realtime of the last successful unlock per LexiconMode area, for the whole process, so
 * every screen's AppLockAuthenticator of one area sees the same unlock. rememberAuthenticator keeps
 * one authenticator per area in the composition, with its credential launcher; authenticationGate
 * resolves the pending action through it.
 */
public final class AuthenticationKt {
    public static final A.w_2 defaultSpec = new A.w_2((Object) null);

    static {
        defaultSpec.d = new b0.t_2<LexiconMode, Long>();
    }

    private AuthenticationKt() {
    }

    /**
     * The area's authenticator: lockState follows enabled, actionState is the pending action the
     * caller keeps. The keyguard's confirm-credential result comes back as its result code, which
     * ApplyPendingIndexAction hands to the authenticator once.
     */
    public static AppLockAuthenticator rememberAuthenticator(boolean enabled, R.Z_2 actionState, LexiconMode area, R.p_2 composer,
            int changed, int defaults) {
        Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
        R.Z_2 lockState = R.d_2.W(Boolean.valueOf(enabled), composer);
        R.T_2 empty = R.l_2.a;
        composer.Y(-1986262155);
        Object inFlight = composer.O();
        if (inFlight == empty) {
            inFlight = R.d_2.R(Boolean.FALSE, R.T_2.i);
            composer.i0(inFlight);
        }
        Object resultCode = composer.O();
        if (resultCode == empty) {
            resultCode = R.d_2.R(null, R.T_2.i);
            composer.i0(resultCode);
        }
        R.Z_2 pendingCode = (R.Z_2) resultCode;
        Object registered = composer.O();
        if (registered == empty) {
            registered = registerCredentialLauncher(context, pendingCode);
            composer.i0(registered);
        }
        boolean keysChanged = composer.g(area) | composer.g(actionState) | composer.i(context);
        Object remembered = composer.O();
        if (keysChanged || remembered == empty) {
            remembered = new AppLockAuthenticator(context, lockState, area, actionState, (R.Z_2) inFlight, new E2.y0_2(0, registered));
            composer.i0(remembered);
        }
        composer.q(false);
        AppLockAuthenticator authenticator = (AppLockAuthenticator) remembered;
        R.d_2.f(new ApplyPendingIndexAction(pendingCode, authenticator, null), composer, pendingCode.getValue());
        return authenticator;
    }

    /** Registers the confirm-credential launch with the activity's result registry; the result is its code. */
    private static activity.ResultLauncher<Object> registerCredentialLauncher(Context context, R.Z_2 pendingCode) {
        Activity activity = VoiceNoteScreens.findActivity(context);
        if (!(activity instanceof e.f_2)) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        ActivityResultContract<Object, Object> startForResult = new ActivityResultContract<Object, Object>() {
            @Override
            public Intent createIntent(Context c, Object input) {
                return (Intent) input;
            }

            @Override
            public Object parseResult(int code, Intent intent) {
                return code;
            }
        };
        return ((e.f_2) activity).e().register(java.util.UUID.randomUUID().toString(), startForResult, pendingCode::setValue);
    }

    /**
     * Resolves the pending action in actionState while the screen is resumed: QuickNoteActionCoroutine
     * runs it at once or through the authenticator, then onSuccess or onCancel gets it. Each start of
     * the lifecycle refreshes the authenticator's clock, and leaving the composition retires it.
     */
    public static void authenticationGate(AppLockAuthenticator authenticator, R.Z_2 actionState, boolean resumed, Function1 onCancel,
            Function1 onSuccess, R.p_2 composer, int changed, int defaults) {
        R.Z_2 successState = R.d_2.W(onSuccess, composer);
        R.Z_2 cancelState = R.d_2.W(onCancel, composer);
        composer.Y(-1530385734);
        boolean changedAuth = composer.i(authenticator);
        Object startEffect = composer.O();
        if (changedAuth || startEffect == R.l_2.a) {
            startEffect = new LifecycleEffectLambda(authenticator, 0);
            composer.i0(startEffect);
        }
        Object disposeEffect = composer.O();
        if (changedAuth || disposeEffect == R.l_2.a) {
            disposeEffect = new LifecycleEffectLambda(authenticator, 1);
            composer.i0(disposeEffect);
        }
        composer.q(false);
        AppUtilsKt.LifecycleStartEffect(authenticator, (LifecycleOwner) composer.l(J1.l_2.a), (Function1) startEffect, composer, 0);
        R.d_2.e(authenticator, disposeEffect, composer);
        R.d_2.h(actionState.getValue(), Boolean.valueOf(resumed), authenticator,
                new QuickNoteActionCoroutine(actionState, resumed, authenticator, successState, cancelState, null), composer);
    }
}
