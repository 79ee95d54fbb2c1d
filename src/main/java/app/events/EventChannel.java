/*
 * Broadcasts input-connection events to collectors through one shared flow, offering a suspending
 * emit and a non-suspending tryEmit.
 */
package app.events;

import app.flow.ChineseUnits;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public class EventChannel {
    // No replay, 16 extra buffered events, oldest dropped on overflow.
    public final MutableSharedFlow events = ChineseUnits.newSharedFlow(0, 16, BufferOverflow.DROP_OLDEST, 1);

    public final Object emit(InputConnectionWrapper2 inputConnectionWrapper2, ContinuationImpl continuation) {
        Object result = this.events.emit(inputConnectionWrapper2, continuation);
        // The suspension marker is passed through untouched so the caller suspends; any other
        // result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void tryEmit(InputConnectionWrapper2 inputConnectionWrapper2) {
        // The boolean returned by tryEmit is discarded.
        this.events.tryEmit(inputConnectionWrapper2);
    }
}
