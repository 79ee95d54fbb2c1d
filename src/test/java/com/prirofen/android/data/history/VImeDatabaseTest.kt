/*
 * Exercises the generated database that openTestDatabase opens. It covers the history DAO's round
 * trip, its newest-first list, how deleting a session removes its related rows, and rows kept
 * across a close and reopen. It also covers a hand-built version 1 file migrating with its row
 * kept, and a user term round trip through the user-term DAO. The migration test writes the old
 * schema to the context's vime.db path and expects openTestDatabase to read that same file.
 */
package com.prirofen.android.data.history

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.asr.SessionMode
import app.history.dao.ConfigEntry
import app.history.dao.MatchCandidate
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import app.rewrite.ValidationStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VImeDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a fully filled history row in which only the session id varies; tests change single
     * fields with copy. Its createdAt of 1700000000000 is older than the 1800000000000 given to
     * s-0 below.
     */
    private fun entry(sessionId: String) = ConfigEntry(
        sessionId, 1700000000000L, "com.example.chat", "jin tian kai hui", "今天开会。", "今天开会。",
        OutputMode.Tidy, OutputFormat.Prose, true, false, SessionMode.Normal,
        "CleanTidyV2", "RetentionFirst", "Compatible", "v3", "default", "Disabled", false, listOf("strip-filler", "period"),
        true, listOf("二十->20"), "Cloud", "Qwen", "cloud", "", "", "", "",
        4200L, 380L, 2, null, null, null, null,
        ValidationStatus.Accepted, null, null, ValidationStatus.Invalid, null, null, null, null, null,
        MatchCandidate.AsrFailure, null, null, null, null, null, 12L, null, null,
    )

    @Test
    fun historyRowRoundTripsThroughTheDao() = runBlocking {
        val database = openTestDatabase(context)
        val dao = database.historyDao()
        val row = entry("s-1")
        dao.insert(row)
        // The preview row shares the s-1 prefix, yet findBySessionId("s-1") must still return only
        // the exact row.
        dao.insert(entry("s-1:preview").copy(actualAsrSource = "local_preview"))
        assertEquals(row, dao.findBySessionId("s-1"))
        assertTrue(dao.exists("s-1"))
        // The history screen's list: newest first.
        val newer = entry("s-0").copy(createdAt = 1800000000000L)
        dao.insert(newer)
        // observeAll is a Flow; first() takes the list as it stands now.
        val listed = dao.observeAll().first()
        assertEquals(newer, listed.first())
        // The two s-1 rows share a createdAt, so their relative order isn't asserted and only the
        // set is compared.
        assertEquals(setOf("s-1", "s-1:preview"), listed.drop(1).map { it.sessionId }.toSet())

        // Read back after the database is closed and opened again.
        database.close()
        val reopened = openTestDatabase(context)
        assertEquals(row, reopened.historyDao().findBySessionId("s-1"))

        // Deleting a session also removes its local preview row, and a terminal row only when it came
        // from the local terminal pass.
        reopened.historyDao().insert(entry("s-1:terminal").copy(actualAsrSource = "local_terminal"))
        reopened.historyDao().insert(entry("s-3:terminal").copy(actualAsrSource = "local_preview"))
        // One call removes s-1, its :preview row and its :terminal row, whose source is
        // local_terminal.
        reopened.historyDao().deleteByKey("s-1")
        assertNull(reopened.historyDao().findBySessionId("s-1"))
        assertFalse(reopened.historyDao().exists("s-1:preview"))
        assertFalse(reopened.historyDao().exists("s-1:terminal"))
        reopened.historyDao().deleteByKey("s-3")
        // s-3:terminal survives because its source is local_preview: a :terminal suffix alone is
        // not enough for deleteByKey to remove it.
        assertTrue(reopened.historyDao().exists("s-3:terminal"))
        assertTrue(reopened.historyDao().exists("s-0"))

        reopened.historyDao().insert(entry("s-2"))
        // clear drops every history row, not only the session given.
        reopened.historyDao().clear()
        assertFalse(reopened.historyDao().exists("s-2"))
        reopened.close()
    }

    @Test
    fun versionOneDatabaseMigratesToTheCurrentSchemaKeepingItsRows() = runBlocking {
        val file = context.getDatabasePath("vime.db")
        file.parentFile!!.mkdirs()
        val old = SQLiteDatabase.openOrCreateDatabase(file, null)
        // The version 1 history table, with ten columns and none of the later ones.
        old.execSQL("CREATE TABLE `history` (`sessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `asrText` TEXT NOT NULL, `enhancedText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `enhancementMode` TEXT NOT NULL, `outputFormat` TEXT NOT NULL, `inserted` INTEGER NOT NULL, `copiedFallback` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))")
        old.execSQL("INSERT INTO history VALUES ('old', 5, 'pkg', 'a', 'b', 'c', 'Verbatim', 'Auto', 1, 0)")
        // Sets the file's user version to 1, so the next open runs the migrations from 1 upward.
        old.version = 1
        old.close()

        // Opening runs the eleven steps and checks the schema they leave against the entities.
        val database = openTestDatabase(context)
        // Columns added by the migrations get their defaults on the old row: Normal, CleanTidyV2,
        // an empty action list, "unknown" and null.
        val migrated = database.historyDao().findBySessionId("old")!!
        assertEquals(SessionMode.Normal, migrated.sessionMode)
        assertEquals("CleanTidyV2", migrated.promptStrategy)
        assertEquals(emptyList<String>(), migrated.styleGuardActions)
        assertEquals("unknown", migrated.actualAsrSource)
        assertNull(migrated.semanticKey)
        // Version 12 from a start at 1 shows the registered steps ran to their end.
        assertEquals(12, database.database().version)
        // The quick-note table, absent from version 1, exists after migration and takes a write.
        database.quickNoteDao().upsertQuickNote(app.rime.runtime.RimeEntry("n1", 9L, "{}"))
        assertEquals(1, database.quickNoteDao().getAllQuickNotes().size)
        database.close()
    }

    @Test
    fun userTermRoundTripsThroughTheStoredJsonAndWireValues() = runBlocking {
        val database = openTestDatabase(context)
        // Every field is set, including lists, a pronunciation, a set of options, a scope and
        // additive JSON fields. The equality check after getAll therefore covers each stored
        // conversion.
        val term = app.lexicon.UserTerm(
            "t1", "北京", listOf("bei jing", "Peking"), null, 10L, 20L, 3L, 3,
            listOf(app.lexicon.UserTermV3Pronunciation("zh-CN", "pinyin", "bei3 jing1", app.lexicon.PronunciationOrigin.UserSpecified)),
            app.lexicon.PronunciationState.Ready, "manual",
            setOf(app.lexicon.TermOption.TypingCandidate, app.lexicon.TermOption.OutputNormalization),
            app.lexicon.UserTermV3Scope(app.lexicon.ScopeKind.TargetApp, "com.example.chat"), app.lexicon.Priority.Medium,
            9000, 2L, 1L, fields.AdditiveFields(linkedMapOf("note" to kotlinx.serialization.json.JsonPrimitive("x"))),
        )
        database.userTermDao().insert(term)
        assertEquals(listOf(term), database.userTermDao().getAll())
        database.userTermDao().clear()
        // clear leaves getAll empty rather than null.
        assertEquals(emptyList<app.lexicon.UserTerm>(), database.userTermDao().getAll())
        database.close()
    }
}
