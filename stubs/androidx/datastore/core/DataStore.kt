// Stands in for androidx.datastore.core.DataStore: a value kept in a file, read as a flow and changed by transforms one at a time.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
