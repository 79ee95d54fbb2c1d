package com.prirofen.android.ime.typing

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.ime.EditorBindingLease
import app.ime.FinishReason
import app.ime.SelectionAckTracker
import app.ime.SelectionSnapshot
import app.settings.KeyboardLayout
import app.settings.ThemeColor
import com.prirofen.android.ime.editor.SelectionUpdate
import java.io.Closeable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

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

    /** The typing view while it is shown, or null. */
    val attachedView: View?

    val session: TypingSession
    val editorStates: EditorStates
    val selectionCoalescer: SelectionCoalescer

    fun applyTheme(theme: ThemeColor)

    fun attach(info: EditorInfo?, connection: InputConnection?)

    fun detach()

    fun onLifecycleSignal(signal: FinishReason)

    /** The layout the keyboard opens with for this field, or null when it does not type there. */
    fun resolveLayout(info: EditorInfo?, connection: InputConnection?): KeyboardLayout?

    /** Applies one editor selection update to the typing session; gives what the trace records. */
    fun applySelection(update: SelectionUpdate): Any?
}

/** The typing session's side the service reaches for back presses and selection changes. */
interface TypingSession {
    val activeGesture: Any?
    val uiState: MutableStateFlow<TypingUiState>
    var explorerPinned: Boolean
    val focus: TypingFocus?

    fun dismissPopups()

    fun closeFacet(reason: String)

    fun hasPendingEdits(): Boolean

    fun onExternalSelectionChange()
}

/** Whether the candidate explorer is open and holds the focus. */
data class TypingUiState(val explorerOpen: Boolean = false, val explorerFocused: Boolean = false)

/** The surface that holds the keyboard's focus. */
data class TypingFocus(val surface: TypingSurface)

enum class TypingSurface { Keys, ExplorerFacet }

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
    var deferred: SelectionUpdate? = null
    var deferredSequence = 0L

    interface Listener {
        fun onDeferred(update: SelectionUpdate)

        fun onFlushed()
    }
}

enum class TypingTraceEvent { CallbackResolved }
