// Stands in for androidx.datastore.core.State (Data, ReadException, Final, UnInitialized: StoreValue, StoreFailure, StoreDeleted, StoreEmpty) and Preferences under invented names.
package app.store

typealias Preferences = androidx.datastore.preferences.core.Preferences

sealed class StoreResult(@JvmField val version: Int)

open class StoreValue(open val value: Any?, val hashCode: Int, version: Int) : StoreResult(version)

class StoreFailure(@JvmField val cause: Throwable, version: Int) : StoreResult(version)

class StoreDeleted(@JvmField val finalException: Throwable) : StoreResult(Int.MAX_VALUE)

object StoreEmpty : StoreResult(-1)
