package com.prirofen.android.ime.diagnostics

import android.util.Log
import java.util.ArrayDeque

/** The service's lifecycle callbacks, as the trace records them. */
enum class ImeEvent {
    ImeCreate, ImeDestroy, StartInput, StartInputView, FinishInput, FinishInputView,
    WindowShown, WindowHidden, ConfigurationChanged,
}

/** One recorded callback with its fields, the controller state and the flags it was called with. */
data class ImeTraceEntry(
    val event: ImeEvent,
    val atMs: Long,
    val fields: Map<String, Any?>,
    val state: Map<String, Any?>,
    val flags: Map<String, Boolean>,
)

/** Keeps the last [CAPACITY] service callbacks for diagnostics and logs each one. */
object ImeTrace {
    const val CAPACITY = 64
    private val entries = ArrayDeque<ImeTraceEntry>()

    fun record(
        event: ImeEvent,
        fields: Map<String, Any?> = emptyMap(),
        state: Map<String, Any?> = emptyMap(),
        flags: Map<String, Boolean> = emptyMap(),
    ) {
        val entry = ImeTraceEntry(event, System.currentTimeMillis(), fields, state, flags)
        synchronized(entries) {
            if (entries.size == CAPACITY) entries.removeFirst()
            entries.addLast(entry)
        }
        Log.d("VImeTrace", "$event fields=$fields state=$state flags=$flags")
    }
}
