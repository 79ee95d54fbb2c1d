package app.storage

/**
 * A store whose pending writes flush on demand, as GuardedSuspendLambda.kt's flushOnError calls it. No file
 * builds one or calls that function, so it holds only the call.
 */
interface StorageRepository {
    suspend fun flush()
}
