/*
 * Converts layout sizes to pixels, then runs CellSelectLambda inside a pointer-event scope. It
 * clears the theme when that scope ends.
 */
package app.keyboard.ui2

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import app.keyboard.ui2.LetterKeyGeometry as LabelSelectionSpec

internal class LaunchSelectionLambda(
    private val `$spec`: LabelSelectionSpec,
    private val `$minInset`: Dp,
    private val `$maxInset`: Dp,
    private val `$holder`: ThemeHolder,
    private val `$key`: String,
) {
    suspend operator fun invoke(`$this$awaitPointer`: PointerInputScope) {
        val layout = `$spec`.layoutSpec
        // Row pitch in pixels: density 2 with row height 40 and gap 8 gives 96.
        val rowHeight = `$this$awaitPointer`.density * (layout.keyRowHeight + layout.rowGap)
        val minX = with(`$this$awaitPointer`) { `$minInset`.toPx() }
        val maxX = with(`$this$awaitPointer`) { `$maxInset`.toPx() }
        try {
            `$this$awaitPointer`.awaitPointerEventScope {
                with(CellSelectLambda(`$holder`, rowHeight, `$key`, `$spec`, minX, maxX)) { invoke() }
            }
        } finally {
            // CellSelectLambda never returns normally, so this cleanup runs on cancellation and
            // leaves no stale evidence.
            `$holder`.theme = null
        }
    }
}
