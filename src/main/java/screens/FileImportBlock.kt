package screens

import android.net.Uri
import app.backup.ExportWizardViewModel
import app.backup.exportFileCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The export wizard's write step as the block DispatchTask kind 2 launches in the view model's
 * scope once a file is chosen: the backup is encrypted and written to uri.
 */
class FileImportBlock(
    private val viewModel: ExportWizardViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.exportFileCoroutine(uri)
}
