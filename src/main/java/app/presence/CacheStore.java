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
    /** The choice's state as the stats screen and its view model read it: the controller's state after each step. */
    public final R3.e0_2 state;
    public final R3.K_2 settings;

    public CacheStore(DisclosureController controller, CoroutineScope scope, Function1<PresenceBucket, CacheResult> uploader) {
        this.controller = controller;
        this.scope = scope;
        this.uploader = uploader;
        this.state = new R3.e0_2(controller.state);
        this.settings = new R3.K_2(state);
    }

    /** The stats toggle: saves the choice. */
    public final void setEnabled(boolean enabled) {
        set(enabled);
    }

    /**
     * Saves the choice: on reopens the channel, drops the revocation marker and stores true; off
     * revokes. A failed write leaves the state failed (markFailed), so the screen offers a retry.
     */
    public final synchronized void set(Boolean enabled) {
        controller.state = CacheState.copy(controller.state, false, true, null, 34);
        state.setValue(controller.state);
        try {
            if (enabled) {
                PresenceChannel current = controller.channel;
                controller.store.writeChannel(controller.channel = new PresenceChannel(current.generation, current.latestDay, false));
                java.io.File marker = new java.io.File(controller.store.dir, "revoked");
                if (marker.exists() && !marker.delete()) {
                    throw new java.io.IOException("deleteRevocation failed");
                }
                controller.store.writeFile("disclosure.json", "true", "writeDisclosure");
                controller.state = new CacheState(true, true, true, false, false, null, 0);
                controller.loaded = true;
            } else {
                controller.revoked = true;
                controller.revoke();
            }
        } catch (Exception e) {
            controller.markFailed();
        }
        state.setValue(controller.state);
    }

    /** Retry without a choice: reads the stored choice again (finishing a pending revocation). */
    public final synchronized void reset() {
        controller.loaded = false;
        try {
            controller.load();
        } catch (Exception e) {
            controller.markFailed();
        }
        state.setValue(controller.state);
    }

    /**
     * Loads the stored choice and, the first time, starts the hourly ticker (the same step as the
     * callers' start lambda, CandidateFilter kind 2); later calls only load again.
     */
    public final synchronized void start() {
        controller.load();
        state.setValue(controller.state);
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
