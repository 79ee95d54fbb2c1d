/*
 * Drives one press-and-swipe gesture on a pointer input. It waits for a finger to go down, starts
 * press feedback on the recognizer animation, and then picks a path from the SessionPhase held in
 * showInserting. An active phase only waits for release while showing retry, and Inserting
 * swallows the drag. Any other phase turns a quick release into a commit and a press held past
 * delayMs into swipe selection. During swipe selection, resolveSwipeAction maps each pointer
 * position to a SwipeAction and applySwipeAction updates the indicators and haptics, and every
 * return path stops the press feedback.
 */
package app.keyboard.ui2

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.gesture.awaitDragEnd
import app.gesture.stopPressFeedback
import app.gesture.trackSwipe
import app.press.PressOutcome
import app.press.PressTiming
import app.asr.SessionMode
import app.asr.SessionPhase
import app.common.VoiceUiHelpers
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Callbacks and flags are held as MutableState and read at the moment of use, so replacing a
 * lambda takes effect on its next read, even in the middle of a gesture.
 */
class DraftSwipeCoroutine(
    val timeoutMs: Long,
    val delayMs: Long,
    val draftText: MutableState<String>,
    val cursorText: MutableState<String>,
    val scope: CoroutineScope,
    val jobRef: MutableState<Job?>,
    val recognizer: Animatable<Float, AnimationVector1D>,
    val isRecording: MutableState<Boolean>,
    val isBusy: MutableState<Boolean>,
    val showCancel: MutableState<(Boolean) -> Unit>,
    val showAccept: MutableState<(Boolean) -> Unit>,
    val showActivate: MutableState<(Boolean) -> Unit>,
    val showRetry: MutableState<(Boolean) -> Unit>,
    val showListening: MutableState<(Boolean) -> Unit>,
    val showInserting: MutableState<SessionPhase>,
    val showPaused: MutableState<(String) -> Unit>,
    val isEnabled: MutableState<Boolean>,
    val timingProvider: MutableState<(PressTiming) -> PressOutcome?>,
    val onStart: MutableState<(String) -> Unit>,
    val onStop: MutableState<(String) -> Unit>,
    val swipeThresholdX: Float,
    val swipeThresholdY: Float,
    val swipeThresholdZ: Float,
    val acceptSwipeEnabled: MutableState<Boolean>,
    val acceptZoneWidth: MutableState<Dp>,
    val cancelTarget: MutableState<CancelTarget>,
    val translateSwipeEnabled: MutableState<Boolean>,
    val sessionMode: MutableState<SessionMode>,
    val anchorView: View,
    val onCancelled: MutableState<(String) -> Unit>,
    val onActivated: MutableState<(String) -> Unit>,
    val onComplete: MutableState<(String) -> Unit>,
    val onAlternateCommit: MutableState<(String) -> Unit>,
    val onCommit: MutableState<(String) -> Unit>,
    val onAbandoned: MutableState<(String) -> Unit>
) {
    // Suspends for the whole gesture and must run where pointerScope can await pointer events.
    suspend operator fun invoke(pointerScope: AwaitPointerEventScope) {
        with(pointerScope) {
            // requireUnconsumed = false lets a down already consumed by another handler still
            // start the gesture.
            val down = awaitFirstDown(requireUnconsumed = false)
            val startMs = SystemClock.elapsedRealtime()
            val initialText = draftText.value
            cursorText.value = initialText
            var lastPosition = down.position
            // finishMs is read right after startMs, so the PressTiming handed to timingProvider
            // spans only the time between these two reads.
            val finishMs = SystemClock.elapsedRealtime()
            // The previous feedback job is cancelled before its reference is replaced, so it is
            // not left running untracked.
            jobRef.value?.cancel()
            jobRef.value = scope.launch { startPressFeedback(recognizer) }
            // Every flag and indicator starts cleared, so a gesture does not inherit state from
            // the previous one.
            isRecording.value = false
            isBusy.value = false
            showCancel.value(false)
            showAccept.value(false)
            showActivate.value(false)
            showRetry.value(false)
            showListening.value(false)

            if (VoiceUiHelpers.isActiveState(showInserting.value)) {
                isBusy.value = true
                showRetry.value(true)
                try {
                    withTimeout(timeoutMs) {
                        var change: PointerInputChange? = down
                        // Only the first pointer's id is followed; the loop ends when it lifts or
                        // when an event no longer carries its change, leaving change null.
                        while (change != null && change.pressed) {
                            change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
                        }
                        change != null
                    }
                } catch (e: PointerEventTimeoutCancellationException) {
                    // The phase is checked again because it may have left the active state while
                    // the press was held; only then is the text captured at down reported as
                    // paused.
                    if (VoiceUiHelpers.isActiveState(showInserting.value)) {
                        showPaused.value(initialText)
                    }
                } finally {
                    // finally also runs on cancellation, so feedback, busy and retry are cleared
                    // on every exit from this branch.
                    stopPressFeedback(scope, jobRef, recognizer)
                    isBusy.value = false
                    showRetry.value(false)
                }
                return
            }

            // While inserting, the drag is consumed until it ends so no other handler acts on it,
            // and nothing is committed.
            if (showInserting.value == SessionPhase.Inserting) {
                try {
                    awaitDragEnd(down.id) { it.consume() }
                } finally {
                    stopPressFeedback(scope, jobRef, recognizer)
                }
                return
            }

            val isListening = showInserting.value == SessionPhase.Listening
            val usesTiming = !isListening && isEnabled.value
            val outcome = if (usesTiming) {
                // A null outcome drops the gesture: feedback stops and nothing is committed or
                // started.
                timingProvider.value(PressTiming(startMs, finishMs)) ?: run {
                    stopPressFeedback(scope, jobRef, recognizer)
                    return
                }
            } else {
                null
            }
            // In Listening the text at down wins; otherwise the outcome's text is used, falling
            // back to the text at down when outcome?.text yields null.
            val text = if (isListening) initialText else outcome?.text ?: initialText
            val useAlternate = outcome != null && outcome.useAlternate
            cursorText.value = text

            var committed = false
            // started begins true for an alternate outcome, so an alternate press that ends
            // without a commit still reports onAbandoned.
            var started = useAlternate
            try {
                // Null when the press is held past the delay.
                val released = try {
                    // The result is true when the pointer lifts within delayMs and false when an
                    // event stops carrying its change; false matches neither branch below and
                    // reaches finally with nothing committed.
                    withTimeout(delayMs) {
                        var change: PointerInputChange? = down
                        while (change != null && change.pressed) {
                            change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
                            if (change != null) {
                                // Kept so the first swipe action can be resolved from where the
                                // finger is when the delay expires, before any move is tracked.
                                lastPosition = change.position
                            }
                        }
                        change != null
                    }
                } catch (e: PointerEventTimeoutCancellationException) {
                    null
                }

                // Check order matters: Listening wins over an alternate outcome, and a timed
                // non-alternate outcome completes instead of a plain commit.
                if (released == true) {
                    when {
                        isListening -> onComplete.value(text)
                        useAlternate -> onAlternateCommit.value(text)
                        usesTiming -> onComplete.value(text)
                        else -> onCommit.value(text)
                    }
                    committed = true
                } else if (released == null) {
                    // Long press: switch to swipe selection.
                    when {
                        // Listening only shows its indicator; without timing the press stops and
                        // counts as committed; with timing onStart runs and started is set, so an
                        // unfinished swipe reports onAbandoned.
                        isListening -> showListening.value(true)
                        !usesTiming -> {
                            onStop.value(text)
                            committed = true
                        }
                        else -> {
                            onStart.value(text)
                            started = true
                        }
                    }
                    // Half of SwipeIndicatorSize in pixels becomes baselinePadding, shifting each
                    // zone edge by that amount.
                    val indicatorRadius = SwipeIndicatorSize.toPx() / 2.0f
                    val lastAction = Ref.ObjectRef<SwipeAction>()
                    // Seeding with Complete means the first apply gives haptic feedback only when
                    // the finger already sits in another zone.
                    lastAction.element = SwipeAction.Complete
                    // Applied once before tracking, so the indicators match the finger's position
                    // at the end of the delay even if it never moves again.
                    applySwipeAction(
                        lastAction, anchorView, isRecording, showCancel, showAccept, showActivate,
                        resolveSwipeAction(
                            swipeThresholdX, swipeThresholdY, swipeThresholdZ, pointerScope, text, indicatorRadius,
                            acceptSwipeEnabled, showInserting, draftText, acceptZoneWidth, cancelTarget,
                            translateSwipeEnabled, sessionMode, lastPosition
                        )
                    )
                    val action = trackSwipe(
                        down.id,
                        { position: Offset ->
                            resolveSwipeAction(
                                swipeThresholdX, swipeThresholdY, swipeThresholdZ, pointerScope, text,
                                indicatorRadius, acceptSwipeEnabled, showInserting, draftText, acceptZoneWidth,
                                cancelTarget, translateSwipeEnabled, sessionMode, position
                            )
                        },
                        { changed: SwipeAction ->
                            applySwipeAction(
                                lastAction, anchorView, isRecording, showCancel, showAccept, showActivate, changed
                            )
                        }
                    )
                    // Every non-null action commits; Cancel sets committed before calling
                    // onCancelled, so a throwing onCancelled does not also trigger onAbandoned.
                    when (action) {
                        SwipeAction.Complete -> {
                            onComplete.value(text)
                            committed = true
                        }
                        SwipeAction.AcceptCurrentDraft -> {
                            // Accepting goes through showPaused, the same callback that the
                            // active-phase timeout uses.
                            showPaused.value(text)
                            committed = true
                        }
                        SwipeAction.ActivateTranslation -> {
                            onActivated.value(text)
                            committed = true
                        }
                        SwipeAction.Cancel -> {
                            committed = true
                            onCancelled.value(text)
                        }
                        null -> Unit
                    }
                }
            } finally {
                // onAbandoned fires only if something was started and no commit followed,
                // including cancellation, a vanished pointer or a null trackSwipe result.
                if (!committed && started) {
                    onAbandoned.value(text)
                }
                stopPressFeedback(scope, jobRef, recognizer)
                isRecording.value = false
                isBusy.value = false
                showCancel.value(false)
                showAccept.value(false)
                showActivate.value(false)
                showRetry.value(false)
                showListening.value(false)
            }
        }
    }

    companion object {

        fun applySwipeAction(
            state: Ref.ObjectRef<SwipeAction>,
            view: View,
            showCancel: MutableState<Boolean>,
            onCancel: MutableState<(Boolean) -> Unit>,
            showAccept: MutableState<(Boolean) -> Unit>,
            showActivate: MutableState<(Boolean) -> Unit>,
            action: SwipeAction
        ) {
            // Haptics fire only on a change into a non-Complete action: LONG_PRESS for Cancel and
            // KEYBOARD_TAP otherwise, while returning to Complete is silent.
            if (action != state.element) {
                if (action != SwipeAction.Complete) {
                    view.performHapticFeedback(
                        if (action == SwipeAction.Cancel) HapticFeedbackConstants.LONG_PRESS else HapticFeedbackConstants.KEYBOARD_TAP
                    )
                }
            }
            // Flags are written on every call, not just on change, so they always reflect the
            // latest action.
            state.element = action
            // invoke passes isRecording as showCancel, so that flag is true exactly while Cancel
            // is resolved, and onCancel receives the same value.
            showCancel.value = action == SwipeAction.Cancel
            onCancel.value.invoke(showCancel.value)
            showAccept.value(action == SwipeAction.AcceptCurrentDraft)
            showActivate.value(action == SwipeAction.ActivateTranslation)
        }

        /**
         * invoke passes swipeThresholdX and swipeThresholdY as dx and dy, the point that distances
         * are measured from, swipeThresholdZ as extra slop, the pressed text as boardClass and the
         * pointer position as safeSymbols.
         */
        @JvmName("resolveSwipeAction")
        fun resolveSwipeAction(
            dx: Float,
            dy: Float,
            slop: Float,
            m: AwaitPointerEventScope,
            boardClass: String,
            baselinePadding: Float,
            enterDragX: MutableState<Boolean>,
            enterDragY: MutableState<SessionPhase>,
            joinLabel: MutableState<String>,
            joinDragX: MutableState<Dp>,
            joinDragY: MutableState<CancelTarget>,
            composingRegion: MutableState<Boolean>,
            stateSnapshot: MutableState<SessionMode>,
            safeSymbols: Offset
        ): SwipeAction {
            val snapshot = Offset(dx, dy)
            // Within 4dp plus slop of (dx, dy) the action stays Complete, with squared lengths
            // compared. At density 1 with slop 12 the radius is 16, so (110, 60) from (100, 50)
            // gives 200 ≤ 256 and stays Complete.
            val threshold = with(m) { 4.dp.toPx() } + slop
            // Each zone edge is null unless the phase is Listening and joinLabel still equals
            // boardClass, so outside that state every position resolves to Complete.
            val tappablePadding =
                if (enterDragX.value && enterDragY.value == SessionPhase.Listening && joinLabel.value == boardClass) {
                    // With joinDragX 40dp at density 1, dx 100 and baselinePadding 10, this edge
                    // is 40 + 100 − 10 = 130, so x ≥ 130 accepts once outside the radius.
                    with(m) { joinDragX.value.toPx() } + dx - baselinePadding
                } else null
            val enterThreshold =
                if (enterDragY.value == SessionPhase.Listening && joinLabel.value == boardClass) {
                    val target = joinDragY.value
                    // The cancel edge is the target's offset plus the pointer region's height,
                    // plus half the target's size, minus baselinePadding; y at or past it cancels.
                    val bottom = with(m) { target.offset.toPx() } + m.size.height
                    with(m) { target.size.toPx() } / 2.0f + bottom - baselinePadding
                } else null
            val joinThreshold =
                if (composingRegion.value && enterDragY.value == SessionPhase.Listening &&
                    stateSnapshot.value == SessionMode.Normal && joinLabel.value == boardClass
                ) {
                    // Mirrors the accept edge on the other side of dx and also needs
                    // composingRegion and SessionMode.Normal; with the numbers above it is 100 −
                    // 40 + 10 = 70.
                    dx - with(m) { joinDragX.value.toPx() } + baselinePadding
                } else null
            val resolved = safeSymbols - snapshot
            val distance = threshold * threshold
            val radiusSquared =
                (resolved.x * resolved.x) + (resolved.y * resolved.y)
            var action = SwipeAction.Complete
            // Checks run in order, so where zones overlap, accept beats translation, which beats
            // cancel; a position in no zone stays Complete.
            if (radiusSquared <= distance) {
                action = SwipeAction.Complete
            } else if (tappablePadding != null && safeSymbols.x >= tappablePadding) {
                action = SwipeAction.AcceptCurrentDraft
            } else if (joinThreshold != null && safeSymbols.x <= joinThreshold) {
                action = SwipeAction.ActivateTranslation
            } else if (enterThreshold != null && safeSymbols.y >= enterThreshold) {
                action = SwipeAction.Cancel
            }
            return action
        }
    }
}
