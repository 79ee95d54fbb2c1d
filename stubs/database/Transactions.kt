// Stands in for androidx.room's withTransaction machinery (RoomDatabaseKt): the transaction's context element, its block and the runnable that runs it on the transaction executor.
package database

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** Marks a coroutine context as inside a transaction, with the dispatcher of the thread that holds it. */
class TransactionElement(@JvmField val dispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = KEY

    companion object {
        @JvmField
        val KEY: CoroutineContext.Key<TransactionElement> = object : CoroutineContext.Key<TransactionElement> {}
    }
}

/** Runs block (a suspend () -> R) between beginTransaction and endTransaction, marking success when it returns. */
class TransactionBlock(
    private val database: DatabaseHandle,
    private val block: Function1<Continuation<Any?>, Any?>,
    private val completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            database.beginTransaction()
            try {
                val result = suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.invoke(c) }
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}

/** Holds the transaction executor's thread for the whole transaction and resumes the caller with its result. */
class TransactionRunnable(
    private val context: CoroutineContext,
    private val continuation: Continuation<Any?>,
    private val database: DatabaseHandle,
    private val transaction: Function2<CoroutineScope, Continuation<Any?>, Any?>,
) : Runnable {
    override fun run() {
        val result = runCatching {
            runBlocking(context.minusKey(ContinuationInterceptor)) {
                val dispatcher = coroutineContext[ContinuationInterceptor]!!
                withContext(TransactionElement(dispatcher)) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { c -> transaction.invoke(this, c) }
                }
            }
        }
        continuation.resumeWith(result)
    }
}
