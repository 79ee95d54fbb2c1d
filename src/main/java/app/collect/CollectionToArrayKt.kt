package app.collect

import java.util.Arrays

/**
 * Shared result for collections that turn out to be empty.
 */
@JvmField
public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * Copies by iterating rather than trusting size, because the collection may change while it is
 * being copied.
 */
public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val iter = iterator()
    // The size can be stale, so an iterator with nothing left also yields the shared empty array.
    if (!iter.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // The collection grew while iterating: enlarge by half, capped near the maximum array size
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                newSize = 2147483645
                if (i >= 2147483645) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iter.hasNext()) {
            // The collection shrank, so the result is trimmed to the number of elements actually
            // read.
            return Arrays.copyOf(result, i)
        }
    }
}

/**
 * Helper function for implementing [java.util.Collection.toArray] override on JVM.
 *
 * Copies current elements of the collection into the [array] or allocates a new array if it is too small.
 */
public fun Collection<*>.toArrayImpl(array: Array<Any?>): Array<Any?> {
    val size = this.size
    // For an empty collection, a non-empty caller array gets null at index 0 to mark the end.
    if (size == 0) return array.also { if (it.isNotEmpty()) it[0] = null }
    val iter = iterator()
    if (!iter.hasNext()) return array.also { if (it.isNotEmpty()) it[0] = null }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) {
        array
    } else {
        // The new array keeps the runtime component type of the caller's array.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // The collection grew while iterating: enlarge by half, capped near the maximum array size
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                newSize = 2147483645
                if (i >= 2147483645) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iter.hasNext()) {
            if (result === array) {
                // Mark the end of the copied elements in the caller's array
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}
