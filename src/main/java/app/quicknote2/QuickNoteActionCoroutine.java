/*
 * A suspend block that consumes the pending note action, if any, possibly behind app-lock
 * authentication. With no pending action, or when disabled, it returns at once. Lock toggles
 * (EnableLock, DisableLock) always go to authenticate. Other kinds map to a CleanupMode, and
 * authenticate is used only when that mode and the lock timing require it. Otherwise the variant-0
 * DismissLayoutAction runs directly, clearing the state and calling onSave's function.
 */
package app.quicknote2;

import android.os.SystemClock;

import app.asr.DispatchAction;
import app.util.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.suspending.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class QuickNoteActionCoroutine extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final R.Z_2 onOpen;
    public final R.Z_2 onSave;
    public final R.Z_2 state;
    public final AppLockAuthenticator tracker;

    public QuickNoteActionCoroutine(R.Z_2 mutableState, boolean z, AppLockAuthenticator appLockAuthenticator, R.Z_2 mutableState2, R.Z_2 mutableState3, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.enabled = z;
        this.tracker = appLockAuthenticator;
        this.onSave = mutableState2;
        this.onOpen = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh instance bound to the given continuation and starts it
        // with Unit; the first argument is not stored.
        return ((QuickNoteActionCoroutine) create((O3.u_2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuickNoteActionCoroutine(this.state, this.enabled, this.tracker, this.onSave, this.onOpen, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        boolean requiresUnlock;
        CleanupMode cleanupMode;
        // Rethrows if the block was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        R.Z_2 mutableState = this.state;
        PendingNoteAction pendingNoteAction = (PendingNoteAction) mutableState.getValue();
        Unit unit = Unit.INSTANCE;
        int unlockFlag = 0;
        // This check runs before anything touches the authenticator, so a disabled run leaves the
        // pending action in place.
        if (pendingNoteAction == null || !this.enabled) {
            return unit;
        }
        // Variant 0 carries onSave and variant 1 carries onOpen; each clears the pending state
        // when run.
        DismissLayoutAction dismissLayoutAction = new DismissLayoutAction(mutableState, pendingNoteAction, this.onSave, 0);
        DismissLayoutAction dismissLayoutAction2 = new DismissLayoutAction(mutableState, pendingNoteAction, this.onOpen, 1);
        UiAction uiAction = UiAction.EnableLock;
        AppLockAuthenticator appLockAuthenticator = this.tracker;
        UiAction uiAction2 = pendingNoteAction.kind;
        if (uiAction2 != uiAction && uiAction2 != UiAction.DisableLock) {
            // This relies on UiAction declaration order. For example, ordinal 4 maps to Search, 9
            // to Share, 13 to Import, and 12 or 14 to Export. Any unlisted ordinal maps to
            // OpenNote.
            switch (uiAction2.ordinal()) {
                case 4:
                case 5:
                    cleanupMode = CleanupMode.Search;
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    cleanupMode = CleanupMode.Share;
                    break;
                case 12:
                case 14:
                    cleanupMode = CleanupMode.Export;
                    break;
                case 13:
                    cleanupMode = CleanupMode.Import;
                    break;
                default:
                    cleanupMode = CleanupMode.OpenNote;
                    break;
            }
            // Actions on the fixed sample-note id never require unlock, whatever the mode.
            boolean isSampleNote = Intrinsics.areEqual(pendingNoteAction.targetId, "vime-sample-note");
            appLockAuthenticator.getClass();
            // Monotonic milliseconds since boot, passed to isRefreshDue together with the lock
            // flag and the boxed unlock time.
            long now = SystemClock.elapsedRealtime();
            boolean lockEnabled = ((Boolean) appLockAuthenticator.lockState.getValue()).booleanValue();
            Long unlockTime = appLockAuthenticator.getUnlockTime();
            if (isSampleNote) {
                requiresUnlock = false;
            } else {
                // Cleanup ordinals 0–4 depend on isRefreshDue and 5–7 never require unlock.
                // Any other ordinal throws F1.v_2, so CleanupMode order matters too.
                switch (cleanupMode.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        requiresUnlock = AppUtilsKt.isRefreshDue(lockEnabled, unlockTime, now);
                        break;
                    case 5:
                    case 6:
                    case 7:
                        requiresUnlock = false;
                        break;
                    default:
                        throw new F1.v_2(0);
                }
                if (requiresUnlock) {
                    unlockFlag = 1;
                }
            }
            if (unlockFlag != 0) {
                // Unlock is needed: the variant-1 action is wrapped in a DispatchAction and handed
                // to authenticate alongside the variant-0 action.
                appLockAuthenticator.authenticate(new DispatchAction(appLockAuthenticator, 15, dismissLayoutAction2), dismissLayoutAction);
            } else {
                // No unlock is needed, so the onSave path runs right away without prompting.
                dismissLayoutAction.invoke();
            }
        } else {
            // Lock toggles skip the mode and sample-note checks and always go through
            // authenticate.
            appLockAuthenticator.authenticate(dismissLayoutAction2::invoke, dismissLayoutAction);
        }
        return unit;
    }
}
