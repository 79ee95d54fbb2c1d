/*
 * Resumption frame for GrantController.restoreGrant. It stores the resumed value and marks the
 * label as resumed. It then calls restoreGrant again with the same repository and itself, so work
 * continues from the saved label.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceContinuation extends ContinuationImpl {
    public GrantController owner;
    public Object result;
    public int label;
    public final GrantController repository;

    public PreferenceContinuation(GrantController grantController, ContinuationImpl continuation) {
        super(continuation);
        this.repository = grantController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return GrantController.restoreGrant(this.repository, this);
    }
}
