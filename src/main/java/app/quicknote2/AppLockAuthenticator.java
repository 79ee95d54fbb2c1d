/*
 * Gates access to a lockable area behind system authentication: the biometric prompt on API 28 and
 * above, and the keyguard confirm-credential intent below that. The constructor captures the state
 * holders and, when an action is already pending, wires an executor and BiometricAuthCallback into
 * the hosting MainActivity through prepareAuthHost. authenticate stores the success and cancel
 * callbacks, then either shows the prompt or launches the credential intent. Results arrive in
 * onAuthResult, which clears the pending state and records the unlock time in the shared
 * defaultSpec map, keyed by area. A result already held in pendingCredentialResult or
 * pendingResultCode is consumed on the next authenticate call instead of prompting again.
 */
package app.quicknote2;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.prirofen.android.MainActivity;

import java.util.concurrent.Executor;

public final class AppLockAuthenticator {
    public final Context context;
    public final R.Z_2 lockState;
    public final LexiconMode area;
    public final R.Z_2 actionState;
    public final R.Z_2 credentialInFlight;
    public final E2.y0_2 launcher;
    /**
     * Elapsed-realtime of the latest unlock, updated only through recordUnlockTime.
     */
    public final R.e0_2 unlockTimer;
    public boolean launched = false;
    public F1.E_2 authHost;
    /**
     * Non-null while an authentication is outstanding; authenticate returns early while it is set,
     * and onAuthResult clears it.
     */
    public DismissLayoutAction pendingCallback;
    public C3.a_2 cancelAction;
    /**
     * Result held for the biometric path; the next authenticate call delivers it and clears it.
     */
    public Boolean pendingCredentialResult;
    /**
     * Activity result code held for the credential-intent path; -1 counts as success.
     */
    public Integer pendingResultCode;

    public AppLockAuthenticator(Context context, R.Z_2 lockState, LexiconMode area, R.Z_2 actionState, R.Z_2 credentialInFlight, E2.y0_2 launcher) {
        D3.l_2.f(context, "context");
        D3.l_2.f(area, "area");
        D3.l_2.f(actionState, "actionState");
        D3.l_2.f(credentialInFlight, "credentialInFlight");
        this.context = context;
        this.lockState = lockState;
        this.area = area;
        this.actionState = actionState;
        this.credentialInFlight = credentialInFlight;
        this.launcher = launcher;
        // Seeded with the current monotonic time, so changes to the wall clock never affect it.
        this.unlockTimer = R.d_2.Q(SystemClock.elapsedRealtime());
        // The prompt is wired up front only when an action is already pending; otherwise
        // authenticate prepares it lazily.
        if (actionState.getValue() != null) {
            prepareAuthHost();
        }
    }

    /**
     * Sets authHost only when biometric is preferred (API 28+) and the context resolves to a
     * MainActivity. Otherwise authHost keeps its old value, which is null on the first call, and
     * authenticate reports that the prompt cannot start.
     */
    public final void prepareAuthHost() {
        Executor executor;
        Context context = this.context;
        Activity findActivity = VoiceNoteScreens.findActivity(context);
        MainActivity mainActivity = findActivity instanceof MainActivity ? (MainActivity) findActivity : null;
        AuthenticatorType preferredType = Build.VERSION.SDK_INT < 28 ? AuthenticatorType.DeviceCredential : AuthenticatorType.Biometric;
        if (preferredType == AuthenticatorType.Biometric && mainActivity != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                executor = e1.g_2.e(context);
            } else {
                Looper l = context.getMainLooper();
                executor = new m1.c_2(new Handler(l), 0);
            }
            BiometricAuthCallback callback = new BiometricAuthCallback(this);
            F1.E_2 promptLauncher = new F1.E_2();
            if (executor != null) {
                // Binds the launcher to the activity's fragment host and stores the executor and
                // callback in the activity-scoped view model, so the prompt fragment reports back
                // to BiometricAuthCallback.
                F1.z_2 fragmentHost = (F1.z_2) mainActivity.fragmentController.target;
                p.u_2 biometricViewModel = (p.u_2) new A.w_2(mainActivity).w(D3.x_2.a(p.u_2.class));
                promptLauncher.b = fragmentHost.j;
                biometricViewModel.b = executor;
                biometricViewModel.c = callback;
                this.authHost = promptLauncher;
            } else {
                throw new IllegalArgumentException("Executor must not be null.");
            }
        }
    }

    /**
     * Ignores the call while another authentication is pending. Without a secure lock screen it
     * shows a toast and runs cancelAction. Otherwise it builds a title from the pending action
     * kind and the area label, then picks the biometric or credential path.
     */
    public final void authenticate(C3.a_2 cancelAction, DismissLayoutAction callback) {
        if (this.pendingCallback != null) {
            return;
        }
        Context context = this.context;
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(KeyguardManager.class);
        // Both paths need a secure keyguard, so without one the request is cancelled at once.
        if (!keyguardManager.isDeviceSecure()) {
            Toast.makeText(context, "请先在系统设置中设置锁屏 PIN、图案或密码，才能使用应用锁", 1).show();
            cancelAction.b();
            return;
        }
        PendingNoteAction pendingNoteAction = (PendingNoteAction) this.actionState.getValue();
        UiAction kind = pendingNoteAction != null ? pendingNoteAction.kind : null;
        String text;
        // For example, an Enable action on an area labelled X gives the title "开启应用锁 · X"; with no
        // pending action the title is the verify-to-access text.
        if (kind == UiAction.EnableLock) {
            text = "开启应用锁 · ".concat(this.area.label);
        } else if (kind == UiAction.DisableLock) {
            text = "关闭应用锁 · ".concat(this.area.label);
        } else {
            text = "验证后访问".concat(this.area.label);
        }
        AuthenticatorType preferredType = Build.VERSION.SDK_INT < 28 ? AuthenticatorType.DeviceCredential : AuthenticatorType.Biometric;
        boolean canUseDeviceCredentialsOnly = preferredType == AuthenticatorType.DeviceCredential;
        // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL
        boolean canAuthenticate = !canUseDeviceCredentialsOnly && new B1.w_2(new B1.p_2(context, 3)).c(33023) == 0;
        // The biometric path runs when the check passes, or on API 30+ even when it fails, in
        // which case it shows an error toast. On API 28–29 a failed check falls through to the
        // keyguard intent.
        if (!canUseDeviceCredentialsOnly && (canAuthenticate || Build.VERSION.SDK_INT > 29)) {
            if (!canAuthenticate) {
                Toast.makeText(context, "系统验证暂不可用，请检查锁屏设置后重试", 1).show();
                cancelAction.b();
                return;
            }
            // Prepared here when the constructor skipped it; it is still null if the context is
            // not a MainActivity.
            if (this.authHost == null) {
                prepareAuthHost();
            }
            F1.E_2 h = this.authHost;
            if (h == null) {
                Toast.makeText(context, "当前页面无法启动系统验证", 1).show();
                cancelAction.b();
                return;
            }
            // The callbacks are stored before any prompt so onAuthResult can find them; a held
            // biometric result is then delivered at once, with no prompt shown.
            this.pendingCallback = callback;
            this.cancelAction = cancelAction;
            Boolean bl = this.pendingCredentialResult;
            if (bl != null) {
                this.pendingCredentialResult = null;
                this.onAuthResult(bl);
                return;
            }
            // Every branch appends the label to a fixed non-empty prefix, so the title is never
            // empty here.
            if (TextUtils.isEmpty(text)) {
                throw new IllegalArgumentException("Title must be set and non-empty.");
            }
            if (!W2.z0.S(33023)) {
                throw new IllegalArgumentException("Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT
                        + ": BIOMETRIC_WEAK | DEVICE_CREDENTIAL");
            }
            boolean credentialAllowed = W2.z0.R(33023);
            // Negative text is null, so these checks pass only when W2.z0.R returns true: the
            // first throws otherwise, and the second never fires.
            if (TextUtils.isEmpty(null) && !credentialAllowed) {
                throw new IllegalArgumentException("Negative text must be set and non-empty.");
            }
            if (!TextUtils.isEmpty(null) && credentialAllowed) {
                throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
            }
            B1.u_2 promptInfo = new B1.u_2(text, 3);
            // With no fragment manager, or after state has been saved, the prompt is only logged
            // as skipped and the stored callbacks stay in place.
            F1.O_2 clientFragmentManager = h.b;
            if (clientFragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else if (clientFragmentManager.N()) {
                Log.e("BiometricPromptCompat",
                        "Unable to start authentication. Called after onSaveInstanceState().");
            } else {
                F1.O_2 fragmentManager = h.b;
                // Reuses the prompt fragment found by its tag, or else adds it and runs the
                // transaction at once so it is attached before use.
                p.n_2 biometricFragment = (p.n_2) fragmentManager.C("androidx.biometric.BiometricFragment");
                if (biometricFragment == null) {
                    biometricFragment = new p.n_2();
                    F1.a_2 transaction = new F1.a_2(fragmentManager);
                    transaction.f(0, biometricFragment, "androidx.biometric.BiometricFragment");
                    transaction.e(true, true);
                    fragmentManager.z(true);
                    fragmentManager.D();
                }
                MainActivity activity = biometricFragment.f();
                if (activity == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                } else {
                    // The prompt info is put into the fragment's view model, where the fragment
                    // reads it.
                    p.u_2 viewModel = biometricFragment.Y;
                    viewModel.d = promptInfo;
                    viewModel.e = null;
                    if (biometricFragment.L()) {
                        biometricFragment.Y.i = biometricFragment.n(2131623974);
                    } else {
                        biometricFragment.Y.i = null;
                    }
                    // Three outcomes: the L()/255 check path calls N(), the Y.n_3 flag delays the
                    // show by 600 ms, and otherwise S() runs directly.
                    if (biometricFragment.L() && new B1.w_2(new B1.p_2(activity, 3)).c(255) != 0) {
                        biometricFragment.Y.l = true;
                        biometricFragment.N();
                    } else if (biometricFragment.Y.n_3) {
                        biometricFragment.X.postDelayed(new p.m_2(biometricFragment), 600L);
                    } else {
                        biometricFragment.S();
                    }
                }
            }
        } else {
            // Credential path: a null intent means the keyguard has nothing to confirm, so the
            // request is cancelled.
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(text, (CharSequence)"使用锁屏 PIN、图案或密码");
            if (intent == null) {
                cancelAction.b();
                return;
            }
            this.pendingCallback = callback;
            this.cancelAction = cancelAction;
            Integer n = this.pendingResultCode;
            if (n != null) {
                this.pendingResultCode = null;
                // -1 is Activity.RESULT_OK; every other code, including cancel, counts as failure.
                this.onAuthResult(n == -1 ? true : false);
                return;
            }
            // credentialInFlight stops a second launch while the intent is still showing.
            if (!(Boolean) this.credentialInFlight.getValue()) {
                this.credentialInFlight.setValue(true);
                this.launcher.l(intent);
            }
        }
    }

    /**
     * Delivers one result. It returns if nothing is pending, and clears the callbacks and authHost
     * before invoking either, so the next authenticate call rebuilds the host. On success it
     * stores the time under this area in the shared map and in unlockTimer, then runs the
     * callback. On failure it runs cancel if one was stored.
     */
    public final void onAuthResult(boolean success) {
        DismissLayoutAction callback = this.pendingCallback;
        if (callback == null) {
            return;
        }
        C3.a_2 cancelCallback = this.cancelAction;
        this.pendingCallback = null;
        this.cancelAction = null;
        this.authHost = null;
        if (success) {
            A.w_2 store = AuthenticationKt.defaultSpec;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ((b0.t_2) store.d).put(this.area, Long.valueOf(elapsedRealtime));
            this.recordUnlockTime();
            callback.invoke();
        } else if (cancelCallback != null) {
            cancelCallback.b();
        }
    }

    /**
     * Last success time stored for this area in the shared map, or null when none is stored.
     */
    public final Long getUnlockTime() {
        A.w_2 store = AuthenticationKt.defaultSpec;
        return (Long) ((b0.t_2) store.d).get(this.area);
    }

    public final void recordUnlockTime() {
        this.unlockTimer.g(SystemClock.elapsedRealtime());
    }
}
