package app.presence

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The record of one day: the UTC date (yyyy-MM-dd) and the random id valid for that day. */
@Serializable
data class CacheRecord(
    @JvmField val day: String,
    @JvmField val dayId: String,
)

/** CacheRecord's serializer under the name PresenceBucketSerializer uses. */
object CacheRecordSerializer : KSerializer<CacheRecord> by CacheRecord.serializer()
