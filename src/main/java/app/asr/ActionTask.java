/*
 * Packs several small actions into one no-argument callable: kind picks the branch of b(), and
 * first, second and etimeMs carry that branch's inputs, which the branch casts to the types it
 * expects. Kind 0 returns a Boolean test, while kind 1, kind 2 and every other kind return Unit
 * after their side effects. Callers must therefore know which kind they built before they read the
 * result.
 */
package app.asr;

import android.os.SystemClock;

import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import app.keyboard.ui.ActivityReadinessCheck;
import app.keyboard.ui.StateUpdateLambda;
import app.keyboard.ui.SurfaceActions;
import app.keyboard.ui2.KeyboardLayout;
import app.keyboard.ui2.LockState;
import app.keyboard.ui2.ShiftTapResolution;
import app.ui2.LanveVelSetupViewModel;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One no-argument function object whose behaviour is chosen by kind. Kinds other than 0 to 2
 * set the settings' tap silence timeout (the setup view model's updateSettings) and then run the callback.
 */
public final class ActionTask implements C3.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Its meaning depends on kind. Kind 0 uses it as the session counter to match, kind 1 as the
     * value for the readiness event, kind 2 as the tap time for shift resolution, and the default
     * branch as the setting value.
     */
    public final long etimeMs;

    public ActionTask(int i, long j, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.etimeMs = j;
    }

    /**
     * Always builds kind 2. first holds the lock state and second the last tap time, and b()
     * writes both back.
     */
    public ActionTask(long j, R.MutableState mutableState, R.MutableState mutableState2) {
        this.kind = 2;
        this.etimeMs = j;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        long j = this.etimeMs;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                Job job = (Job) obj2;
                // True only when the job exists, is still active and the controller's session
                // counter still equals etimeMs. For example, if the task was built with 7 and the
                // counter has moved from 7 to 8, it returns false.
                return Boolean.valueOf(job != null && job.isActive() && ((VoiceSessionController) obj).sessionCounter.get() == j);
            case 1:
                ActivityReadinessCheck surfaceEvent = new ActivityReadinessCheck((SurfaceActions) obj, j);
                ((Function1) obj2).invoke(surfaceEvent);
                return unit;
            case 2:
                List list = KeyboardLayout.topRowKeys;
                R.MutableState<LockState> mutableState = (R.MutableState) obj2;
                LockState state = mutableState.getValue();
                R.MutableState<Long> mutableState2 = (R.MutableState) obj;
                // Both states are read before either is written. The resolution therefore sees the
                // previous lock state and the previous tap time together with the current uptime.
                ShiftTapResolution resolution = KeyboardLayout.resolveShiftTap(state, mutableState2.getValue(), SystemClock.uptimeMillis(), this.etimeMs);
                mutableState.setValue(resolution.shiftState);
                mutableState2.setValue(resolution.lastTapMillis);
                return unit;
            // Passes etimeMs, with the fixed second argument 8, into the state update handed to
            // the view model.
            default:
                // The setting is updated before the callback runs.
                StateUpdateLambda command = new StateUpdateLambda(j, 8);
                ((LanveVelSetupViewModel) obj2).updateSettings(command);
                ((Function0) obj).invoke();
                return unit;
        }
    }
}
