package com.prirofen.android.ime.tracing

import android.util.Log
import com.prirofen.android.ime.typing.TypingTraceEvent

/** Marks typing events with the value they resolved to, in the log. */
object TypingTrace {
    fun mark(event: TypingTraceEvent, value: Any?) {
        Log.d("VImeTyping", "$event $value")
    }
}
