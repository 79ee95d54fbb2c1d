/*
 * Suspend block that logs one event, its key with its values map, to a VoiceSessionController. It
 * logs only if the controller's current sessionId still equals the sessionId captured in the
 * HistoryWriteContext snapshot. Because the check runs when the block executes, an event queued
 * for a session that has since changed is dropped.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import app.coroutines.impl.SuspendLambdaBase;
import app.functions.Action2;
import kotlinx.coroutines.CoroutineScope;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MetadataFlushJob extends SuspendLambdaBase implements Action2 {
    public final String $key;
    public final HistoryWriteContext $snapshot;
    public final VoiceSessionController $store;
    public final Map $values;

    public MetadataFlushJob(VoiceSessionController voiceSessionController, HistoryWriteContext historyWriteContext, String str, Map map, Continuation continuation) {
        super(2, continuation);
        this.$store = voiceSessionController;
        this.$snapshot = historyWriteContext;
        this.$key = str;
        this.$values = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MetadataFlushJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured controller, snapshot, key and map into the new instance; the scope
        // argument is ignored.
        return new MetadataFlushJob(this.$store, this.$snapshot, this.$key, this.$values, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // areEqual is null-safe: two null session ids count as equal, so the event is still logged
        // in that case.
        if (Intrinsics.areEqual(this.$store.sessionId, this.$snapshot.sessionId)) {
            this.$store.logEvent(this.$key, this.$values);
        }
        return Unit.INSTANCE;
    }
}
