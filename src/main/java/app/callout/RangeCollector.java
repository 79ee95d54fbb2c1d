/*
 * Callback that turns each (start, end) pair it receives into a table-cell NotePageSourceText
 * shifted by offset. It appends each one to sink.texts until a shared counter reaches limit.
 */
package app.callout;

import app.ui2.ComposeUtils;
import app.util.AppUtilsKt;
import java.util.ArrayList;

public final class RangeCollector implements C3.d_2 {
    public final D3.u_2 counter;

    public final int limit;

    public final TextSink sink;

    public final int offset;

    public RangeCollector(D3.u_2 counter, int limit, TextSink sink, int offset) {
        this.counter = counter;
        this.limit = limit;
        this.sink = sink;
        this.offset = offset;
    }

    public final Object k(Object obj, Object obj2) {
        int start = (Integer) obj;
        int end = (Integer) obj2;
        // The counter advances on every call, also for empty ranges.
        if (this.counter.d++ < this.limit && start < end) {
            int hash = this.offset;
            // Shifts both ends by offset, e.g. offset 100 with (2, 5) records the range 102 until
            // 105.
            int count2 = start + hash;
            ((ArrayList) this.sink.texts).add(new NotePageSourceText(ComposeUtils.singletonListOf(AppUtilsKt.rangeUntil(count2, hash + end)), true, false, false, 28));
        }
        // Returns Unit, as the callback type requires.
        return kotlin.Unit.INSTANCE;
    }
}
