package app.presence

import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The presence files in one directory: disclosure.json (the choice), revoked (marker of a
 * revocation), channel.json (PresenceChannel) and one yyyy-MM-dd.json bucket a day. Each write
 * goes to a temporary file first and then replaces the old file, so a torn write leaves the old one.
 */
class StorageHandle(@JvmField val dir: File) {

    fun dayFiles(): List<File> = dir.listFiles()?.filter { it.isFile } ?: emptyList()

    /** Drops temporary files of interrupted writes and the buckets of days 7 or more days old. */
    fun sweep(today: LocalDate) {
        for (file in dayFiles()) {
            val name = file.name
            if (name.endsWith(TMP_SUFFIX)) {
                file.delete()
            } else if (DAY_FILE_PATTERN.matches(name) &&
                ChronoUnit.DAYS.between(LocalDate.parse(name.take(10)), today) >= 7L
            ) {
                file.delete()
            }
        }
    }

    fun writeFile(name: String, text: String, operation: String) {
        dir.mkdirs()
        val target = File(dir, name)
        val temp = File(dir, name + TMP_SUFFIX)
        try {
            temp.writeText(text)
            if (!temp.renameTo(target)) {
                temp.copyTo(target, overwrite = true)
                temp.delete()
            }
        } catch (e: IOException) {
            throw IOException("$operation failed", e)
        }
    }

    fun readChannel(): PresenceChannel {
        val file = File(dir, CHANNEL_FILE)
        if (!file.exists()) return PresenceChannel(0L, null, 7)
        return PresenceJson.json.decodeFromString(PresenceChannelSerializer.INSTANCE, file.readText()) as PresenceChannel
    }

    fun writeChannel(channel: PresenceChannel) {
        writeFile(CHANNEL_FILE, PresenceJson.json.encodeToString(PresenceChannelSerializer.INSTANCE, channel), "writeChannel")
    }

    fun readBucket(day: LocalDate): PresenceBucket =
        PresenceJson.json.decodeFromString(PresenceBucketSerializer.INSTANCE, File(dir, "$day.json").readText()) as PresenceBucket

    fun writeBucket(bucket: PresenceBucket) {
        writeFile(bucket.record.day + ".json", PresenceJson.json.encodeToString(PresenceBucketSerializer.INSTANCE, bucket), "writeBucket")
    }

    fun deleteDay(day: String) {
        val file = File(dir, "$day.json")
        if (file.exists() && !file.delete()) throw IOException("deleteDay failed")
    }

    fun clearBuckets() {
        for (file in dayFiles()) {
            if (DAY_FILE_PATTERN.matches(file.name) && !file.delete()) throw IOException("clearBuckets failed")
        }
    }

    companion object {
        @JvmField
        val DAY_FILE_PATTERN = Regex("\\d{4}-\\d{2}-\\d{2}\\.json")
        const val CHANNEL_FILE = "channel.json"
        const val TMP_SUFFIX = ".tmp"
    }
}
