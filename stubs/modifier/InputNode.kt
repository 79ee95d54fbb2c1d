// Stands in for Compose's PointerInputModifierNode: gets each pointer event pass (0 initial, 1 main, 2 final).
package modifier

import pointer.PointerEventBatch

interface InputNode {
    fun onPointerEvent(event: PointerEventBatch, pass: Int)
}
