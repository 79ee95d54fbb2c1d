package app.keyboard.ui

import B.F_2
import app.function.ActionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * CandidateLayout's page effect, launched again whenever one of its keys changes: FilterRunner over the
 * page's candidates, its row capacity, the state, the load-more step, the grid's state and window, the rail
 * holder, the column count and the page-change step. It is called as a compiled suspend lambda is (scope,
 * continuation); the trailing constructor argument is that lambda's completion, always null here.
 */
@Suppress("UNCHECKED_CAST")
class CandidatePageEffect(
    items: List<*>,
    rowCapacity: Int,
    state: KeyboardUiState,
    loadMore: ActionCallback<*>,
    grid: F_2,
    window: CandidateExplorerGridWindow,
    holder: RailStateHolder,
    columns: Int,
    onPageChange: Function1<*, *>,
    completion: Any?,
) : C3.d_2 {
    private val runner = FilterRunner(
        items as List<Any>, rowCapacity, state, loadMore as () -> Unit, grid, window, holder, columns,
        onPageChange as (Any) -> Any,
    )

    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { runner() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
