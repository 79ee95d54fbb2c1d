/*
 * Suspend block that records a terminal shadow reading for a voice session. First it logs a
 * terminal_shadow event with the reading's log map, if the controller is still on the snapshot's
 * session. Then, when the snapshot has a usable session id and the session text is not blank, it
 * schedules a result for that text through launchScheduledResult$default. That call carries a key
 * built from the snapshot id and local_terminal rewrite metadata taken from the reading.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import app.coroutines.impl.SuspendLambdaBase;
import app.functions.Action2;
import app.history.dao.HistoryRewriteEvidence;
import app.history.dao.ObservationStatus;
import app.asr2.RewriteAsrMetadata;
import app.rewrite.FallbackProvenance;
import kotlinx.coroutines.CoroutineScope;
import app.text.TextChecks;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TerminalShadowJob extends SuspendLambdaBase implements Action2 {
    public final String $sessionId;
    public final String $sessionText;
    public final HistoryWriteContext $snapshot;
    public final TerminalShadowReading $snapshotSource;
    public final VoiceSessionController $store;

    public TerminalShadowJob(VoiceSessionController voiceSessionController, HistoryWriteContext historyWriteContext, String str, String str2, TerminalShadowReading terminalShadowReading, Continuation continuation) {
        super(2, continuation);
        this.$store = voiceSessionController;
        this.$snapshot = historyWriteContext;
        this.$sessionId = str;
        this.$sessionText = str2;
        this.$snapshotSource = terminalShadowReading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TerminalShadowJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into the new instance; the scope argument is ignored.
        TerminalShadowJob terminalShadowJob = new TerminalShadowJob(this.$store, this.$snapshot, this.$sessionId, this.$sessionText, this.$snapshotSource, continuation);
        return terminalShadowJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This check gates only the log. The scheduling below uses the snapshot's own id and runs
        // even if the controller has moved to another session.
        if (Intrinsics.areEqual(this.$store.sessionId, this.$snapshot.sessionId)) {
            this.$store.logEvent("terminal_shadow", this.$snapshotSource.toLogMap());
        }
        String str = this.$snapshot.sessionId;
        // A blank snapshot id is turned into null, so the single null check below also rejects it.
        if (TextChecks.isBlank(str)) {
            str = null;
        }
        if (str != null && !TextChecks.isBlank(this.$sessionText)) {
            // The session text is passed as both texts. The evidence carries no fallback
            // provenance and a NotApplicable observation. The job's own $sessionId goes into the
            // metadata, whose label is terminal_shadow_tail_silent when the reading's tailSilent
            // flag is set and terminal_shadow otherwise. For snapshot id s1 the key is
            // s1:terminal.
            VoiceSessionController.launchScheduledResult$default(this.$store, this.$sessionText, this.$sessionText, false, false, null, new HistoryRewriteEvidence(null, null, FallbackProvenance.None, ObservationStatus.NotApplicable, null, null, null), str.concat(":terminal"), new RewriteAsrMetadata("local_terminal", this.$sessionId, this.$snapshotSource.admissionDecision, this.$snapshotSource.admissionReason, 0, 0, Long.valueOf(this.$snapshotSource.audioMs), Long.valueOf(this.$snapshotSource.decodeMs), this.$snapshotSource.tailSilent ? "terminal_shadow_tail_silent" : "terminal_shadow", 48), this.$snapshot, 16);
        }
        return Unit.INSTANCE;
    }
}
