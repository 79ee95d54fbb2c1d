package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Hands every change of pointer [id] to [onDrag] until it lifts or leaves the events. */
suspend fun AwaitPointerEventScope.awaitDragEnd(id: PointerId, onDrag: (PointerInputChange) -> Unit) {
    while (true) {
        val change = awaitPointerEvent().changes.firstOrNull { it.id == id } ?: return
        onDrag(change)
        if (!change.pressed) return
    }
}

/**
 * Follows pointer [id] until it lifts, consuming its changes: each position is resolved and handed to
 * [onChange]. Returns what the lift position resolves to, or null when the pointer leaves the events.
 */
suspend fun <T> AwaitPointerEventScope.trackSwipe(id: PointerId, resolve: (Offset) -> T, onChange: (T) -> Unit): T? {
    while (true) {
        val change = awaitPointerEvent().changes.firstOrNull { it.id == id } ?: return null
        change.consume()
        val current = resolve(change.position)
        onChange(current)
        if (!change.pressed) return current
    }
}

/** Ends a press's feedback: cancels the running feedback job and lets [pressScale] go back to rest in a new one. */
fun stopPressFeedback(scope: CoroutineScope, jobRef: MutableState<Job?>, pressScale: Animatable<Float, AnimationVector1D>) {
    jobRef.value?.cancel()
    jobRef.value = scope.launch { pressScale.animateTo(0f) }
}

/**
 * A button's press: each press that lifts (not cancelled) while [selectable] holds hands [command]
 * to the current [onSelect] (a voice action button's press handler, RefreshRequest).
 */
suspend fun PointerInputScope.selectOnRelease(command: String, selectable: State<Boolean>, onSelect: State<(String) -> Unit>) {
    awaitEachGesture {
        awaitFirstDown()
        if (waitForUpOrCancellation() != null && selectable.value) onSelect.value(command)
    }
}
