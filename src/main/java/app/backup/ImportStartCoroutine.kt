/*
 * Applies the previewed backup on the IO dispatcher and moves the import wizard to Done or Failed.
 * It reads preview and strategy from the shared state and takes the save-history flag from the
 * preview. It raises loading, then calls historyDecisionCoroutine and stores the returned decision
 * as postImportHistoryDecision. Unlike decrypting or reading, any failure here sets the Failed
 * step. ImportStartCoroutine exposes the extension as a suspend lambda and ignores its completion
 * argument.
 */
package app.backup

import app.export.ImportException
import hashing.HashHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ImportViewModel.importStartCoroutine() {
    val wizardState = wizardState as MutableStateFlow<ImportFlowState>
    // Without a preview, this returns with state unchanged.
    val preview = wizardState.value.preview ?: return
    val strategy = wizardState.value.strategy
    // For example, if this flag is non-null while historySaveProposalConfirmed is false,
    // historyDecisionCoroutine throws IllegalStateException, which the generic handler below
    // reports with the apply-failed prefix.
    val targets = preview.getSettingsFlag()
    wizardState.update {
        it.copy(
            loading = true,
            error = null
        )
    }
    try {
        val decision = withContext(Dispatchers.IO) {
            historyDecisionCoroutine(
                preview,
                strategy,
                targets
            )
        }
        wizardState.update {
            it.copy(
                step = ImportStep.Done,
                postImportHistoryDecision = decision,
                loading = false,
                error = null
            )
        }
    } catch (c: ImportException) {
        wizardState.update {
            it.copy(
                step = ImportStep.Failed,
                loading = false,
                error = ImportViewModel.describeImportError(this, c)
            )
        }
    } catch (t: Exception) {
        // Cancellation is rethrown so it is not stored as a failure.
        if (t is CancellationException) throw t
        val message = HashHelper.concat(
            "应用失败：",
            t.message
        )
        wizardState.update {
            it.copy(
                step = ImportStep.Failed,
                loading = false,
                error = message
            )
        }
    }
}

/** The import step ActionRunner launches on the view model's scope: a suspend lambda over [importStartCoroutine]. */
class ImportStartCoroutine(
    private val host: ImportViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.importStartCoroutine()
}
