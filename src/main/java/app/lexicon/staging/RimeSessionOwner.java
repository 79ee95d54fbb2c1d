package app.lexicon.staging;

import com.prirofen.android.typing.rime.RimeNativeBridge;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import D3.l_2;
import app.ime.SelectionFailure;
import kotlin.jvm.functions.Function1;

/**
 * Tracks a fixed pool of librime session ids.
 *
 * Work handed to {@link #executeOnOwnerThread} runs on {@link #executor}.
 */
public final class RimeSessionOwner {

    private static final int CAPACITY = 64;

    /** Slot states. */
    private static final byte SLOT_FREE = 0;
    private static final byte SLOT_OWNED = 1;
    /** Native destroy failed; retried by {@link #drainOrphanSessions}. */
    private static final byte SLOT_PENDING_DESTROY = 2;

    public final ExecutorService executor;
    public final long[] sessionIds;
    public final byte[] sessionStates;

    public RimeSessionOwner(final ExecutorService executor) {
        this.executor = executor;
        this.sessionIds = new long[CAPACITY];
        this.sessionStates = new byte[CAPACITY];
    }

    /** Name of the schema active on a session, or an empty string when the native call fails. */
    public static String currentSchema(final long sessionId) {
        Object result;
        try {
            result = new String(RimeNativeBridge.INSTANCE.nativeCurrentSchema(sessionId), L3.a_2.a);
        } catch (final Throwable exception) {
            result = o3.a_2.b(exception);
        }
        return (String) (result instanceof kotlin.Result.Failure ? "" : result);
    }

    /**
     * Clears and destroys a session, ignoring native failures. An id this owner does not hold is only
     * destroyed; a held one whose destroy fails stays pending for {@link #drainOrphanSessions}.
     */
    public void destroySession(final long sessionId) {
        final byte[] states = sessionStates;
        final int index = indexOfSession(sessionId);
        if (index < 0) {
            if (sessionId != 0L) {
                try {
                    RimeNativeBridge.INSTANCE.nativeDestroySession(sessionId);
                } catch (final Throwable ignored) {
                }
            }
            return;
        }
        try {
            RimeNativeBridge.INSTANCE.nativeClearComposition(sessionId);
        } catch (final Throwable ignored) {
        }
        try {
            if (RimeNativeBridge.INSTANCE.nativeDestroySession(sessionId) == 0) {
                sessionIds[index] = 0L;
                states[index] = SLOT_FREE;
                return;
            }
        } catch (final Throwable ignored) {
        }
        states[index] = SLOT_PENDING_DESTROY;
    }

    /**
     * Runs {@code work} on the owner thread and waits up to {@code timeoutMs}. On timeout the task is
     * cancelled without interrupting it and the call fails with {@link SelectionFailure#EngineTimeout}.
     */
    public Object executeOnOwnerThread(final long timeoutMs, final Function1 work) {
        final OwnerCall task = new OwnerCall(work, this, 0);
        final Future future = executor.submit(task);
        try {
            return future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (final TimeoutException exception) {
            future.cancel(false);
            throw new LexiconStateException(SelectionFailure.EngineTimeout,
                    "librime owner timed out; request is terminal and will not be retried", exception);
        } catch (final InterruptedException exception) {
            Thread.currentThread().interrupt();
            throw new LexiconStateException(SelectionFailure.EngineUnavailable,
                    "Interrupted while waiting for librime owner", exception);
        } catch (final ExecutionException exception) {
            // Unwrap so callers see the task's own failure.
            final Throwable cause = exception.getCause();
            throw sneakyThrow((cause != null) ? cause : exception);
        }
    }

    /**
     * Drains pending orphans, then creates a native session and records it in a free slot.
     *
     * @throws IllegalStateException when a pending orphan is still left after draining.
     * @throws LexiconStateException with {@link SelectionFailure#EngineCorrupt} when the id is empty,
     *         already held, or no slot is free; such an id is destroyed first.
     */
    public long createSession() {
        drainOrphanSessions();
        for (byte s : sessionStates) {
            if (s == SLOT_PENDING_DESTROY) {
              throw new IllegalStateException(
                      "Pending native orphan must drain before createSession");
            }
        }
        final long[] out = new long[1];

        final int code = RimeNativeBridge.INSTANCE.nativeCreateSession(out);

        RimeSupport.checkResultCode("createSession", code);
        final long id = out[0];

        if (id != 0L && indexOfSession(id) < 0) {
            for (int i = 0;  i < sessionStates.length; i++) {
                if (sessionStates[i] == SLOT_FREE) {
                    sessionIds[i] = id;
                    sessionStates[i] = SLOT_OWNED;
                    return id;
                }
            }
        }

        if (id != 0L) {
            try {
                RimeNativeBridge.INSTANCE.nativeDestroySession(id);
            } catch (final Throwable ignored) {
            }
        }
        throw new LexiconStateException(
                SelectionFailure.EngineCorrupt,
                "librime returned an empty or duplicate session id",
                null);
    }

    /**
     * Clears and destroys an owned session. Returns the destroy code in the low 32 bits and the clear code in
     * the high 32 bits, or 5 in both halves when this owner does not hold the session. The slot is freed only
     * when the destroy succeeds.
     */
    public long discardSession(final long sessionId) {
        if (indexOfSession(sessionId) < 0 || sessionStates[indexOfSession(sessionId)] != SLOT_OWNED) {
            return 5L & 0xffff_ffffL |
                    (5L << 32);
        }
        final int index = indexOfSession(sessionId);
        final int clear = RimeNativeBridge.INSTANCE.nativeClearComposition(sessionId);
        final int destroy = RimeNativeBridge.INSTANCE.nativeDestroySession(sessionId);
        if (destroy == 0) {
            sessionIds[index] = 0L;
            sessionStates[index] = 0;
        }
        return (destroy & 0xffff_ffffL) | ((long) clear << 32);
    }

    /**
     * Retries the native destroy of every pending slot and frees those that succeed. Rethrows the first native
     * failure, then checks the first non-zero result code.
     */
    public void drainOrphanSessions() {
        Throwable failure = null;
        int failureCode = 0;
        for (int i = 0;  i < sessionStates.length; i++) {
            if (sessionStates[i] != SLOT_PENDING_DESTROY) continue;
            final long id = sessionIds[i];

            final int code;
            try {
                code = RimeNativeBridge.INSTANCE.nativeDestroySession(id);
                if (code == 0) {
                    sessionIds[i] = 0L;
                    sessionStates[i] = SLOT_FREE;
                } else if (failureCode == 0) {
                    // still pending: retry later.
                    failureCode = code;
                }
            } catch (final Throwable exception) {
                if (failure == null) {
                    failure = exception;
                }
            }
        }
        if (failure != null) {
            throw sneakyThrow(failure);
        }
        RimeSupport.checkResultCode("drainOrphanSession", failureCode);
    }

    /**
     * Resets the native engine and, when that succeeds, frees every slot. Returns the native result code.
     */
    public int resetForRecovery() {
        final int code = RimeNativeBridge.INSTANCE.nativeResetForRecovery();
        if (code == 0) {
            for (int index = 0; index < sessionStates.length; index++) {
                sessionIds[index] = 0L;
                sessionStates[index] = SLOT_FREE;
            }
        }
        return code;
    }

    /**
     * Deploys the sources under sourceRoot into stagingRoot: the session is reset before deploying,
     * and nativeDeploy's result is returned as given.
     */
    public int redeploy(final String sourceRoot, final String stagingRoot) {
        resetForRecovery();
        l_2.f(sourceRoot, "sourceRoot");
        l_2.f(stagingRoot, "stagingRoot");
        return RimeNativeBridge.INSTANCE.nativeDeploy(sourceRoot, stagingRoot);
    }

    /**
     * Select backend schema {@code schemaId} on an OWNED session.
     *
     * @throws IllegalStateException when {@code sessionId} is not owned by this owner.
     */
    public int selectSchema(final long sessionId, final String schemaId) {
        l_2.f(schemaId, "schemaId");
        requireOwned(sessionId);
        return RimeNativeBridge.INSTANCE.nativeSelectSchema(sessionId, schemaId);
    }


    private void requireOwned(final long sessionId) {
        final int index = indexOfSession(sessionId);
        if (index < 0
                || sessionStates[index] != SLOT_OWNED) {
            throw new IllegalStateException(
                    "Rime native session is not owned by this actor");
        }
    }


    public int indexOfSession(final long sessionId) {
        for (int index = 0; index < sessionStates.length; index++) {
            if (sessionStates[index] != SLOT_FREE && sessionIds[index] == sessionId) {
                return index;
            }
        }
        return -1;
    }

    /** Throws {@code thrown} unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
