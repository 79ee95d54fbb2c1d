package app.presence

import app.settings.ConfigFetcher
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * CacheStore's uploader: a sealed day's record posted as JSON to the presence route of the app's
 * hosted service (the base URL its management client accepts), the answer read by ResponseCallback
 * (kind 0). No accepted base URL, or no answer, is status 0.
 */
class PresenceUploader(@JvmField val management: ConfigFetcher) : (PresenceBucket) -> CacheResult {
    private val http = OkHttpClient()

    override fun invoke(bucket: PresenceBucket): CacheResult {
        val base = management.baseUrl() ?: return CacheResult(0, 2, null)
        val body = PresenceJson.json.encodeToString(CacheRecord.serializer(), bucket.record)
        val request = Request.Builder().url(base.url.newBuilder().addPathSegments("v1/presence").build())
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return try {
            runBlocking {
                suspendCancellableCoroutine<CacheResult> { continuation ->
                    val call = http.newCall(request)
                    continuation.invokeOnCancellation { call.cancel() }
                    call.enqueue(ResponseCallback(continuation, 0))
                }
            }
        } catch (e: IOException) {
            CacheResult(0, 2, null)
        }
    }
}
