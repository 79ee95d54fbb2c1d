// Stands in for Compose's hit path Node: one pointer input node with the pointer ids that hit it and the changes relevant to it.
package hitpath

import androidx.collection.MutableObjectList
import hittest.HitParent
import layout.Coordinates
import modifier.InputNode
import pointer.PointerEventBatch

class HitNode(@JvmField val pointerInputNode: InputNode) : HitParent() {
    @JvmField
    val pointerIds: MutableList<Long> = ArrayList()

    @JvmField
    var isIn = true

    private val relevantChanges = LinkedHashMap<Long, Boolean>()

    fun removeInvalidPointerIdsAndChanges(pointerId: Long, hitNodes: MutableObjectList<HitNode>) {
        if (!hitNodes.contains(this)) {
            pointerIds.remove(pointerId)
            relevantChanges.remove(pointerId)
        }
        children.forEach { it.removeInvalidPointerIdsAndChanges(pointerId, hitNodes) }
    }

    override fun buildCache(changes: Map<Long, Boolean>, coordinates: Coordinates, event: PointerEventBatch, isInBounds: Boolean): Boolean {
        val childChanged = super.buildCache(changes, coordinates, event, isInBounds)
        relevantChanges.clear()
        for (id in pointerIds) {
            changes[id]?.let { relevantChanges[id] = it }
        }
        return relevantChanges.isNotEmpty() || childChanged
    }

    /** The initial pass goes down the path, the main pass comes back up. */
    fun dispatchMainEventPass(event: PointerEventBatch, isInBounds: Boolean): Boolean {
        if (relevantChanges.isEmpty()) {
            return false
        }
        val relevant = PointerEventBatch(HashMap(relevantChanges))
        pointerInputNode.onPointerEvent(relevant, 0)
        if (isIn) {
            children.forEach { it.dispatchMainEventPass(event, isInBounds) }
        }
        pointerInputNode.onPointerEvent(relevant, 1)
        return true
    }

    /**
     * Unlike Compose's Node, whose final pass then cleans up hits and clears its cache, this one
     * leaves both to the caller.
     */
    fun dispatchFinalEventPass(event: PointerEventBatch): Boolean {
        if (relevantChanges.isEmpty()) {
            return false
        }
        pointerInputNode.onPointerEvent(PointerEventBatch(HashMap(relevantChanges)), 2)
        children.forEach { it.dispatchFinalEventPass(event) }
        return true
    }

    /**
     * Drops every released pointer, while Compose keeps a released hovering pointer that is still
     * in bounds.
     */
    override fun cleanUpHits(event: PointerEventBatch) {
        super.cleanUpHits(event)
        for ((id, down) in event.changes) {
            if (!down) {
                pointerIds.remove(id)
            }
        }
        relevantChanges.clear()
    }
}
