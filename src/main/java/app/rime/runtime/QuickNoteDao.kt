package app.rime.runtime

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.history.dao.DeleteStatement
import app.history.dao.TransactionCallable
import com.prirofen.android.data.history.VImeDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The quick_notes table's DAO, wired by VImeDatabase_Impl.quickNoteDao(): database, upsertAdapter
 * (QuickNoteUpsertAdapter), updateStatement (DeleteStatement 2) and deleteStatement (DeleteStatement 3);
 * its members under the names QuickNoteStore calls.
 */
class QuickNoteDao {
    @JvmField var database: Any? = null
    @JvmField var upsertAdapter: Any? = null
    @JvmField var updateStatement: Any? = null
    @JvmField var deleteStatement: Any? = null

    private val db: VImeDatabase_Impl
        get() = database as VImeDatabase_Impl

    /** Writes the note, replacing the row with the same id. */
    suspend fun upsertQuickNote(entry: RimeEntry) {
        CoroutinesRoom.execute(db, true, TransactionCallable(this, 2, entry))
    }

    suspend fun deleteQuickNote(id: String) {
        CoroutinesRoom.execute(db, true, TransactionCallable(this, 3, id))
    }

    /** Sets a stored note's payload and time; returns how many rows changed (0 for an unknown id). */
    suspend fun updateQuickNote(updatedAt: Long, payload: String, id: String): Int =
        CoroutinesRoom.execute(db, true, Callable {
            val shared = updateStatement as DeleteStatement
            val statement = shared.a()
            statement.K(updatedAt, 1)
            statement.z(payload, 2)
            statement.z(id, 3)
            try {
                db.b()
                try {
                    val changed = statement.executeUpdateDelete()
                    db.l()
                    changed
                } finally {
                    db.i()
                }
            } finally {
                shared.d(statement)
            }
        })

    suspend fun getQuickNoteById(id: String): RimeEntry? {
        val statement = R1.w_2.a("SELECT * FROM quick_notes WHERE id = ?", 1)
        statement.z(id, 1)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), QuickNoteQueryCallable(this, statement, 2)) as RimeEntry?
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllQuickNotes(): List<RimeEntry> {
        // Newest updatedAt first; equal timestamps fall back to ascending id so the order is stable.
        val statement = R1.w_2.a("SELECT * FROM quick_notes ORDER BY updatedAt DESC, id ASC", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), QuickNoteQueryCallable(this, statement, 1)) as List<RimeEntry>
    }

    /** Every note as getAllQuickNotes lists them, again after each write to the table (the store's note list). */
    @Suppress("UNCHECKED_CAST")
    fun observeQuickNotes(): Flow<List<RimeEntry>> {
        val statement = R1.w_2.a("SELECT * FROM quick_notes ORDER BY updatedAt DESC, id ASC", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("quick_notes"), QuickNoteQueryCallable(this, statement, 1)) as Flow<List<RimeEntry>>
    }
}
