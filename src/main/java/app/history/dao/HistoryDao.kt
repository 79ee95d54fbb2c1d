package app.history.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.prirofen.android.data.history.VImeDatabase_Impl
import kotlinx.coroutines.flow.Flow

/**
 * The history table's DAO, wired by VImeDatabase_Impl.historyDao(): source and database are the
 * database, converters its type converters, upsertAdapter the INSERT OR REPLACE of a row,
 * deleteSessionStatement (DeleteStatement 0) removes a session with its preview/terminal rows and
 * clearStatement (DeleteStatement 1) empties the table. Each call runs on the database's query
 * executor through the callables beside this class.
 */
class HistoryDao {
    @JvmField var source: Any? = null
    @JvmField var database: Any? = null
    @JvmField var converters: Any? = null
    @JvmField var upsertAdapter: Any? = null
    @JvmField var deleteSessionStatement: Any? = null
    @JvmField var clearStatement: Any? = null

    private val db: VImeDatabase_Impl
        get() = database as VImeDatabase_Impl

    /** Writes the row, replacing the one with the same sessionId. */
    suspend fun insert(entry: ConfigEntry) {
        CoroutinesRoom.execute(db, true, TransactionCallable(this, 0, entry))
    }

    suspend fun clear() {
        CoroutinesRoom.execute(db, true, ClearTableCallable(0, this))
    }

    /** Deletes the session stored under key, with its local preview and terminal rows. */
    suspend fun deleteByKey(key: String) {
        CoroutinesRoom.execute(db, true, TransactionCallable(this, 1, key))
    }

    suspend fun exists(sessionId: String): Boolean {
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM history WHERE sessionId = ?)", 1)
        query.bindString(1, sessionId)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), SessionQueryCallable(this, query, 3)) as Boolean
    }

    suspend fun findBySessionId(sessionId: String): ConfigEntry? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE sessionId = ?", 1)
        query.bindString(1, sessionId)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), SessionQueryCallable(this, query, 5)) as ConfigEntry?
    }

    /** Every row, newest first, read again after each write to the table. */
    @Suppress("UNCHECKED_CAST")
    fun observeAll(): Flow<List<ConfigEntry>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY createdAt DESC", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("history"), SessionQueryCallable(this, query, 4)) as Flow<List<ConfigEntry>>
    }
}
