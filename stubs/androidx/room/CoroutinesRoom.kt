// Stands in for androidx.room.CoroutinesRoom: runs a DAO's callable off the caller's thread, once or again after every write to the database.
package androidx.room

import android.os.CancellationSignal
import database.DatabaseHandle
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

object CoroutinesRoom {
    private fun dispatcherOf(db: DatabaseHandle) = db.queryExecutor?.asCoroutineDispatcher() ?: Dispatchers.IO

    private fun <R> run(db: DatabaseHandle, inTransaction: Boolean, callable: Callable<R>): R {
        if (!inTransaction) return callable.call()
        db.beginTransaction()
        try {
            val result = callable.call()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    @JvmStatic
    suspend fun <R> execute(db: DatabaseHandle, inTransaction: Boolean, cancellationSignal: CancellationSignal?, callable: Callable<R>): R {
        if (db.isOpen() && db.inTransaction()) return callable.call()
        return try {
            withContext(dispatcherOf(db)) { run(db, inTransaction, callable) }
        } catch (e: kotlinx.coroutines.CancellationException) {
            cancellationSignal?.cancel()
            throw e
        }
    }

    @JvmStatic
    suspend fun <R> execute(db: DatabaseHandle, inTransaction: Boolean, callable: Callable<R>): R =
        execute(db, inTransaction, null, callable)

    /** Emits the callable's result now and again after each write the database reports. */
    @JvmStatic
    fun <R> createFlow(db: DatabaseHandle, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
        val changed = Channel<Unit>(Channel.CONFLATED)
        changed.trySend(Unit)
        val observer = Runnable { changed.trySend(Unit) }
        // The table names are ignored here: every write the database reports re-runs the callable,
        // whereas Room re-runs it only when one of the named tables is invalidated.
        db.addObserver(observer)
        try {
            for (signal in changed) {
                emit(withContext(dispatcherOf(db)) { run(db, inTransaction, callable) })
            }
        } finally {
            db.removeObserver(observer)
        }
    }
}
