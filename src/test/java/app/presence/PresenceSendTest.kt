package app.presence

import app.standin.CloudStandIn
import java.io.File
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class PresenceSendTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aSealedDayIsSentAndTheAcceptedAnswerEndsIt() {
        CloudStandIn().use { cloud ->
            val dir = tmp.newFolder()
            val store = StorageHandle(dir)
            store.writeFile("disclosure.json", "true", "writeDisclosure")
            store.writeBucket(PresenceBucket(CacheRecord("2026-12-15", "day-id-1"), false, 0, 0L))
            val clock = Clock.fixed(Instant.parse("2026-12-16T10:00:00Z"), ZoneOffset.UTC)
            val controller = DisclosureController(store, clock, null)
            controller.load()
            val http = OkHttpClient()
            // The upload: the day's record posted as JSON, its answer read by ResponseCallback (kind 0).
            val uploader: (PresenceBucket) -> CacheResult = { bucket ->
                val body = PresenceJson.json.encodeToString(CacheRecord.serializer(), bucket.record)
                val request = Request.Builder().url(cloud.baseUrl() + "/v1/presence")
                    .post(body.toRequestBody("application/json".toMediaType())).build()
                runBlocking {
                    suspendCancellableCoroutine<CacheResult> { http.newCall(request).enqueue(ResponseCallback(it, 0)) }
                }
            }
            val cacheStore = CacheStore(controller, CoroutineScope(Dispatchers.IO), uploader)
            assertTrue(File(dir, "2026-12-15.json").exists())

            cacheStore.mergeFlush()

            assertEquals(listOf("/v1/presence"), cloud.paths)
            assertFalse(File(dir, "2026-12-15.json").exists())
            assertTrue(File(dir, "2026-12-16.json").exists())
        }
    }
}
