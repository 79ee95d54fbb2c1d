/*
 * Reports a credential outcome to an AppLockAuthenticator: A, which receives an error code and
 * message, reports false, and B reports true. Both act only while the authenticator's launched
 * flag is false and its actionState value is non-null. When pendingCallback is set, the result
 * goes to onAuthResult at once; otherwise it is parked in pendingCredentialResult.
 */
package app.quicknote2;

import android.widget.Toast;

public final class BiometricAuthCallback extends W2.A0_2 {
    public final AppLockAuthenticator this$0;

    public BiometricAuthCallback(AppLockAuthenticator appLockAuthenticator) {
        this.this$0 = appLockAuthenticator;
    }

    @Override
    public final void A(int i, CharSequence charSequence) {
        D3.l_2.f(charSequence, "errString");
        AppLockAuthenticator appLockAuthenticator = this.this$0;
        if (!appLockAuthenticator.launched && appLockAuthenticator.actionState.getValue() != null) {
            if (!this.this$0.launched && this.this$0.actionState.getValue() != null) {
                if (this.this$0.pendingCallback == null) {
                    this.this$0.pendingCredentialResult = Boolean.FALSE;
                } else {
                    this.this$0.onAuthResult(false);
                }
            }
            // Error codes 5, 10 and 13 record the false result without a toast; any other code
            // also shows errString as a long toast.
            if (i != 5 && i != 10 && i != 13) {
                Toast.makeText(this.this$0.context, charSequence.toString(), 1).show();
            }
        }
    }

    @Override
    public final void B(p.q_2 result) {
        D3.l_2.f(result, "result");
        AppLockAuthenticator appLockAuthenticator = this.this$0;
        if (!appLockAuthenticator.launched && appLockAuthenticator.actionState.getValue() != null) {
            if (this.this$0.pendingCallback == null) {
                this.this$0.pendingCredentialResult = Boolean.TRUE;
            } else {
                this.this$0.onAuthResult(true);
            }
        }
    }
}
