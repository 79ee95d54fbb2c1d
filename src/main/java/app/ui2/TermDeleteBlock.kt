package app.ui2

import app.lexicon.UserTerm
import kotlinx.coroutines.CoroutineScope

/**
 * The user-terms screen's single delete, as G2.X0_2 kind 5 launches it in the view model's scope
 * once the delete dialog is confirmed: the term is deleted by its id.
 */
class TermDeleteBlock(
    private val viewModel: UserTermsViewModel,
    private val term: UserTerm,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repository.dao.delete(term.id)
}
