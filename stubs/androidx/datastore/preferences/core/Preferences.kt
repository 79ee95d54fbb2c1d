// Stands in for androidx.datastore.preferences.core.Preferences and MutablePreferences (typed keys and their values; A1.c_2 is the instance every store hands out) and PreferencesKt (edit).
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import app.prefs.PreferenceEditor
import app.prefs.StoreKey

abstract class Preferences internal constructor() {
    /**
     * This Key has a public constructor and no infix to for making a pair, unlike DataStore's Key,
     * whose constructor is internal.
     */
    open class Key<T>(val name: String) : StoreKey {
        override fun equals(other: Any?): Boolean = other is Key<*> && name == other.name

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    abstract operator fun <T> contains(key: Key<T>): Boolean

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    fun toMutablePreferences(): MutablePreferences = A1.c_2(LinkedHashMap(asMap()), false)

    fun toPreferences(): Preferences = A1.c_2(LinkedHashMap(asMap()), true)
}

open class MutablePreferences internal constructor(
    internal val preferencesMap: MutableMap<Key<*>, Any>,
    private var frozen: Boolean,
) : Preferences(), PreferenceEditor {
    private fun checkNotFrozen() {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
    }

    internal fun freeze() {
        frozen = true
    }

    override fun <T> contains(key: Key<T>): Boolean = preferencesMap.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = when (val value = preferencesMap[key]) {
        is ByteArray -> value.copyOf() as T
        else -> value as T?
    }

    override fun asMap(): Map<Key<*>, Any> = java.util.Collections.unmodifiableMap(LinkedHashMap(preferencesMap))

    operator fun <T> set(key: Key<T>, value: T) {
        setUnchecked(key, value)
    }

    internal fun setUnchecked(key: Key<*>, value: Any?) {
        checkNotFrozen()
        when (value) {
            null -> remove(key)
            is Set<*> -> preferencesMap[key] = java.util.Collections.unmodifiableSet(value.toSet())
            is ByteArray -> preferencesMap[key] = value.copyOf()
            else -> preferencesMap[key] = value
        }
    }

    operator fun plusAssign(prefs: Preferences) {
        checkNotFrozen()
        preferencesMap.putAll(prefs.asMap())
    }

    operator fun minusAssign(key: Key<*>) {
        remove(key)
    }

    fun <T> remove(key: Key<T>): T? {
        checkNotFrozen()
        @Suppress("UNCHECKED_CAST")
        return preferencesMap.remove(key) as T?
    }

    fun clear() {
        checkNotFrozen()
        preferencesMap.clear()
    }

    override fun get(key: StoreKey): Any? = preferencesMap[key as Key<*>]

    override fun set(key: StoreKey, value: Any?) {
        setUnchecked(key as Key<*>, value)
    }

    override fun equals(other: Any?): Boolean = other is MutablePreferences && preferencesMap == other.preferencesMap

    override fun hashCode(): Int = preferencesMap.hashCode()

    override fun toString(): String = preferencesMap.entries.joinToString(", ", "{\n", "\n}") { "  ${it.key.name} = ${it.value}" }
}

fun emptyPreferences(): Preferences = A1.c_2(LinkedHashMap(), true)

fun mutablePreferencesOf(): MutablePreferences = A1.c_2(LinkedHashMap(), false)

/**
 * Only string, boolean, int, long and string-set key factories exist here; DataStore's double,
 * float and byte-array key factories are absent.
 */
fun stringPreferencesKey(name: String): Preferences.Key<String> = Preferences.Key(name)

fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> = Preferences.Key(name)

fun intPreferencesKey(name: String): Preferences.Key<Int> = Preferences.Key(name)

fun longPreferencesKey(name: String): Preferences.Key<Long> = Preferences.Key(name)

fun stringSetPreferencesKey(name: String): Preferences.Key<Set<String>> = Preferences.Key(name)

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { current ->
        current.toMutablePreferences().apply { transform(this) }
    }
