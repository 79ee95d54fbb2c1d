/*
 * Reads a picked backup file, parses its envelope metadata, and moves the import wizard to the
 * password step. BackupFileReader and BackupEnvelopeParser both run on Dispatchers.IO, and the
 * parse starts only after the read returns. The Uri, raw bytes and metadata are stored together,
 * and decryptTextCoroutine later reads fileBytes from that state. Failures clear loading and set
 * an error but leave the step unchanged. ReadEncryptedFileCoroutine wraps the extension with a Uri
 * and does not keep its completion argument.
 */
package app.backup

import android.net.Uri
import app.export.EnvelopeMetadata
import app.export.ImportException
import hashing.HashHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ImportViewModel.readEncryptedFileCoroutine(uri: Uri) {
    val wizardState = wizardState as MutableStateFlow<ImportFlowState>
    // Loading is raised and any earlier error cleared before the IO work starts.
    wizardState.update {
        it.copy(
            loading = true,
            error = null
        )
    }
    try {
        val bytes = withContext(Dispatchers.IO, BackupFileReader(this@readEncryptedFileCoroutine, uri, null) as suspend CoroutineScope.() -> ByteArray)
        val metadata = withContext(Dispatchers.IO, BackupEnvelopeParser(this@readEncryptedFileCoroutine, bytes, null) as suspend CoroutineScope.() -> EnvelopeMetadata)
        // State changes only after both read and parse succeed, so a parse failure leaves no bytes
        // from the read behind.
        wizardState.update {
            it.copy(
                step = ImportStep.EnterPassword,
                fileUri = uri,
                fileBytes = bytes,
                metadata = metadata,
                loading = false,
                error = null
            )
        }
    } catch (c: ImportException) {
        // Import errors are turned into text by describeImportError, and the step stays where it
        // was.
        wizardState.update {
            it.copy(
                loading = false,
                error = ImportViewModel.describeImportError(this, c)
            )
        }
    } catch (t: Exception) {
        // The catch-all would also catch cancellation, so cancellation is rethrown rather than
        // shown as a read failure.
        if (t is CancellationException) throw t
        val message = HashHelper.concat(
            "读取文件失败：",
            t.message
        )
        wizardState.update {
            it.copy(
                loading = false,
                error = message
            )
        }
    }
}

/** readEncryptedFileCoroutine as the suspend lambda the import screen launches for a picked file (its last argument the completion the compiled caller passes). */
class ReadEncryptedFileCoroutine(
    private val viewModel: ImportViewModel,
    private val uri: Uri,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the call simply delegates with the stored Uri.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.readEncryptedFileCoroutine(uri)
}
