package com.prirofen.android.ime.typing

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.ime.EditorBindingLease
import app.ime.FinishReason
import app.ime.PendingCallback
import app.ime.SelectionAckTracker
import app.ime.SelectionSnapshot
import app.ime.TypingViewSessionLease
import app.keyboard.ui.InputSession
import app.settings.KeyboardLayout
import app.settings.ThemeColor
import java.io.Closeable
import kotlinx.coroutines.flow.Flow

/**
 * The full typing keyboard as the input method service sees it. The service creates the
 * implementation (FullKeyboardDogfoodExtensionImpl) reflectively, so a build without it runs with
 * the voice keyboard only.
 */
interface FullKeyboardDogfoodExtension : Closeable {
    /** Called when the keyboard's globe key asks for the next input method. */
    var onSwitchInputMethod: () -> Unit

    /** What the typing panel shows over the voice keyboard (its height and whether it is up). */
    val panelState: Flow<TypingPanelState>

    /** The editor the keyboard is bound to, or null between editors. */
    val currentEditor: EditorBindingLease?

    /** The typing view's session while the view is shown, or null. */
    val attachedView: TypingViewSessionLease?

    /** The typing engine. */
    val session: InputSession
    val editorStates: EditorStates
    val selectionCoalescer: SelectionCoalescer

    fun applyTheme(theme: ThemeColor)

    fun attach(info: EditorInfo?, connection: InputConnection?)

    fun detach()

    fun onLifecycleSignal(signal: FinishReason)

    /** The layout the keyboard opens with for this field, or null when it does not type there. */
    fun resolveLayout(info: EditorInfo?, connection: InputConnection?): KeyboardLayout?

    /** Applies one editor selection update to the typing session; gives what the trace records. */
    fun applySelection(update: PendingCallback): Any?
}

/** What the typing panel shows over the voice keyboard. */
data class TypingPanelState(val height: Int, val visible: Boolean)

/** Per-editor selection bookkeeping: each bound editor's acknowledgement tracker and state. */
class EditorStates {
    val states = HashMap<EditorBindingLease, EditorTypingState>()
}

class EditorTypingState(val tracker: SelectionAckTracker) {
    /** Set while the editor is expected to report an all-empty selection after a reset. */
    var awaitingReset = false
    var pendingReset: SelectionSnapshot? = null
    var lastSelection: SelectionSnapshot? = null
}

/**
 * Holds back an external selection update while the keyboard's own edits are still pending, so
 * the two are applied in order once they settle.
 */
class SelectionCoalescer(val listener: Listener) {
    var attachCount = 0
    var deferred: PendingCallback? = null
    var deferredSequence = 0L

    interface Listener {
        fun onDeferred(update: PendingCallback)

        fun onFlushed()
    }
}

enum class TypingTraceEvent { CallbackResolved }
