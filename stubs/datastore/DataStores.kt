// Stands in for androidx.datastore.preferences.core.PreferenceDataStoreFactory: a preferences store kept in one file, rewritten whole on each change, its values published as a flow.
package datastore

import A1.c_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object DataStores {
    @JvmStatic
    fun create(produceFile: () -> File): w1.h_2 = PreferencesFileStore(produceFile)
}

internal class PreferencesFileStore(produceFile: () -> File) : w1.h_2 {
    private val file: File by lazy { produceFile() }
    private val current = MutableStateFlow<Preferences?>(null)
    private val lock = Mutex()

    override val data: Flow<Preferences> = flow {
        if (current.value == null) lock.withLock { load() }
        emitAll(current.filterNotNull())
    }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences = lock.withLock {
        val before = load()
        val after = transform(before).toPreferences()
        if (after != before) {
            withContext(Dispatchers.IO) { write(after) }
            current.value = after
        }
        after
    }

    private suspend fun load(): Preferences {
        current.value?.let { return it }
        val read = withContext(Dispatchers.IO) { read() }
        current.value = read
        return read
    }

    private fun read(): Preferences {
        val map = LinkedHashMap<Preferences.Key<*>, Any>()
        try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                val count = input.readInt()
                repeat(count) {
                    val key = Preferences.Key<Any?>(input.readUTF())
                    map[key] = when (val tag = input.readByte().toInt()) {
                        0 -> input.readBoolean()
                        1 -> input.readInt()
                        2 -> input.readLong()
                        3 -> input.readFloat()
                        4 -> input.readDouble()
                        5 -> input.readUTF()
                        6 -> (0 until input.readInt()).map { input.readUTF() }.toSet()
                        7 -> ByteArray(input.readInt()).also { input.readFully(it) }
                        else -> throw CorruptionException("Unknown value type $tag in $file")
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            return c_2(map, true)
        } catch (e: CorruptionException) {
            throw e
        } catch (e: IOException) {
            throw CorruptionException("Unable to parse preferences in $file", e)
        }
        return c_2(map, true)
    }

    private fun write(preferences: Preferences) {
        file.parentFile?.mkdirs()
        val scratch = File(file.path + ".tmp")
        DataOutputStream(scratch.outputStream().buffered()).use { output ->
            val entries = preferences.asMap()
            output.writeInt(entries.size)
            for ((key, value) in entries) {
                output.writeUTF(key.name)
                when (value) {
                    is Boolean -> { output.writeByte(0); output.writeBoolean(value) }
                    is Int -> { output.writeByte(1); output.writeInt(value) }
                    is Long -> { output.writeByte(2); output.writeLong(value) }
                    is Float -> { output.writeByte(3); output.writeFloat(value) }
                    is Double -> { output.writeByte(4); output.writeDouble(value) }
                    is String -> { output.writeByte(5); output.writeUTF(value) }
                    is Set<*> -> { output.writeByte(6); output.writeInt(value.size); value.forEach { output.writeUTF(it as String) } }
                    is ByteArray -> { output.writeByte(7); output.writeInt(value.size); output.write(value) }
                    else -> throw IllegalStateException("PreferencesSerializer does not support type: ${value.javaClass.name}")
                }
            }
        }
        if (!scratch.renameTo(file)) {
            scratch.delete()
            throw IOException("Unable to rename $scratch to $file")
        }
    }
}
