package app.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The user-terms screen's clear-all, as DispatchTask kind 0 launches it in the view model's scope
 * once the dialog is confirmed: every user term is deleted.
 */
class PanelRefreshBlock(
    private val viewModel: UserTermsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repository.dao.clear()
}
