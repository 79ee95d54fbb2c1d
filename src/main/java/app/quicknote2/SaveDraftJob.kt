package app.quicknote2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveDraftJob(
    note: QuickNote?,
    viewModel: RecordViewModel,
    draft: QuickNoteDraft,
    repository: QuickNoteStore,
    context: Context,
    uri: Uri,
) {
    // The export runs on IO, and its errors come back as a failed Result instead of being thrown.
    val result = withContext(Dispatchers.IO) {
        writeExportJob(note, repository, draft, context, uri)
    }
    // Error and status are cleared on both outcomes; only the result message differs.
    viewModel.errorState.value = null
    viewModel.statusState.value = null
    viewModel.resultState.value = if (result.isFailure) "暂时无法保存，请重试" else "交互文稿已保存"
}
