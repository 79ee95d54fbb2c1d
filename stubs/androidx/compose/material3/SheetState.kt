// Stand-in for androidx.compose.material3.SheetState: whether a bottom sheet shows, expanded or partly; show, expand and hide move it at once (no animation).
package androidx.compose.material3

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

open class SheetState(val skipPartiallyExpanded: Boolean, initialValue: SheetValue = SheetValue.Hidden) {
    var currentValue: SheetValue = initialValue
        private set

    val targetValue: SheetValue get() = currentValue

    val isVisible: Boolean get() = currentValue != SheetValue.Hidden

    suspend fun show() {
        currentValue = if (skipPartiallyExpanded) SheetValue.Expanded else SheetValue.PartiallyExpanded
    }

    suspend fun expand() {
        currentValue = SheetValue.Expanded
    }

    suspend fun partialExpand() {
        check(!skipPartiallyExpanded) { "Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function." }
        currentValue = SheetValue.PartiallyExpanded
    }

    suspend fun hide() {
        currentValue = SheetValue.Hidden
    }
}
