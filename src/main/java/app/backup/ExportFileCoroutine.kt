/*
 * Encrypts the export wizard state with the pending password, writes the result to the chosen Uri,
 * and marks the wizard Done or Failed. BackupExporter builds the payload and ExportFileWriter
 * writes it, both on Dispatchers.IO and in that order. After the try block starts, finally zeroes
 * the password and confirm-password arrays and clears both from the state whatever the outcome.
 */
package app.backup

import android.net.Uri
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ExportWizardViewModel.exportFileCoroutine(uri: Uri) {
    val wizardState = wizardState as MutableStateFlow<ExportFlowState>
    val stateValue = wizardState.value
    val password = stateValue.pendingPassword
    // This early return sits before the try, so no buffers are wiped on this path.
    if (password == null) {
        wizardState.update {
            it.copy(
                step = ExportStep.Failed,
                error = "密码未设置"
            )
        }
        return
    }
    try {
        val encrypted = withContext(Dispatchers.IO) {
            BackupExporter().export(this@exportFileCoroutine, stateValue, password)
        }
        withContext(Dispatchers.IO, ExportFileWriter(this@exportFileCoroutine, uri, encrypted, null) as suspend CoroutineScope.() -> Any?)
        wizardState.update {
            it.copy(
                step = ExportStep.Done,
                exportedFileUri = uri,
                error = null
            )
        }
    } catch (c: CancellationException) {
        // Cancellation is caught before the generic handler so it propagates instead of becoming a
        // Failed step.
        throw (c)
    } catch (t: Exception) {
        // The exception detail is dropped and only a fixed retry message is stored.
        wizardState.update {
            it.copy(
                step = ExportStep.Failed,
                error = "导出失败，请重试。"
            )
        }
    } finally {
        // Wipe both password buffers before dropping them from the state
        Arrays.fill(password, '\u0000')
        // The confirm password is read from the current state rather than the earlier snapshot.
        val confirm = wizardState.value.pendingConfirmPassword
        if (confirm != null) {
            Arrays.fill(confirm, '\u0000')
        }
        wizardState.update {
            it.copy(
                pendingPassword = null,
                pendingConfirmPassword = null
            )
        }
    }
}
