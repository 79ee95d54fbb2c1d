// Stands in for Compose's InternalPointerEvent: the changes of one event by pointer id (true while the pointer is down).
package pointer

class PointerEventBatch(@JvmField val changes: Map<Long, Boolean>)
