/*
 * Runs one of two session operations on a RimeEngine for a view lease, chosen by id. Id 0 releases
 * everything tied to the lease and returns the error to report, or null. Any other id makes sure
 * the engine is initialized and the lease has a native session, and returns whether one was
 * created. Both branches work on the engine's pendingSessions map, which links each lease to a
 * native session id; release finds there the id that the create branch stored.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.TypingViewSessionLease;

import com.prirofen.android.typing.rime.RimeNativeBridge;

import java.util.LinkedHashMap;
import java.util.Map;

import functions.ActionCallback;

public final class SessionTask implements ActionCallback {
    public final int id;
    public final RimeEngine engine;
    public final TypingViewSessionLease lease;

    public SessionTask(RimeEngine rimeEngine, TypingViewSessionLease lease, int id) {
        this.id = id;
        this.engine = rimeEngine;
        this.lease = lease;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                RimeEngine rimeEngine = this.engine;
                LinkedHashMap primarySessions = rimeEngine.sessions;
                TypingViewSessionLease lease = this.lease;
                // Release is attempted on both the primary and the correction session maps. When
                // both fail, the primary error is kept.
                LexiconStateException releaseError = rimeEngine.releaseSession(primarySessions, lease);
                LexiconStateException secondaryError = rimeEngine.releaseSession(rimeEngine.correctionSessions, lease);
                if (releaseError == null) {
                    releaseError = secondaryError;
                }
                Map map = rimeEngine.pendingSessions;
                Long l = (Long) map.get(lease);
                if (l != null) {
                    // Two native result codes come back packed into a single long.
                    long packedResults = rimeEngine.nativeActor.discardSession(l.longValue());
                    // The int cast keeps only the lower 32 bits, which hold the destroy result.
                    int destroyResult = (int) packedResults;
                    UserLexiconStaging companion = UserLexiconStaging.Primary;
                    // The lease's mapping is dropped only when destroy reports 0; otherwise the
                    // lease keeps its native id.
                    if (destroyResult == 0) {
                        map.remove(lease);
                    }
                    // The upper half holds the clearComposition result, the lower half the destroySession result.
                    LexiconStateException clearError = RimeEngine.captureError("clearComposition", (int) (packedResults >> 32));
                    LexiconStateException destroyError = RimeEngine.captureError("destroySession", destroyResult);
                    // Precedence: a destroy error beats a clear error, and either beats the
                    // map-release errors. For example, with a release error, a clear error and no
                    // destroy error, the clear error is returned.
                    if (destroyError != null) {
                        clearError = destroyError;
                    }
                    if (clearError != null) {
                        releaseError = clearError;
                    }
                }
                return releaseError;
            default:
                RimeEngine activeEngine = this.engine;
                TypingViewSessionLease activeLease = this.lease;
                // A closed engine refuses to create sessions; the release branch has no such
                // check.
                if (activeEngine.closed) {
                    throw new IllegalStateException("RimeTypingEngine is closed");
                }
                boolean initialized = activeEngine.initialized;
                boolean created = true;
                // Native initialization runs once per engine. initialized is set only after
                // checkResultCode returns, so a call that throws leaves it false.
                if (!initialized) {
                    RimeSessionOwner rimeSessionOwner = activeEngine.nativeActor;
                    RimeRuntimePaths rimeRuntimePaths = activeEngine.settings;
                    String sharedRoot = rimeRuntimePaths.sharedRoot;
                    String userRoot = rimeRuntimePaths.userRoot;
                    rimeSessionOwner.getClass();
                    Intrinsics.checkNotNullParameter(sharedRoot, "sharedRoot");
                    Intrinsics.checkNotNullParameter(userRoot, "userRoot");
                    RimeSupport.checkResultCode("initialize", RimeNativeBridge.INSTANCE.nativeInitialize(sharedRoot, userRoot));
                    activeEngine.initialized = true;
                }
                // An existing session for the lease is reused, and the result is false.
                if (activeEngine.pendingSessions.containsKey(activeLease)) {
                    created = false;
                } else {
                    long sessionId = activeEngine.nativeActor.createSession();
                    try {
                        activeEngine.nativeActor.getClass();
                        // The schema is switched only when the session's current schema differs
                        // from the engine's schemaName.
                        if (!RimeSessionOwner.currentSchema(sessionId).equals(activeEngine.schemaName)) {
                            RimeSupport.checkResultCode("select main schema", activeEngine.nativeActor.selectSchema(sessionId, activeEngine.schemaName));
                        }
                        Long boxedSessionId = sessionId;
                        activeEngine.pendingSessions.put(activeLease, boxedSessionId);
                    } catch (Throwable th) {
                        activeEngine.nativeActor.destroySession(sessionId);
                        throw th;
                    }
                }
                // True only when this call created and recorded a session.
                return created;
        }
    }
}
