/*
 * Decrypts the backup bytes already held in the import wizard state with a typed password, then
 * moves the wizard to the preview step. The extension reads fileBytes from the shared state and
 * raises the loading flag. It passes a private copy of the password to BackupDecryptor on
 * Dispatchers.IO, then stores the returned preview. Import errors go through describeImportError,
 * other exceptions get a prefixed message, and cancellation is rethrown. DecryptTextCoroutine
 * wraps the extension so a caller can launch it with the password.
 */
package app.backup

import app.export.ImportException
import app.export.ImportPreview
import java.util.Arrays
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ImportViewModel.decryptTextCoroutine(password: CharArray) {
    val wizardState = wizardState as MutableStateFlow<ImportFlowState>
    // With no file bytes loaded, this returns before loading or error are touched.
    val currentFileBytes = wizardState.value.fileBytes ?: return
    // Decryption works on a copy, so blanking it in finally leaves the caller's array as it was.
    val copy = Arrays.copyOf(
        password,
        password.size
    )
    wizardState.update {
        it.copy(
            loading = true,
            error = null
        )
    }
    try {
        val preview = withContext(Dispatchers.IO,
            BackupDecryptor(
                this@decryptTextCoroutine,
                currentFileBytes,
                copy,
                null
            ) as suspend CoroutineScope.() -> ImportPreview
        )
        // Resetting historySaveProposalConfirmed means each new preview starts unconfirmed, which
        // historyDecisionCoroutine checks before it records a save choice.
        wizardState.update {
            it.copy(
                step = ImportStep.PreviewAndStrategy,
                preview = preview,
                historySaveProposalConfirmed = false,
                loading = false,
                error = null
            )
        }
    } catch (c: ImportException) {
        wizardState.update {
            it.copy(
                loading = false,
                error = ImportViewModel.describeImportError(this, c)
            )
        }
    } catch (t: Exception) {
        // The catch-all also catches coroutine cancellation, so cancellation is rethrown here
        // instead of being shown as an error.
        if (t is CancellationException) throw t
        wizardState.update {
            it.copy(
                loading = false,
                error = "解密失败：" + t.message
            )
        }
    } finally {
        // Overwrite the password copy once decryption is over
        Arrays.fill(
            copy,
            ' '
        )
    }
}

/** The block the import page launches with the typed password (ActionDispatcher kind 26). */
internal class DecryptTextCoroutine(
    private val owner: ImportViewModel,
    private val password: CharArray,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.decryptTextCoroutine(password)
}
