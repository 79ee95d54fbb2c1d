/*
 * Coroutine block that takes one pending result code from a state value and hands it to an
 * AppLockAuthenticator. m makes a copy bound to a new completion, and k runs that copy at once
 * with Unit. o does the work. When a code is present, o clears the state and sets the
 * authenticator's credentialInFlight to false. Only if the authenticator is not launched and its
 * actionState holds a value does o then route the code according to pendingCallback.
 */
package app.quicknote2;

public final class ApplyPendingIndexAction extends u3.i_2 implements C3.d_2 {
    public final R.Z_2 pendingIndex;
    public final AppLockAuthenticator authenticator;

    public ApplyPendingIndexAction(final R.Z_2 pendingIndex, final AppLockAuthenticator authenticator, final s3.d_2 completion) {
        super(2, completion);
        this.pendingIndex = pendingIndex;
        this.authenticator = authenticator;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        ApplyPendingIndexAction action = (ApplyPendingIndexAction) m((O3.u_2) scope, (s3.d_2) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(final Object scope, final s3.d_2 completion) {
        return new ApplyPendingIndexAction(this.pendingIndex, this.authenticator, completion);
    }

    @Override
    public final Object o(final Object result) {
        o3.a_2.e(result);
        A.w_2 lockDefaults = AuthenticationKt.defaultSpec;
        final R.Z_2 pendingIndex = this.pendingIndex;
        final Number value = (Integer) pendingIndex.getValue();
        if (value != null) {
            final int intValue = value.intValue();
            // The value is cleared before it is used, so a second run finds null and just returns
            // Unit; each code is delivered at most once.
            pendingIndex.setValue(null);
            final Boolean inFlight = Boolean.FALSE;
            final AppLockAuthenticator authenticator = this.authenticator;
            authenticator.credentialInFlight.setValue(inFlight);
            if (!authenticator.launched) {
                if (authenticator.actionState.getValue() != null) {
                    // Without a waiting callback the result code is kept for later delivery
                    if (authenticator.pendingCallback == null) {
                        authenticator.pendingResultCode = intValue;
                    }
                    else {
                        // Equality with -1 is the only success test here; for example, a code of 0
                        // or 1 both lead to onAuthResult(false).
                        authenticator.onAuthResult(intValue == -1);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
