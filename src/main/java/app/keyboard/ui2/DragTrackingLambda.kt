/*
 * Follows the pointer that produced the down change and adds its movement into the shared refs, so
 * the caller can read the totals afterwards. It returns once the pointer lifts, disappears, is
 * consumed elsewhere, or moves past touch slop.
 */
package app.keyboard.ui2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class DragTrackingLambda(
    private val `$horizontalOffset`: Ref.FloatRef,
    private val `$verticalOffset`: Ref.FloatRef,
    private val `$down`: PointerInputChange,
) {
    suspend operator fun AwaitPointerEventScope.invoke(): DragOutcome {
        var event = awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            val change = event.changes.firstOrNull { it.id == `$down`.id }
            // A vanished pointer or one consumed by another handler ends tracking as cancelled.
            if (change == null) return DragOutcome.HorizontalOrCancelled
            if (change.isConsumed) return DragOutcome.HorizontalOrCancelled
            val delta = change.positionChange()
            `$horizontalOffset`.element += delta.x
            `$verticalOffset`.element += delta.y
            if (!change.pressed) {
                // A lift counts as Up only on a Release event; any other event type is treated as
                // cancelled.
                return if (event.type == PointerEventType.Release) DragOutcome.Up else DragOutcome.HorizontalOrCancelled
            }
            // Decide the direction once the accumulated movement exceeds the touch slop
            if (abs(`$horizontalOffset`.element) > viewConfiguration.touchSlop ||
                abs(`$verticalOffset`.element) > viewConfiguration.touchSlop
            ) {
                // With slop 8, totals (10, 3) return horizontal and (3, 10) return vertical; equal
                // totals go vertical.
                if (abs(`$horizontalOffset`.element) > abs(`$verticalOffset`.element)) {
                    return DragOutcome.HorizontalOrCancelled
                }
                // Consuming the change marks the vertical drag as claimed for later handlers.
                change.consume()
                return DragOutcome.VerticalDrag
            }
            event = awaitPointerEvent(PointerEventPass.Main)
        }
    }
}
