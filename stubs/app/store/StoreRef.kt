// Stands in for the data store's takeWhile predicate under an invented name: its data stream goes
// on while the state read is not the final one (StoreDeleted).
package app.store

class StoreRef {
    fun test(value: Any?): Boolean = value !is StoreDeleted
}
