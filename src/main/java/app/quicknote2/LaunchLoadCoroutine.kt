package app.quicknote2

import app.asr2.InputSession
import app.asr2.PagePlanTimeouts
import app.callout.MarkdownText
import app.keyboard.ui.ActionFunction
import app.settings.AppSettings
import app.voiceinput.QuickNoteUiKt
import app.voiceinput.VoiceInputUtils
import kotlin.jvm.internal.Ref

/**
 * The note's page layout (the layout menu's first action, ActionLauncher kind 0 beside saveDraft, which drops it;
 * NoteIdTask kind 1): its page plan streamed from the settings' LLM service (rewriteStream) and stored as the note's
 * layout, for the body it was planned for, while the note still holds the layout it had (ActionFunction kind 2).
 */
suspend fun launchLoad(service: NoteSessionManager, noteId: String) {
    val note = service.noteStore.findNote(noteId) ?: return
    val page = QuickNoteUiKt.parseMarkdownDocument(note.body, note.title)
    service.asrService.updateSettings(service.settingsRepository.loadState() as AppSettings)
    val plan = service.asrService.rewriteStream(page, PagePlanTimeouts.defaults, InputSession())
    if (plan.lines.isEmpty()) return
    val layout = QuickNoteLayout(ArrayList(plan.lines), VoiceInputUtils.sha256Hex(MarkdownText.stripFrontMatter(note.body)),
        "page-plan v1", "", false, false, System.currentTimeMillis())
    service.noteStore.modifyStoredNote(noteId, ActionFunction(note.layout, service, noteId, layout, Ref.ObjectRef<QuickNote>(), 2))
}

/** launchLoad as the suspend lambda Java launches (ActionLauncher, NoteIdTask). */
class LaunchLoadCoroutine(
    private val service: NoteSessionManager,
    private val noteId: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = launchLoad(service, noteId)
}
