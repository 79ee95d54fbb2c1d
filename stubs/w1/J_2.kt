// Stands in for androidx.datastore.core.DataStoreImpl under its minified name: a value kept in one file through a Serializer, read once into an in-memory state (g) that the data flow publishes, changed under the coordinator's lock (f()); init tasks run before the first read.
package w1

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Data
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.Serializer
import app.store.StoreFailure
import app.store.StoreResult
import app.store.StoreValue
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

open class J_2<T>(
    produceFile: () -> File,
    val serializer: Serializer<T>,
    initTasksList: List<suspend (api: k_2) -> Unit> = emptyList(),
) : DataStore<T> {
    private val file: File by lazy { produceFile() }
    val coordinator = InterProcessCoordinator()

    @JvmField
    val g = DataStoreInMemoryCache()
    internal var initTasks: List<suspend (api: k_2) -> Unit>? = initTasksList.toList()
    private val initLock = Mutex()
    private var initialized = false

    /** coordinator */
    fun f(): InterProcessCoordinator = coordinator

    @Suppress("UNCHECKED_CAST")
    override val data: Flow<T> = flow {
        ensureInitialized()
        g.flow.collect { state ->
            when (state) {
                is StoreValue -> emit(state.value as T)
                is StoreFailure -> throw state.cause
                is app.store.StoreDeleted -> throw state.finalException
                app.store.StoreEmpty -> Unit
            }
        }
    }

    private suspend fun ensureInitialized() {
        if (initialized) return
        initLock.withLock {
            if (initialized) return
            val state = try {
                val tasks = initTasks
                if (tasks.isNullOrEmpty()) readDataAndUpdateCache(false) else coordinator.lock(l_2(this, null, null))
            } catch (e: Throwable) {
                StoreFailure(e, -1)
            }
            g.tryUpdate(state)
            initialized = state is StoreValue
        }
    }

    override suspend fun updateData(transform: suspend (t: T) -> T): T {
        ensureInitialized()
        return coordinator.lock {
            val current = readDataOrHandleCorruption(true)
            @Suppress("UNCHECKED_CAST")
            val currentValue = current.value
            val newData = transform(currentValue)
            check(currentValue.hashCode() == current.hashCode) {
                "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
            }
            if (currentValue != newData) writeData(newData, true)
            newData
        }
    }

    /** Reads the file; a missing file gives the serializer's default. */
    suspend fun readDataFromFileOrDefault(): T = withContext(Dispatchers.IO) {
        try {
            file.inputStream().buffered().use { serializer.readFrom(it) }
        } catch (e: FileNotFoundException) {
            serializer.defaultValue
        }
    }

    /** The cached value when there is one, else the file's. */
    suspend fun readDataOrHandleCorruption(hasWriteFileLock: Boolean): Data<T> {
        val cached = g.currentState
        @Suppress("UNCHECKED_CAST")
        if (cached is StoreValue) return Data(cached.value as T, cached.hashCode, cached.version)
        val value = readDataFromFileOrDefault()
        return Data(value, value.hashCode(), coordinator.getVersion())
    }

    /** Reads the file into the in-memory state (minified companion e). */
    suspend fun readDataAndUpdateCache(requireLock: Boolean): StoreResult {
        val state: StoreResult = try {
            val value = readDataFromFileOrDefault()
            Data(value, value.hashCode(), coordinator.getVersion())
        } catch (e: CorruptionException) {
            StoreFailure(e, coordinator.getVersion())
        }
        return g.tryUpdate(state)
    }

    /** Writes the value whole (through a scratch file renamed over the old one); returns the new version. */
    suspend fun writeData(newData: T, updateCache: Boolean): Int {
        withContext(Dispatchers.IO) {
            file.parentFile?.mkdirs()
            val scratch = File(file.path + ".tmp")
            scratch.outputStream().buffered().use { serializer.writeTo(newData, it) }
            if (!scratch.renameTo(file)) {
                scratch.delete()
                throw IOException("Unable to rename $scratch to $file. This likely means that there are multiple instances of DataStore for this file.")
            }
        }
        val version = coordinator.incrementAndGetVersion()
        if (updateCache) g.tryUpdate(Data(newData, newData.hashCode(), version))
        return version
    }

    companion object {
        /** readDataAndUpdateCache(requireLock) */
        @JvmStatic
        suspend fun e(store: J_2<*>, requireLock: Boolean): StoreResult = store.readDataAndUpdateCache(requireLock)
    }
}

/** InitializerApi under its minified name (a = updateData). */
interface k_2 {
    suspend fun a(transform: suspend (t: Any?) -> Any?): Any?
}

/** The init step run under the coordinator's lock: the init tasks see and change the data through an InitializerApi, then the result is the first state. */
class l_2(private val store: J_2<*>, private val runner: Any?, private val completion: Any?) : suspend () -> StoreResult {
    override suspend fun invoke(): StoreResult = runInit(store)

    private suspend fun <T> runInit(store: J_2<T>): StoreResult {
        val updateLock = Mutex()
        var complete = false
        var current: T = store.readDataOrHandleCorruption(true).value as T
        val api = object : k_2 {
            override suspend fun a(transform: suspend (t: Any?) -> Any?): Any? = updateLock.withLock {
                check(!complete) { "InitializerApi.updateData should not be called after initialization is complete." }
                @Suppress("UNCHECKED_CAST")
                val newData = transform(current) as T
                if (newData != current) {
                    store.writeData(newData, false)
                    current = newData
                }
                current
            }
        }
        store.initTasks?.forEach { it(api) }
        store.initTasks = null
        updateLock.withLock { complete = true }
        return Data(current, current.hashCode(), store.coordinator.getVersion())
    }
}

/** The transform DataMigrationInitializer runs: each migration that wants to migrates the data in turn, leaving its clean-up in cleanUps. */
class g_2(private val migrations: List<*>, private val cleanUps: MutableList<Any?>, private val completion: Any?) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (migration in migrations as List<androidx.datastore.core.DataMigration<Any?>>) {
            if (migration.shouldMigrate(data)) {
                cleanUps.add(suspend { migration.cleanUp() })
                data = migration.migrate(data)
            }
        }
        return data
    }
}

/** The states a data store's value goes through, under its minified name. */
typealias c_2 = StoreResult
