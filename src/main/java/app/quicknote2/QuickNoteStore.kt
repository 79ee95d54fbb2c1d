/*
 * Keeps quick notes as JSON payloads in database rows, mirrors them into a sorted in-memory list,
 * and manages each note's audio directory on disk. A background collector started at construction
 * decodes every emitted row set into that list, so writes reach it through the database
 * observation rather than being pushed by the write methods. Most mutating paths, plus findNote,
 * run under writeLock and follow the same read, decode, transform, save sequence, with
 * saveIfChanged rewriting a note in place and saveNewVersion bumping its revision and timestamp.
 * editNote also takes importLock inside its transaction, which is the same lock that withLock
 * exposes to callers.
 */
package app.quicknote2

import android.content.Context
import app.callout.MarkdownText
import app.export.DatabaseHolder
import app.keyboard.ui2.AudioFileHelper
import app.rime.runtime.NoteRow
import app.rime.runtime.QuickNoteDao as RimeRuntime
import app.util.AppUtilsKt.fitsInRecord
import kotlinx.serialization.KSerializer
import kotlinx.coroutines.flow.collect
import app.util.AppUtilsKt.serializeRecord
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Store for quick notes. Handles persistence, decoding, content-hashing, size enforcement,
 * concurrent-access locking, and exposes the current list of notes as a [StateFlow].
 *
 * Notes are stored as JSON-serialized payloads through [RimeRuntime]. Audio segment files
 * are stored on disk under `filesDir/quicknotes/{noteId}/`.
 */
class QuickNoteStore(context: Context, internal val database: RimeRuntime, transactionRunner: DatabaseHolder) {

    val baseDir: java.io.File = context.filesDir
    private val transactor = CollectFlowCoroutine(transactionRunner, null)
    private val audioFiles = AudioFileHelper(context)
    private val writeLock = Mutex()
    val importLock = Mutex()
    /**
     * Ids whose payload failed to decode, so each bad row is logged once rather than on every
     * emission; a concurrent set because decoding runs on IO threads.
     */
    private val skippedIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * Only the collector in init assigns this; the cast gives it a writable type.
     */
    @Suppress("UNCHECKED_CAST") @JvmField internal val notesState = R3.P_2.c(emptyList<QuickNote>()) as MutableStateFlow<List<QuickNote>>
    /** All quick notes, sorted by [QuickNote.updatedAt] descending. */
    val notes = notesState.asStateFlow()

    @JvmField internal val loadingState = MutableStateFlow(false)
    /** Whether the note list is currently being loaded. */
    val loading = loadingState.asStateFlow()

    /**
     * The collector runs for the store's lifetime on the IO dispatcher, and SupervisorJob keeps
     * its failure from cancelling a parent. Rows that fail to decode are dropped from the list.
     * Loading clears on the first emission, and the finally clears it too if the flow ends or
     * throws before emitting.
     */
    init {
        kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            loadingState.value = true
            try {
                database.observeQuickNotes().collect { rows ->
                    notesState.value = rows.mapNotNull { decodeEntry(it)?.first }.sortedByDescending { it.updatedAt }
                    loadingState.value = false
                }
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * The round trip through UUID accepts only the canonical lowercase form: an uppercase id
     * parses but compares unequal, and a malformed one makes fromString throw, so neither can
     * steer the path outside the note's directory.
     */
    fun segmentFile(noteId: String, segmentId: String): File {
        require(java.util.UUID.fromString(noteId).toString() == noteId) { "Invalid note ID" }
        require(java.util.UUID.fromString(segmentId).toString() == segmentId) { "Invalid segment ID" }
        return File(File(File(baseDir, "quicknotes"), noteId), "$segmentId.pcm")
    }

    /** Create a new quick note, persist it, and return the created entity. */
    suspend fun createNote(form: FormType): QuickNote = writeLock.withLock {
        val now = System.currentTimeMillis()
        val id = java.util.UUID.randomUUID().toString()
        // A fresh note starts as a Draft with revision 0, an empty body, no segments and a fixed
        // placeholder title.
        val note = QuickNote(id, "未命名速记", now, now, 0L, "", false, emptyList<QuickNoteSegment>(), NoteWorkflowState.Draft, form, 0)
        val payload = json.encodeToString(noteSerializer, note)
        database.upsertQuickNote(
            NoteRow(id = id, timestamp = now, payload = payload),
        )
        note
    }

    /**
     * Apply [transform] to note [noteId] inside a transaction and persist the result.
     * Returns the saved note, or null when [callback] declines or nothing was saved.
     */
    suspend fun editNote(noteId: String, callback: () -> Boolean, transform: (QuickNote) -> QuickNote): QuickNote? =
        writeLock.withLock {
            // The callback is checked once before the transaction and again after the import lock
            // is held, since its answer may change while waiting.
            if (!callback()) {
                return@withLock null
            }
            // Set once the transaction has taken the import lock, so it is released afterwards.
            var completion = false
            try {
                transactor.runInTransaction {
                    importLock.lock()
                    // Set only after lock() returns, so the finally never unlocks a mutex this
                    // call did not acquire.
                    completion = true
                    if (!callback()) return@runInTransaction null
                    val entry = database.getQuickNoteById(noteId) ?: return@runInTransaction null
                    val old = decodeEntry(entry)?.first ?: return@runInTransaction null
                    saveIfChanged(old, transform(old))
                }
            } finally {
                if (completion) {
                    importLock.unlock()
                }
            }
        }

    /** Delete a single note. */
    suspend fun deleteNote(noteId: String) = writeLock.withLock {
        deleteRow(noteId)
    }

    private suspend fun deleteRow(noteId: String) {
        audioFiles.clearNote(noteId)
        database.deleteQuickNote(noteId)
    }

    /** Find a note by ID. Returns null if not found. */
    suspend fun findNote(noteId: String): QuickNote? = writeLock.withLock {
        val entry = database.getQuickNoteById(noteId) ?: return@withLock null
        decodeEntry(entry)?.first
    }

    /**
     * Apply [transform] to note [noteId] and save the result as a new revision.
     * Returns the updated note, or null if the note was not found or not saved.
     */
    suspend fun modifyNote(noteId: String, transform: (QuickNote) -> QuickNote): QuickNote? = writeLock.withLock {
        val entry = database.getQuickNoteById(noteId) ?: return@withLock null
        val old = decodeEntry(entry)?.first ?: return@withLock null
        val updated = transform(old)
        saveNewVersion(old, updated)
    }

    /** modifyNote for the Java note transforms (NoteTaskMapper, the lambda bags): each returns the note. */
    @JvmName("modifyNoteWith")
    suspend fun modifyNote(noteId: String, transform: (QuickNote) -> Any?): QuickNote? = modifyNote(noteId) { transform(it) as QuickNote }

    /**
     * Drops a cached layout whose recorded hash no longer matches the body. The hash is SHA-256
     * over the UTF-8 body after stripFrontMatter, rendered as 64 lowercase hex characters; "%02x"
     * formats a byte of -1 as "ff". A note without a layout is returned untouched.
     */
    private fun withContentHash(note: QuickNote): QuickNote {
        val layout = note.layout ?: return note
        val body = MarkdownText.stripFrontMatter(note.body)
        val hash = MessageDigest.getInstance("SHA-256").digest(body.toByteArray(Charsets.UTF_8))
        val currentHash = hash.joinToString("") { "%02x".format(it) }
        return if (layout.bodySha256 != currentHash) note.copy(layout = null, layoutStale = true) else note
    }

    /**
     * Rewrites a note in place. An unchanged note returns without a write, and updatedAt and
     * revision are carried over from old, so the list order does not move. The size limit applies
     * only when the layout is new or different. For example, a 1,048,000-byte payload plus a
     * 36-byte UUID id plus 8 gives 1,048,044, which is under 1,048,576 and is saved. A result
     * other than exactly one updated row, such as when the row was deleted meanwhile, yields null.
     */
    suspend fun saveIfChanged(old: QuickNote, updated: QuickNote): QuickNote? {
        if (updated == old) return old
        val saved = withContentHash(updated.copy(updatedAt = old.updatedAt, revision = old.revision))
        val payload = json.encodeToString(noteSerializer, saved)
        if (saved.layout != null && saved.layout != old.layout) {
            val rowSize = payload.toByteArray(Charsets.UTF_8).size.toLong() + saved.id.toByteArray(Charsets.UTF_8).size + 8
            if (rowSize > MAX_NOTE_FILE_SIZE) return null
        }
        val rowsUpdated = database.updateQuickNote(saved.updatedAt, payload, saved.id)
        return if (rowsUpdated == 1) saved else null
    }

    /** Replace a note, keeping its id and createdAt while assigning a fresh updatedAt and the next revision. */
    suspend fun saveNewVersion(old: QuickNote, updated: QuickNote): QuickNote? {
        // Revision 4 becomes 5, and the fresh updatedAt moves the note to the top of notes. The id
        // and createdAt come from old whatever the transform returned.
        val replacement = withContentHash(updated).copy(id = old.id, createdAt = old.createdAt, updatedAt = System.currentTimeMillis(), revision = old.revision + 1)
        val payload = json.encodeToString(noteSerializer, replacement)
        val rowsUpdated = database.updateQuickNote(replacement.updatedAt, payload, replacement.id)
        return if (rowsUpdated == 1) replacement else null
    }

    /** Decodes a stored row; the flag tells whether the payload had to be migrated. */
    fun decodeEntry(row: NoteRow): Pair<QuickNote, Boolean>? {
        return try {
            val body = json.parseToJsonElement(row.payload).jsonObject
            val repaired = body // NoteMigrations is missing: no payload migration is known here
            val note = json.decodeFromJsonElement(noteSerializer, repaired)
            Pair(note, repaired != body)
        } catch (e: IllegalArgumentException) {
            if (skippedIds.add(row.id)) {
                Logger.getLogger("VimeQuickNoteStore").warning("Skipping unreadable note payload")
            }
            null
        }
    }

    private fun deleteNoteFiles(noteId: String) {
        // Non-UUID ids are ignored instead of throwing, so purging a note with a malformed id
        // still completes.
        val validId = runCatching { java.util.UUID.fromString(noteId).toString() == noteId }.getOrDefault(false)
        if (validId) File(File(baseDir, "quicknotes"), noteId).deleteRecursively()
    }

    /**
     * Holds only importLock, so the callback excludes editNote's transaction but not other
     * writeLock holders.
     */
    suspend fun <T> withLock(callback: () -> T): T = importLock.withLock {
        callback()
    }

    suspend fun transactNote(noteId: String, callback: suspend (QuickNote) -> QuickNote?): QuickNote? = writeLock.withLock {
        transactor.runInTransaction {
            val entry = database.getQuickNoteById(noteId) ?: return@runInTransaction null
            val old = decodeEntry(entry)?.first ?: return@runInTransaction null
            // A null from the callback means the note is left as it is, and the whole call returns
            // null.
            val updated = callback(old) ?: return@runInTransaction null
            saveIfChanged(old, updated)
        }
    }

    suspend fun modifyStoredNote(noteId: String, transform: (QuickNote) -> QuickNote?): QuickNote? =
        writeLock.withLock {
            val entry = database.getQuickNoteById(noteId) ?: return@withLock null
            val old = decodeEntry(entry)?.first ?: return@withLock null
            val updated = transform(old) ?: return@withLock null
            saveIfChanged(old, updated)
        }

    /** modifyStoredNote for the Java note transforms (StateReducer, NoteFlagSetter): each returns the note or null. */
    @JvmName("modifyStoredNoteWith")
    suspend fun modifyStoredNote(noteId: String, transform: (QuickNote) -> Any?): QuickNote? =
        modifyStoredNote(noteId) { transform(it) as QuickNote? }

    suspend fun transitionNote(noteId: String, predicate: (QuickNote) -> Boolean, transform: (QuickNote) -> Unit) =
        writeLock.withLock {
            val entry = database.getQuickNoteById(noteId) ?: return@withLock
            val note = decodeEntry(entry)?.first ?: return@withLock
            // The unseen flag is saved in place without a revision bump, but transform still
            // receives the note as it was decoded before that save.
            if (predicate(note)) saveIfChanged(note, note.copy(unseen = true))
            transform(note)
        }

    /**
     * Only notes flagged deleting are removed: their audio via the helper and their row, then the
     * whole directory. Rows that fail to decode are skipped, not purged. Returns how many notes
     * were removed.
     */
    suspend fun purgeDeletedNotes(): Int = writeLock.withLock {
        var count = 0
        for (entry in database.getAllQuickNotes()) {
            val note = decodeEntry(entry)?.first ?: continue
            if (note.deleting) {
                deleteRow(note.id)
                deleteNoteFiles(note.id)
                count++
            }
        }
        count
    }

    /**
     * Resets notes left mid-recording or mid-processing. An Organizing note becomes
     * OrganizeFailed. A note with a Recording or Closing segment, or one that is Transcribing,
     * becomes Interrupted. For example, a Draft with a Recording segment turns Interrupted and
     * that segment turns Incomplete.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun organizeNotes(): Set<String> = writeLock.withLock {
        // The linked set keeps the ids of notes that had an active segment in row order; these ids
        // are returned.
        val active = linkedSetOf<String>()
        for (entry in database.getAllQuickNotes()) {
            val (note, changed) = decodeEntry(entry) ?: continue
            val hasActiveSegment = (note.segments as List<QuickNoteSegment>).any { it.status == RecordingState.Recording || it.status == RecordingState.Closing }
            val status = when {
                note.status == NoteWorkflowState.Organizing -> NoteWorkflowState.OrganizeFailed
                !hasActiveSegment && note.status != NoteWorkflowState.Transcribing -> note.status
                else -> NoteWorkflowState.Interrupted
            }
            if (hasActiveSegment) active += note.id
            // Notes needing no status change, segment reset or migration are not rewritten, so
            // their revision stays the same.
            if (!changed && !hasActiveSegment && status == note.status) continue
            saveNewVersion(note, note.copy(
                status = status,
                segments = (note.segments as List<QuickNoteSegment>).map {
                    if (it.status == RecordingState.Recording || it.status == RecordingState.Closing) {
                        QuickNoteSegment.copy(it, null, null, 0L, RecordingState.Incomplete, 0, null, null, null, null, false, false, false, 8175)
                    } else {
                        it
                    }
                },
            ))
        }
        active
    }

    /**
     * Builds keys for the stored notes that are not marked deleting, then adds each imported note
     * only if its key is new. The key is added before the size check, so an imported note that
     * does not fit still blocks any later duplicate of it. Two identical imported notes where one
     * matches an existing note insert 0 rows. Returns how many rows were upserted.
     */
    suspend fun importNotes(imported: ArrayList<NoteEntry>): Int = writeLock.withLock {
        val keys = HashSet<String>()
        for (entry in database.getAllQuickNotes()) {
            keys += decodeEntry(entry)?.first?.takeUnless { it.deleting }?.let {
                dedupeKey(it.createdAt, it.title, it.body)
            } ?: continue
        }
        var count = 0
        for (note in imported) {
            if (!keys.add(dedupeKey(note.createdAt, note.title, note.body))) continue
            val row = serializeRecord(note)
            if (!fitsInRecord(row)) continue
            database.upsertQuickNote(row)
            count++
        }
        count
    }

    /** Identifies a note's content across imports: NoteUtils' key of its title, creation time and body. */
    @Throws(NoSuchAlgorithmException::class)
    private fun dedupeKey(createdAt: Long, title: String, body: String): String = NoteUtils.buildCacheKey(createdAt, title, body)

    companion object {
        // ignoreUnknownKeys lets payloads carrying fields this serializer lacks still decode
        // instead of being skipped.
        @JvmField val json = Json { ignoreUnknownKeys = true }
        @Suppress("UNCHECKED_CAST")
        @JvmField val noteSerializer = QuickNoteSerializer.INSTANCE as KSerializer<QuickNote>
        // The limit is 2^20 bytes, counted over payload, id and 8 extra bytes in saveIfChanged.
        private const val MAX_NOTE_FILE_SIZE = 1_048_576L // 1 MB
    }
}
