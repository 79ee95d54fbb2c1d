/*
 * Watches pointer events on one key and publishes touch evidence through the holder's theme. On
 * each new press it stores where the touch landed relative to the key centre and whether it lies
 * inside the insets. On a release it clears the theme. The loop never returns, so the caller
 * clears the theme when the coroutine ends.
 */
package app.keyboard.ui2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.geometry.Offset as TouchOffset
import app.keyboard.ui2.LetterKeyGeometry as LabelSelectionSpec
import app.keyboard.ui2.LetterKeyTouchEvidence as LetterTouchEvidence

internal class CellSelectLambda(
    private val `$holder`: ThemeHolder,
    private val `$rowHeight`: Float,
    private val `$key`: String,
    private val `$spec`: LabelSelectionSpec,
    private val `$minX`: Float,
    private val `$maxX`: Float,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        var event = awaitPointerEvent(PointerEventPass.Initial)
        while (true) {
            val change = event.changes.firstOrNull { it.pressed && !it.previousPressed }
            if (change != null) {
                val width = size.width.toFloat()
                val height = size.height.toFloat()
                val x = change.position.x
                val y = change.position.y
                // Touch position relative to the key centre, or null when it lies outside the key bounds
                val offset = if (x.isFinite() && y.isFinite() && width.isFinite() && height.isFinite() &&
                    `$rowHeight`.isFinite() && width > 0f && height > 0f && `$rowHeight` > 0f &&
                    x in 0f..width && y in 0f..height
                ) {
                    // Horizontal offset is scaled by key width, vertical offset by row height:
                    // width 100, height 50, rowHeight 60 and a touch at (75, 25) give (0.25, 0).
                    TouchOffset((x - width / 2f) / width, (y - height / 2f) / `$rowHeight`)
                } else {
                    null
                }
                `$holder`.theme = if (offset != null) {
                    // Only touches between the left inset and the right edge minus the right inset
                    // count as in range.
                    val inRange = x >= `$minX` && x <= size.width - `$maxX`
                    LetterTouchEvidence(`$key`, offset.x, offset.y, `$spec`, inRange)
                } else {
                    null
                }
            } else if (event.changes.any { !it.pressed && it.previousPressed }) {
                // Waits for the same release to reach the Final pass, so Main-pass handlers still
                // see the evidence before it is cleared.
                awaitPointerEvent(PointerEventPass.Final)
                `$holder`.theme = null
            }
            // Reading on the Initial pass lets this handler see presses before descendants can
            // consume them.
            event = awaitPointerEvent(PointerEventPass.Initial)
        }
    }
}
