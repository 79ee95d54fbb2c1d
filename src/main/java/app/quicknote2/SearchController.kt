/*
 * Writes transcription progress and text edits for the note in settings.noteId to the note store.
 * keyword and selectedTags cache the last written text and final sentences so unchanged writes can
 * be skipped. In multiSelect mode that cache is never refreshed.
 */
package app.quicknote2

import app.asr.NoteTextUpdater
import app.asr.NoteUpdater
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.update

class SearchController(
    private val queryState: ObjectRef<String>,
    private val multiSelect: Boolean,
    private val notifyChanges: Boolean,
    private val keyword: ObjectRef<String>,
    private val selectedTags: ObjectRef<List<QuickNoteSentence>>,
    private val repository: NoteSessionManager,
    private val settings: Capture
) {
    /** search */
    suspend fun applyQuery(x: SegmentProgress) {
        if (!settings.saveRetryChunks) {
            return
        }
        // When the new transcript is blank but text was already saved, an all-blank chunk list
        // returns early, so empty progress never overwrites it. An empty list counts as all blank.
        if (x.transcript.isBlank() && !keyword.element.isBlank()) {
            val chunks = x.chunks
            if (chunks.all { it.text.isBlank() }) {
                return
            }
        }
        val finalized = x.transcript.ifBlank { keyword.element }
        repository.noteStore.modifyNote(settings.noteId, NoteUpdater(settings, multiSelect, x, finalized, 4))
        if (!multiSelect) {
            keyword.element = finalized
            selectedTags.element = emptyList()
        }
    }

    /** filter */
    suspend fun applyFilter(h: String, i: String, list: List<QuickNoteSentence>) {
        val j = list.filter { it.isFinal }
        // No write happens in multiSelect mode, when blank text arrives and notifyChanges is
        // false, or when both the text and the final sentences equal the cached values.
        if (!(multiSelect || (!notifyChanges && h.isBlank()) ||
            (h == keyword.element && j == selectedTags.element))) {
            repository.noteStore.modifyNote(settings.noteId, NoteTextUpdater(settings, h, j, 13))
            keyword.element = h
            selectedTags.element = j
        }
        var a = i
        // The preview updates only while this settings object is the manager's current job,
        // compared by reference.
        if (notifyChanges && repository.currentJob === settings) {
            repository.uiState.update { it.copy(preview = a) }
        }
    }
}
