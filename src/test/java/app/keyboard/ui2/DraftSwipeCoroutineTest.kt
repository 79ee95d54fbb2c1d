/*
 * Runs DraftSwipeCoroutine against a scripted pointer and records each action callback as
 * name:text in calls, so a test can assert which action each press produced. press builds a fresh
 * gesture with fixed geometry, the draft "draft", the given session phase and an unconfined scope,
 * then invokes it on one script inside runBlocking. ScriptedPointer turns each scripted Offset
 * into one pointer change and reports the last one as the release. It turns a null into a timeout,
 * which makes a press held without real time passing.
 */
package app.keyboard.ui2

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import app.asr.SessionMode
import app.asr.SessionPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The draft key's press gesture: a tap commits, a held press swiped into a zone picks that zone's action. */
@RunWith(RobolectricTestRunner::class)
class DraftSwipeCoroutineTest {
    /** Pointer events from a script; null stands for the finger resting until the running timeout ends. */
    private class ScriptedPointer(private val script: ArrayDeque<Offset?>) : AwaitPointerEventScope {
        /**
         * The previous event's down state, passed as the change's previous-pressed flag, so the
         * first event reads as a fresh touch-down.
         */
        private var pressed = false
        private var last = Offset(0f, 0f)
        override val size = IntSize(200, 200)
        override val viewConfiguration = object : ViewConfiguration {
            override val longPressTimeoutMillis = 400L
            override val doubleTapTimeoutMillis = 300L
            override val doubleTapMinTimeMillis = 40L
            override val touchSlop = 8f
        }
        override var currentEvent = PointerEvent(emptyList())
        override fun c() = 1f
        override fun u() = 1f

        /**
         * Takes the next scripted position; a null throws the timeout exception for the enclosing
         * timeout wrapper to handle. If the script is empty after the removal, this change is the
         * release with pressed false; otherwise the finger stays down. The previous position and
         * state come from the prior event.
         */
        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
            val next = script.removeFirst() ?: throw PointerEventTimeoutCancellationException(0)
            val up = script.isEmpty()
            val change = PointerInputChange(PointerId(1), 0L, next, !up, 0L, last, pressed)
            pressed = !up
            last = next
            currentEvent = PointerEvent(listOf(change))
            return currentEvent
        }

        /**
         * Runs the block with no timer, so only a scripted null ends it early, and that exception
         * reaches the caller.
         */
        override suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T = block()

        /**
         * Turns a scripted timeout into null, the result of a timed-out wait.
         */
        override suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
            try { block() } catch (e: PointerEventTimeoutCancellationException) { null }
    }

    private val calls = mutableListOf<String>()

    /**
     * Appends name:text, so calls keeps the actions of several presses in one test in order.
     */
    private fun record(name: String): MutableState<(String) -> Unit> = mutableStateOf({ text: String -> calls.add("$name:$text"); Unit })

    /**
     * Boolean callbacks whose calls are not checked.
     */
    private fun flag(): MutableState<(Boolean) -> Unit> = mutableStateOf({ _: Boolean -> })

    /**
     * Every call builds new state, so only calls carries over between presses.
     */
    private fun press(phase: SessionPhase, script: List<Offset?>) = runBlocking {
        val gesture = DraftSwipeCoroutine(
            1000L, 300L, mutableStateOf("draft"), mutableStateOf(""), CoroutineScope(Dispatchers.Unconfined),
            mutableStateOf<Job?>(null), Animatable(0f), mutableStateOf(false), mutableStateOf(false),
            flag(), flag(), flag(), flag(), flag(), mutableStateOf(phase), record("paused"), mutableStateOf(false),
            mutableStateOf({ _: app.press.PressTiming -> null }), record("start"), record("stop"),
            100f, 100f, 10f, mutableStateOf(true), mutableStateOf(40f), mutableStateOf(CancelTarget(20f, 40f)),
            mutableStateOf(true), mutableStateOf(SessionMode.Normal), View(RuntimeEnvironment.getApplication()),
            record("cancelled"), record("activated"), record("complete"), record("alternate"), record("commit"),
            record("abandoned"),
        )
        gesture(ScriptedPointer(ArrayDeque(script)))
    }

    @Test
    fun tapCommitsTheDraft() {
        // Down and up at the same point with no null between them, so the press ends before it is
        // held.
        press(SessionPhase.Idle, listOf(Offset(100f, 100f), Offset(100f, 100f)))
        assertEquals(listOf("commit:draft"), calls)
    }

    @Test
    fun heldPressPicksTheZoneItIsReleasedIn() {
        // Past the accept edge (40 + 100 - 28 = 112) on the right.
        press(SessionPhase.Listening, listOf(Offset(100f, 100f), null, Offset(130f, 100f), Offset(150f, 100f)))
        // Mirrored on the left: translate.
        press(SessionPhase.Listening, listOf(Offset(100f, 100f), null, Offset(50f, 100f)))
        // Below the cancel target's middle (20 + 200 + 20 - 28 = 212).
        press(SessionPhase.Listening, listOf(Offset(100f, 100f), null, Offset(100f, 250f)))
        // Back inside the dead zone: complete.
        press(SessionPhase.Listening, listOf(Offset(100f, 100f), null, Offset(150f, 100f), Offset(105f, 100f)))
        // Each of the four held presses adds exactly one entry, in press order: right gives
        // paused, left activated, down cancelled, and returning to the middle complete.
        assertEquals(listOf("paused:draft", "activated:draft", "cancelled:draft", "complete:draft"), calls)
    }

    @Test
    fun heldPressWhileWorkingPausesOnTheTouchDownDraft() {
        // The script ends on the timeout, so nothing follows the hold; the one action recorded
        // carries the touch-down draft.
        press(SessionPhase.Transcribing, listOf(Offset(100f, 100f), null))
        assertEquals(listOf("paused:draft"), calls)
    }
}
