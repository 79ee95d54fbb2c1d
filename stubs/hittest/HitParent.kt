// Stands in for Compose's hit path NodeParent: the children hit by pointers, with the cache, dispatch and clean-up steps over them.
package hittest

import hitpath.HitNode
import layout.Coordinates
import pointer.PointerEventBatch

open class HitParent(@Suppress("UNUSED_PARAMETER") kind: Int = 0) {
    @JvmField
    val children: MutableList<HitNode> = ArrayList()

    /** Whether any child has changes to dispatch. */
    open fun buildCache(changes: Map<Long, Boolean>, coordinates: Coordinates, event: PointerEventBatch, isInBounds: Boolean): Boolean {
        var changed = false
        children.forEach { changed = it.buildCache(changes, coordinates, event, isInBounds) || changed }
        return changed
    }

    /** Drops pointers that went up, then children that no pointer hits any more. */
    open fun cleanUpHits(event: PointerEventBatch) {
        for (i in children.size - 1 downTo 0) {
            val child = children[i]
            child.cleanUpHits(event)
            if (child.pointerIds.isEmpty()) {
                children.removeAt(i)
            }
        }
    }
}
