package app.quicknote2

import app.export.DatabaseHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Runs a piece of store work as one database transaction (Room's withTransaction): one thread holds
 * the transaction and runs the block, so the DAO calls inside it join the transaction.
 */
class CollectFlowCoroutine(private val holder: DatabaseHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    suspend fun <T> runInTransaction(block: suspend () -> T): T = withContext(Dispatchers.IO) {
        val database = holder.database
        database.beginTransaction()
        try {
            val result = runBlocking { block() }
            database.setTransactionSuccessful()
            result
        } finally {
            database.endTransaction()
        }
    }
}
