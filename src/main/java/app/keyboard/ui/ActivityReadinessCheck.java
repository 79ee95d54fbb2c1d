/*
 * One callback class with two behaviours, chosen by the constructor used. Kind 0 forwards a tap to
 * the ime's tapShift, and kind 1 reports whether the activity is still current and alive.
 * timestamp and source are shared slots whose meaning depends on kind.
 */
package app.keyboard.ui;

import android.os.SystemClock;

import app.callback.ActionCallback;
import com.prirofen.android.MainActivity;

/**
 * kind 0 调用 tapShift；kind 1 检查 activity 是否仍就绪。
 */
public final class ActivityReadinessCheck implements ActionCallback {
    public final int kind;
    public final long timestamp;
    public final Object source;

    /** kind 0 — 以当前 uptime 与给定值调用 tapShift。 */
    public ActivityReadinessCheck(SurfaceActions ime, long requestId) {
        this.kind = 0;
        this.source = ime;
        this.timestamp = requestId;
    }

    /** kind 1 — 给定值仍为最新请求且 activity 未结束、未销毁。 */
    public ActivityReadinessCheck(long sessionRevision, MainActivity activity) {
        this.kind = 1;
        this.timestamp = sessionRevision;
        this.source = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Passes uptimeMillis first and the stored requestId second, then casts the
                // callback's result to Boolean.
                return (Boolean) ((SurfaceActions) source).tapShift.invoke(SystemClock.uptimeMillis(), timestamp);
            }
            // Any kind other than 0 lands here. It gives true only when the stored revision still
            // equals rootLaunchRequestId and the activity is neither finishing nor destroyed, so a
            // newer launch request turns it false.
            default: {
                // readiness 探针
                return timestamp == ((MainActivity) source).rootLaunchRequestId.getValue() && !((MainActivity) source).isFinishing() && !((MainActivity) source).isDestroyed();
            }
        }
    }
}
