// Stands in for androidx.biometric.BiometricFragment under its minified name: shows the device's biometric
// prompt (S) or its lock-screen credential check (N) and reports the device's answer to the view model's
// callback on its executor. X = the main-thread handler, Y = the activity's BiometricViewModel,
// f = the activity, L = whether the fragment itself must offer the credential fallback, n = getString.
package p;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.ViewModelStore;

import java.util.concurrent.Executor;

public class n_2 extends fragment.FragmentRecord {
    private static final String VIEW_MODEL_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + u_2.class.getCanonicalName();
    private static final int ERROR_USER_CANCELED = 10;
    private static final int ERROR_NO_DEVICE_CREDENTIAL = 14;
    private static final int AUTHENTICATION_RESULT_TYPE_BIOMETRIC = 2;
    private static final int AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL = 1;

    public final Handler X = new Handler(Looper.getMainLooper());
    public u_2 Y;
    private CancellationSignal cancellationSignal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is the activity's, shared with the client that filled it in.
        ViewModelStore store = getActivity().g();
        u_2 viewModel = (u_2) store.get(VIEW_MODEL_KEY);
        if (viewModel == null) {
            viewModel = new u_2();
            store.put(VIEW_MODEL_KEY, viewModel);
        }
        Y = viewModel;
    }

    @SuppressWarnings("unchecked")
    public final <T extends Activity> T f() {
        return (T) getActivity();
    }

    /** The fragment offers the credential fallback itself only where the platform prompt cannot (API 28 and below). */
    public final boolean L() {
        return Build.VERSION.SDK_INT <= 28;
    }

    public final String n(int resId) {
        return getContext().getString(resId);
    }

    private CharSequence title() {
        return Y.d instanceof B1.u_2 ? ((B1.u_2) Y.d).title : null;
    }

    private void sendError(int code, CharSequence message) {
        Executor executor = Y.b;
        W2.A0_2 callback = Y.c;
        if (executor != null && callback != null) {
            executor.execute(() -> callback.A(code, message));
        }
    }

    private void sendSuccess(int authenticationType) {
        Executor executor = Y.b;
        W2.A0_2 callback = Y.c;
        if (executor != null && callback != null) {
            executor.execute(() -> callback.B(new q_2(Y.e, authenticationType)));
        }
    }

    /** launchConfirmCredentialActivity: the lock screen's own check, answered through the activity's results. */
    public final void N() {
        Context context = getContext();
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        Intent intent = keyguardManager == null ? null : keyguardManager.createConfirmDeviceCredentialIntent(title(), null);
        if (intent == null) {
            sendError(ERROR_NO_DEVICE_CREDENTIAL, "No device credential is set up");
            return;
        }
        activity.ResultLauncher<Intent> launcher = getActivity().e().register("androidx.biometric.BiometricFragment.credential",
                new ActivityResultContract<Intent, Integer>() {
                    @Override
                    public Intent createIntent(Context c, Intent input) {
                        return input;
                    }

                    @Override
                    public Integer parseResult(int resultCode, Intent data) {
                        return resultCode;
                    }
                }, result -> {
                    Y.l = false;
                    if ((Integer) result == Activity.RESULT_OK) {
                        sendSuccess(AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL);
                    } else {
                        sendError(ERROR_USER_CANCELED, "User canceled");
                    }
                });
        launcher.launch(intent);
    }

    /** showBiometricPromptForAuthentication: the platform prompt, biometrics with the credential fallback. */
    public final void S() {
        Context context = getContext();
        BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                .setTitle(title())
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build();
        cancellationSignal = new CancellationSignal();
        prompt.authenticate(cancellationSignal, context.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                sendError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                sendSuccess(result.getAuthenticationType() == AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL ? AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL : AUTHENTICATION_RESULT_TYPE_BIOMETRIC);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
