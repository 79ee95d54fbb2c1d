package app.asr;

import android.os.SystemClock;

import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import app.host.CommandDispatcher;
import app.keyboard.ui.KeyboardCommand;
import app.keyboard.ui.SurfaceActions;
import app.keyboard.ui.SurfaceEvent;
import app.keyboard.ui2.KeyboardLayout;
import app.keyboard.ui2.LockState;
import app.keyboard.ui2.ShiftTapResolution;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One no-argument function object whose behaviour is chosen by kind. Kinds other than 0 to 2
 * dispatch a command and then run the callback.
 */
public final class ActionTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final long etimeMs;

    public ActionTask(int i, long j, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.etimeMs = j;
    }

    public ActionTask(long j, R.MutableState mutableState, R.MutableState mutableState2) {
        this.kind = 2;
        this.etimeMs = j;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        long j = this.etimeMs;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                Job job = (Job) obj2;
                // True only while the job is active and no newer session has advanced the counter
                // past the value captured in etimeMs.
                return Boolean.valueOf(job != null && job.isActive() && ((VoiceSessionController) obj).sessionCounter.get() == j);
            case 1:
                SurfaceEvent surfaceEvent = new SurfaceEvent((SurfaceActions) obj, j);
                ((Function1) obj2).invoke(surfaceEvent);
                return unit;
            case 2:
                List list = KeyboardLayout.topRowKeys;
                R.MutableState<LockState> mutableState = (R.MutableState) obj2;
                LockState state = mutableState.getValue();
                R.MutableState<Long> mutableState2 = (R.MutableState) obj;
                // Uses uptime, which is unaffected by wall-clock changes. Both states are written
                // from one resolution, so shift and last tap stay consistent.
                ShiftTapResolution resolution = KeyboardLayout.resolveShiftTap(state, mutableState2.getValue(), SystemClock.uptimeMillis(), this.etimeMs);
                mutableState.setValue(resolution.shiftState);
                mutableState2.setValue(resolution.lastTapMillis);
                return unit;
            default:
                // The command is dispatched before the callback runs.
                KeyboardCommand command = new KeyboardCommand(j, 8);
                ((CommandDispatcher) obj2).dispatch(command);
                ((Function0) obj).invoke();
                return unit;
        }
    }
}
