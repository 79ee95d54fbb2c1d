/*
 * Suspendable recovery step that looks up a pending voice artifact for the current time. It
 * returns the artifact only if the ActionTask check still passes and the artifact is usable; null
 * means there is nothing to recover. The same ActionTask is given to the artifact store as
 * mayRecover and is also run again here. An artifact that failed ASR processing is marked failed
 * and dropped unless it comes from the Official source with at least one official operation.
 */
package app.asr;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.settings.PolicyOrigin;
import app.suspending.SuspendLambda;

public final class SessionRecovery extends SuspendLambda implements Function2 {
    public final VoiceSessionController controller;
    public final ActionTask shouldRecover;

    public SessionRecovery(VoiceSessionController voiceSessionController, ActionTask actionTask, Continuation continuation) {
        super(2, continuation);
        this.controller = voiceSessionController;
        this.shouldRecover = actionTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionRecovery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance sharing the same controller and check, so each run gets its own
        // continuation.
        return new SessionRecovery(this.controller, this.shouldRecover, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VoiceSessionController controller = this.controller;
        ChatClient artifactStore = controller.artifactStore2;
        // The controller's clock supplies the time used to find the artifact.
        long now = ((Number) controller.clock2.invoke()).longValue();
        ActionTask shouldRecover = this.shouldRecover;
        PendingVoiceArtifact findArtifactByTime = artifactStore.findArtifactByTime(now, shouldRecover);
        if (findArtifactByTime == null) {
            return null;
        }
        // The check runs again after the lookup, so a check that has since turned false yields
        // null even when an artifact was found.
        if (!(Boolean) shouldRecover.invoke()) {
            return null;
        }
        PendingVoiceArtifactMetadata pendingVoiceArtifactMetadata = findArtifactByTime.metadata;
        if (pendingVoiceArtifactMetadata.reason == AsrErrorType.AsrProcessingFailure) {
            // Such an artifact is kept only when its service source is Official and it lists at
            // least one official operation. Otherwise its session is marked failed with the reason
            // "processing_session_invalidated" and null is returned.
            if (pendingVoiceArtifactMetadata.asrServiceSource != PolicyOrigin.Official || pendingVoiceArtifactMetadata.officialOperations.isEmpty()) {
                controller.artifactStore2.markFailed("processing_session_invalidated", pendingVoiceArtifactMetadata.sessionId);
                findArtifactByTime = null;
            }
        }
        return findArtifactByTime;
    }
}
