// Stands in for kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow$default under an invented name
// (app.events.EventChannel's event flow): the bits of mask take the defaults (1 replay 0, 2 extra buffer 0,
// 4 overflow SUSPEND).
package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChineseUnits {
    private ChineseUnits() {
    }

    public static MutableSharedFlow newSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, (mask & 2) != 0 ? 0 : extraBufferCapacity,
                (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }
}
