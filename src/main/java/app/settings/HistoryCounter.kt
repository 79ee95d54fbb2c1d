/*
 * Reads the row count of the history table through Room in two ways: as a Flow that re-runs the
 * count query whenever the history table is invalidated, and as a suspend check of whether any row
 * exists. Both paths cast the DAO's database to VImeDatabase_Impl and run a raw COUNT(*) query
 * with DBUtil instead of calling a DAO method.
 */
package app.settings

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.history.dao.HistoryDao
import com.prirofen.android.data.history.VImeDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull

/**
 * Counts the rows of the history table, both as an observed flow and as a
 * one-shot check that yields null when the query fails.
 */
class HistoryCounter(private val database: HistoryDao) {
    /**
     * Null counts, which come from a cursor with no first row, are dropped by filterNotNull. A
     * query error ends the flow after emitting 0, so collectors see 0 instead of an exception.
     */
    val historyCount: Flow<Int> = run {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM history", 0)
        CoroutinesRoom.createFlow(
            database.database as VImeDatabase_Impl,
            false,
            arrayOf("history"),
            Callable<Int?> {
                DBUtil.query(database.database as VImeDatabase_Impl, statement, false, null).use { cursor ->
                    if (cursor.moveToFirst()) cursor.getInt(0) else null
                }
            },
        )
            .filterNotNull()
            .catch { emit(0) }
    }

    /**
     * Returns true when at least one row exists, false for an empty table, and null when the query
     * throws. A CancellationException is rethrown so that coroutine cancellation still propagates.
     */
    suspend fun countHistory(): Boolean? = runCatching {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM history", 0)
        val count = CoroutinesRoom.execute(
            database.database as VImeDatabase_Impl,
            false,
            CancellationSignal(),
            Callable {
                try {
                    DBUtil.query(database.database as VImeDatabase_Impl, statement, false, null).use { cursor ->
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    }
                } finally {
                    // Released in finally, so the statement goes back to RoomSQLiteQuery's pool
                    // even when the query throws.
                    statement.release()
                }
            },
        )
        count > 0
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}
