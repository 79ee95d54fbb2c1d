package com.prirofen.android.ime.controller

import android.view.inputmethod.EditorInfo
import app.settings.LlmModelPreset
import app.ime.ui2.AccentThemeComposeView
import com.prirofen.android.ime.bridge.EditorBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Shows the words of a running dictation in the editor as composing text. The fields are read
 * and written under [lock]; the editor is written only outside it (flush, stop). It is the live
 * preview's editor (the voice session's PreviewSession shows its drafts through it).
 */
class LivePreviewController(
    private val bridge: EditorBridge,
    private val onUserCancel: () -> Unit,
    private val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val workDispatcher: CoroutineDispatcher,
    telemetry: (String, Map<String, Any?>) -> Unit,
    private val inputView: () -> AccentThemeComposeView?,
    private val openMainActivity: (String) -> Unit,
    private val commitDirect: (String) -> CommitResult,
    private val cancelPreview: () -> Unit,
    private val selection: () -> SelectionRange?,
    private val engineSelector: () -> LlmModelPreset,
    private val editorInfo: () -> EditorInfo?,
) : ime.input.InputController {
    val lock = Any()
    val reporter = Reporter(telemetry)

    /** The dictation being previewed, or null. */
    var session: Any? = null
    var active = false
    var finishing = false
    /** True while preview text stands in the editor as composing text. */
    var previewing = false
    var cancelled = false
    /** Text waiting to be shown by the next flush. */
    var pendingText: String? = null
    var composingSeen = false
    var composingStart = -1
    var composingEnd = -1

    /** Shows the pending text, or takes the preview out of the editor once it was cancelled. */
    fun flush() {
        val text: String?
        val remove: Boolean
        synchronized(lock) {
            text = pendingText
            pendingText = null
            remove = cancelled && previewing
            if (remove) previewing = false
            if (!cancelled && text != null) previewing = true
        }
        if (remove) {
            bridge.clearComposing()
        } else if (text != null) {
            bridge.setComposing(text)
        }
    }

    /** The dictation last begun: the user's cancel ([cancelled]) holds until another begins. */
    private var begun: String? = null

    fun begin(dictation: String) = synchronized(lock) {
        if (begun != dictation) {
            begun = dictation
            session = dictation
            cancelled = false
        }
    }

    /** The draft waits as the pending text and is shown by the flush (none once the user cancelled the preview). */
    override fun showPreview(text: String): Boolean {
        synchronized(lock) {
            if (cancelled) return false
            pendingText = text
            active = true
        }
        flush()
        return true
    }

    override fun replacePreview(text: String): app.ime.connection.EditResult {
        if (!synchronized(lock) { previewing }) return app.ime.connection.EditResult.Mismatch
        return if (bridge.setComposing(text)) app.ime.connection.EditResult.Replaced else app.ime.connection.EditResult.Failed
    }

    override fun finishPreview(): Boolean {
        val landed = synchronized(lock) { previewing }
        stop(PreviewStopReason.Idle)
        return landed
    }

    override fun clearPreview() {
        val shown = synchronized(lock) {
            pendingText = null
            previewing.also { previewing = false; active = false; session = null }
        }
        if (shown) bridge.clearComposing()
    }

    override fun textBeforeCursor(length: Int): String? = bridge.connection()?.getTextBeforeCursor(length, 0)?.toString()

    /** Ends the preview; the composing text it left is finished in place. */
    fun stop(reason: PreviewStopReason) {
        val wasPreviewing: Boolean
        synchronized(lock) {
            wasPreviewing = previewing
            session = null
            active = false
            finishing = false
            previewing = false
            composingSeen = false
            composingStart = -1
            composingEnd = -1
        }
        if (wasPreviewing && reason != PreviewStopReason.Detached) {
            bridge.finishComposing()
        }
        reporter.report("preview_stop", mapOf("reason" to reason.name, "previewing" to wasPreviewing))
    }

    /** Stops after [IDLE_MS] when no dictation is previewed by then. */
    suspend fun stopWhenIdle() {
        delay(IDLE_MS)
        val idle = synchronized(lock) { session == null || !active }
        if (idle) withContext(mainDispatcher) { stop(PreviewStopReason.Idle) }
    }

    /** Frees what an idle preview holds when the system runs low on memory. */
    suspend fun trimMemory(level: Int) {
        val idle = synchronized(lock) { session == null }
        if (idle) {
            reporter.report("preview_trim", mapOf("level" to level))
            withContext(mainDispatcher) { stop(PreviewStopReason.Idle) }
        }
    }

    suspend fun shutdown() {
        synchronized(lock) {
            cancelled = true
            pendingText = null
        }
        withContext(mainDispatcher) { stop(PreviewStopReason.Detached) }
    }

    /** Sends preview events to the telemetry. */
    class Reporter(private val telemetry: (String, Map<String, Any?>) -> Unit) {
        fun report(event: String, fields: Map<String, Any?>) = telemetry(event, fields)
    }

    companion object {
        const val IDLE_MS = 30_000L
    }
}
