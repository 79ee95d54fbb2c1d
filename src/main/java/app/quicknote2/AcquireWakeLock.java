/*
 * Replaces the QuickNoteService's partial wake lock so that it matches a ServiceState. The
 * receiver must be that service and the first argument a ServiceState; the second argument is
 * ignored. Any lock that is still held is released and the field is cleared first. Only when the
 * state carries a timeout is a new lock created, acquired and stored back on the service.
 */
package app.quicknote2;

import android.os.PowerManager;

import app.collect.FunctionReferenceBase;
import kotlin.Unit;
import callbacks.Action2;
import com.prirofen.android.quicknote.QuickNoteService;

public final class AcquireWakeLock extends FunctionReferenceBase implements Action2 {

    public AcquireWakeLock(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServiceState state = (ServiceState) obj;
        QuickNoteService service = (QuickNoteService) this.receiver;
        int stable = QuickNoteService.$stable;
        PowerManager.WakeLock current = service.wakeLock;
        if (current != null && current.isHeld()) {
            current.release();
        }
        // Clearing the field even when nothing was held means a null timeout leaves the service
        // with no lock rather than a stale reference.
        service.wakeLock = null;
        Long timeout = state.wakeLockTimeout;
        if (timeout != null) {
            long longValue = timeout;
            // 1 is PowerManager.PARTIAL_WAKE_LOCK.
            PowerManager.WakeLock lock = service.getSystemService(PowerManager.class)
                    .newWakeLock(1, service.getPackageName() + ":quicknote");
            // With reference counting off, a single release frees the lock no matter how many
            // acquire calls came before.
            lock.setReferenceCounted(false);
            // Long.MAX_VALUE means hold the lock without a timeout.
            if (longValue == Long.MAX_VALUE) {
                lock.acquire();
            } else {
                // Any other value is a timeout in milliseconds; for example, 30000 keeps the lock
                // for thirty seconds unless it is released earlier.
                lock.acquire(longValue);
            }
            service.wakeLock = lock;
        }
        return Unit.INSTANCE;
    }
}
