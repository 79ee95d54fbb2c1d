package app.presence;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The daily anonymous presence: once the choice is loaded and on, it keeps one bucket for today
 * (the UTC date and a random id valid for that day) and, once an hour, sends each sealed bucket of
 * the past six days through uploader, answering the controller with what came back. A bucket is
 * tried at most DisclosureController.BACKOFF_MILLIS.length times, each after its back-off step.
 */
public final class CacheStore {
    public final DisclosureController controller;
    public final CoroutineScope scope;
    /** Takes a bucket, posts its record to the presence endpoint and returns the answer. */
    public final Function1<PresenceBucket, CacheResult> uploader;
    /** Runs the hourly action instead of the ticker when set (a test or a host that schedules itself). */
    public Function1 executor;
    public boolean started;

    public CacheStore(DisclosureController controller, CoroutineScope scope, Function1<PresenceBucket, CacheResult> uploader) {
        this.controller = controller;
        this.scope = scope;
        this.uploader = uploader;
    }

    /**
     * Loads the stored choice and, the first time, starts the hourly ticker (the same step as the
     * callers' start lambda, CandidateFilter kind 2); later calls only load again.
     */
    public final synchronized void start() {
        controller.load();
        if (!started) {
            started = true;
            kotlin.jvm.functions.Function0<Unit> action = () -> {
                mergeFlush();
                return Unit.INSTANCE;
            };
            if (executor != null) {
                executor.invoke(action);
            } else {
                coroutines.Coroutines.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new HourlyCacheTicker(action, null), 2);
            }
        }
    }

    /** Records today and sends the sealed buckets that are due. */
    public final synchronized void mergeFlush() {
        CacheState state = controller.state;
        if (!state.loaded || !state.disclosed) {
            return;
        }
        LocalDate today = controller.today();
        List<LocalDate> days = controller.prune();
        if (days == null) {
            return;
        }
        if (!days.contains(today)) {
            controller.store.writeBucket(new PresenceBucket(new CacheRecord(today.toString(), UUID.randomUUID().toString()), false, 0, 0L));
        }
        long now = controller.clock.millis();
        for (LocalDate day : days) {
            if (!day.isBefore(today)) {
                continue;
            }
            PresenceBucket stored = controller.store.readBucket(day);
            if (!stored.sealed || stored.attempts >= DisclosureController.BACKOFF_MILLIS.length || stored.nextAttemptMillis > now) {
                continue;
            }
            // The attempt is counted and the next one scheduled before sending, so a crash mid-send
            // still uses up a step.
            PresenceBucket attempt = new PresenceBucket(stored.record, true, stored.attempts + 1,
                    now + DisclosureController.BACKOFF_MILLIS[stored.attempts]);
            controller.store.writeBucket(attempt);
            CacheRequest ticket = new CacheRequest(controller.channel.generation, attempt);
            if (!controller.isValidTicket(ticket)) {
                continue;
            }
            CacheResult result;
            try {
                result = uploader.invoke(attempt);
            } catch (RuntimeException e) {
                // No answer: status 0, which the controller treats as retryable.
                result = new CacheResult(0, 2, null);
            }
            controller.onResponse(ticket, result);
        }
    }
}
