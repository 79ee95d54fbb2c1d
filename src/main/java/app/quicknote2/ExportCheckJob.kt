package app.quicknote2

import app.ui2.ExportArgs

// suspend export helper
suspend fun ExportCheckJob(state: QuickNoteViewModel, args: ExportArgs) {
    // With nothing exportable, show an error instead of starting the export.
    if (state.repository.countNotes() == 0) {
        state.errorMutable.value = "还没有可导出的文稿"
    } else {
        args.invoke()
    }
}

/** ExportCheckJob as the suspend lambda Java launches (the settings' archive action, SettingsActionHandler). */
class ExportTask(
    private val state: QuickNoteViewModel,
    private val args: ExportArgs,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ExportCheckJob(state, args)
}
