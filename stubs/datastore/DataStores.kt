// Stands in for androidx.datastore.preferences.core.PreferenceDataStoreFactory and PreferencesSerializer: a preferences store kept in one file (w1.J_2 over this serializer), its values published as a flow.
package datastore

import A1.c_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object DataStores {
    @JvmStatic
    fun create(produceFile: () -> File): w1.h_2 = PreferencesFileStore(produceFile, emptyList())

    @JvmStatic
    fun create(produceFile: () -> File, migrations: List<androidx.datastore.core.DataMigration<Preferences>>): w1.h_2 =
        PreferencesFileStore(produceFile, migrations)
}

class PreferencesFileStore(
    produceFile: () -> File,
    migrations: List<androidx.datastore.core.DataMigration<Preferences>>,
) : w1.J_2<Preferences>(
    produceFile,
    PreferencesSerializer,
    if (migrations.isEmpty()) emptyList() else listOf({ api -> runMigrations(migrations, api) }),
), w1.h_2 {
    /** What a transform returns is frozen before it is kept: the store hands out no preferences that change. */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        super.updateData { current ->
            transform(current).also { (it as? androidx.datastore.preferences.core.MutablePreferences)?.freeze() }
        }
}

private suspend fun runMigrations(migrations: List<*>, api: w1.k_2) {
    val cleanUps = ArrayList<Any?>()
    api.a(w1.g_2(migrations, cleanUps, null))
    for (cleanUp in cleanUps) {
        @Suppress("UNCHECKED_CAST")
        (cleanUp as suspend () -> Unit)()
    }
}

object PreferencesSerializer : Serializer<Preferences> {
    override val defaultValue: Preferences get() = androidx.datastore.preferences.core.emptyPreferences()

    /**
     * The file holds a count, then for each entry a modified-UTF key, a one-byte type tag and the
     * value, rather than the library's protobuf, so the two formats cannot read each other's
     * files; an empty file hits EOFException and becomes CorruptionException here, where the
     * library's parse gives empty preferences.
     */
    override suspend fun readFrom(input: InputStream): Preferences {
        val map = LinkedHashMap<Preferences.Key<*>, Any>()
        try {
            val data = DataInputStream(input)
            val count = data.readInt()
            repeat(count) {
                val key = Preferences.Key<Any?>(data.readUTF())
                map[key] = when (val tag = data.readByte().toInt()) {
                    0 -> data.readBoolean()
                    1 -> data.readInt()
                    2 -> data.readLong()
                    3 -> data.readFloat()
                    4 -> data.readDouble()
                    5 -> data.readUTF()
                    6 -> (0 until data.readInt()).map { data.readUTF() }.toSet()
                    7 -> ByteArray(data.readInt()).also { data.readFully(it) }
                    else -> throw CorruptionException("Unknown value type $tag")
                }
            }
        } catch (e: EOFException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        } catch (e: CorruptionException) {
            throw e
        } catch (e: IOException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        return c_2(map, true)
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val data = DataOutputStream(output)
        val entries = t.asMap()
        data.writeInt(entries.size)
        for ((key, value) in entries) {
            data.writeUTF(key.name)
            when (value) {
                is Boolean -> { data.writeByte(0); data.writeBoolean(value) }
                is Int -> { data.writeByte(1); data.writeInt(value) }
                is Long -> { data.writeByte(2); data.writeLong(value) }
                is Float -> { data.writeByte(3); data.writeFloat(value) }
                is Double -> { data.writeByte(4); data.writeDouble(value) }
                is String -> { data.writeByte(5); data.writeUTF(value) }
                is Set<*> -> { data.writeByte(6); data.writeInt(value.size); value.forEach { data.writeUTF(it as String) } }
                is ByteArray -> { data.writeByte(7); data.writeInt(value.size); data.write(value) }
                else -> throw IllegalStateException("PreferencesSerializer does not support type: ${value.javaClass.name}")
            }
        }
        data.flush()
    }
}
