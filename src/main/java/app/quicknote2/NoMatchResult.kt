/*
 * For a non-null id, this shows a Candidate2 snackbar first. Once the snackbar is done, it removes
 * the id from organizingIdsFlow when the id equals productNoteId.
 */
package app.quicknote2

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update

private suspend fun noMatchResult(id: String?, host: SnackbarHostState, session: NoteSessionManager) {
    if (id == null) {
        return
    }
    host.showSnackbar(Candidate2(id))
    if (session.productNoteId == id) {
        session.organizingIdsFlow.update { it - id }
    }
}
