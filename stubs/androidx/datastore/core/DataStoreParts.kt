// Stands in for androidx.datastore.core's Serializer, DataMigration, InterProcessCoordinator (one process: a mutex and a version counter) and DataStoreInMemoryCache; DataStoreImpl is w1.J_2.
package androidx.datastore.core

import app.store.StoreResult
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

interface Serializer<T> {
    val defaultValue: T

    suspend fun readFrom(input: InputStream): T

    suspend fun writeTo(t: T, output: OutputStream)
}

interface DataMigration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}

typealias DataStoreImpl<T> = w1.J_2<T>

/** A value read from the store, with its hash (to catch values changed in place) and version. */
class Data<T>(override val value: T, hashCode: Int, version: Int) : app.store.StoreValue(value, hashCode, version)

open class InterProcessCoordinator {
    private val mutex = Mutex()
    private val version = AtomicInteger(0)

    /** lock(block), minified b. */
    suspend fun <R> lock(block: suspend () -> R): R = mutex.withLock { block() }

    suspend fun <R> b(block: suspend () -> R): R = lock(block)

    suspend fun <R> tryLock(block: suspend (Boolean) -> R): R {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) mutex.unlock()
        }
    }

    suspend fun getVersion(): Int = version.get()

    suspend fun incrementAndGetVersion(): Int = version.incrementAndGet()
}

class DataStoreInMemoryCache {
    val flow = MutableStateFlow<StoreResult>(app.store.StoreEmpty)

    val currentState: StoreResult get() = flow.value

    /** tryUpdate(newState), minified k: a newer state replaces the kept one; a final state stays. */
    fun tryUpdate(newState: StoreResult): StoreResult {
        while (true) {
            val cached = flow.value
            val next = when {
                cached is app.store.StoreDeleted -> cached
                newState.version >= cached.version || cached is app.store.StoreEmpty -> newState
                else -> cached
            }
            if (flow.compareAndSet(cached, next)) return next
        }
    }

    fun k(newState: StoreResult): StoreResult = tryUpdate(newState)
}
