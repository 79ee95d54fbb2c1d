/*
 * Applies an import preview with the chosen mode, then records any explicit history-save choice
 * and, depending on the fetched setup state, edits the settings. The confirmation check runs
 * before applyImport, so an unconfirmed choice throws before any data is applied. The fetched
 * decision is returned to the caller.
 */
package app.backup

import app.export.ImportMode
import app.export.ImportPreview
import app.settings.AppSettings
import app.settings.EnableSource
import app.settings.EnabledState
import app.settings.GetBaseUrlContinuation
import app.quicknote2.MarkdownMapper
import p3.x_2

internal suspend fun ImportViewModel.historyDecisionCoroutine(
    preview: ImportPreview,
    mode: ImportMode,
    saveHistory: Boolean?
): EnabledState {
    val confirmed = (wizardState.value as ImportFlowState).historySaveProposalConfirmed
    // A save choice is recorded only if the proposal was explicitly confirmed. An unconfirmed
    // choice throws before the import is applied.
    if (saveHistory != null && !confirmed)
        throw IllegalStateException("history save proposal requires explicit confirmation")
    importer.applyImport(
        preview,
        mode,
        applyTargets,
        x_2.d as Set<Int>
    )
    // A null saveHistory skips both the confirmation check and this recording. The choice is
    // recorded only after applyImport returns.
    if (saveHistory != null) {
        historyExplicitChoiceRepository.recordChoice(
            saveHistory,
            EnableSource.ImportConfirmation
        )
    }
    val decision = historySaveDecisionRepository.fetchSetupState()
    // When the decision equals GetBaseUrlContinuation, settings are left unchanged; any other
    // decision edits them.
    if (decision == GetBaseUrlContinuation)
        Unit
    else
        settingsRepository.editState(MarkdownMapper(28) as (AppSettings) -> AppSettings)
    return decision
}
