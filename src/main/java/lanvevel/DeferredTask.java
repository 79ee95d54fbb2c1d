package lanvevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

/**
 * A queued step of the learned-word cache's writer thread (AdaptiveFreqCache.enqueue): runs the step
 * with a callback it invokes once its change is applied in memory, which completes {@code applied};
 * {@code finished} completes when the whole step (the disk write included) has returned. A step that
 * throws completes both exceptionally (an already completed one stays as it is).
 */
public final class DeferredTask implements Runnable {
    public final Function1 step;
    public final CompletableDeferred finished;
    public final CompletableDeferred applied;
    public final int kind;

    public DeferredTask(Function1 step, CompletableDeferred finished, CompletableDeferred applied, int kind) {
        this.step = step;
        this.finished = finished;
        this.applied = applied;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            step.invoke((C3.a_2) () -> {
                applied.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            });
            applied.complete(Unit.INSTANCE);
            finished.complete(Unit.INSTANCE);
        } catch (Throwable th) {
            applied.completeExceptionally(th);
            finished.completeExceptionally(th);
        }
    }
}
