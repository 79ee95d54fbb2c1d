package app.backup

import android.net.Uri
import app.export.EnvelopeMetadata
import app.export.ImportMode
import app.export.ImportPreview
import app.settings.EnabledState

/** ExportFlowState.copy under the named arguments the Kotlin steps use (the Java class has only copy$default). */
fun ExportFlowState.copy(
    step: ExportStep = this.step,
    sections: Set<*> = this.sections,
    pendingPassword: CharArray? = this.pendingPassword,
    pendingConfirmPassword: CharArray? = this.pendingConfirmPassword,
    exportedFileUri: Uri? = this.exportedFileUri,
    error: String? = this.error,
) = ExportFlowState(step, sections, pendingPassword, pendingConfirmPassword, exportedFileUri, error)

/** ImportFlowState.copy under the named arguments the Kotlin steps use (the Java class has only copy$default). */
fun ImportFlowState.copy(
    step: ImportStep = this.step,
    fileUri: Uri? = this.fileUri,
    fileBytes: ByteArray? = this.fileBytes,
    metadata: EnvelopeMetadata? = this.metadata,
    preview: ImportPreview? = this.preview,
    strategy: ImportMode = this.strategy,
    historySaveProposalConfirmed: Boolean = this.historySaveProposalConfirmed,
    postImportHistoryDecision: EnabledState? = this.postImportHistoryDecision,
    loading: Boolean = this.loading,
    error: String? = this.error,
) = ImportFlowState(step, fileUri, fileBytes, metadata, preview, strategy, historySaveProposalConfirmed, postImportHistoryDecision, loading, error)
