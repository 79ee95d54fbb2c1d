/*
 * Sends a stored earlier day through the application's own presence uploader to a local
 * CloudStandIn server, by way of a CacheStore flush on an opted-in controller. It checks that
 * exactly one request reached the presence route, that the earlier day's file is gone once the
 * answer is handled, and that a file for the clock's current day exists afterwards.
 */
package app.presence

import app.standin.CloudStandIn
import com.prirofen.android.VImeApplication
import java.io.File
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PresenceSendTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun close() {
        // The host property is process-wide, so it is cleared after every test, failed ones
        // included.
        System.clearProperty("vime.default-service.host")
    }

    @Test
    fun aSealedDayIsSentThroughTheAppsUploaderAndTheAcceptedAnswerEndsIt() {
        // use closes the CloudStandIn server when the block ends, also when an assertion throws.
        CloudStandIn().use { cloud ->
            val dir = tmp.newFolder()
            val store = StorageHandle(dir)
            store.writeFile("disclosure.json", "true", "writeDisclosure")
            store.writeBucket(PresenceBucket(CacheRecord("2026-12-15", "day-id-1"), false, 0, 0L))
            val clock = Clock.fixed(Instant.parse("2026-12-16T10:00:00Z"), ZoneOffset.UTC)
            val controller = DisclosureController(store, clock, null)
            controller.load()
            // The upload as the app's component joins it: the record posted to the hosted service's
            // presence route (its address setting pointed here), the answer read by ResponseCallback (kind 0).
            System.setProperty("vime.default-service.host", cloud.baseUrl())
            val uploader = (RuntimeEnvironment.getApplication() as VImeApplication).anonymousPresence.uploader
            val cacheStore = CacheStore(controller, CoroutineScope(Dispatchers.IO), uploader)
            // The earlier day is on disk before the flush, so its absence afterwards comes from
            // the flush.
            assertTrue(File(dir, "2026-12-15.json").exists())

            cacheStore.mergeFlush()

            assertEquals(listOf("/v1/presence"), cloud.paths)
            assertFalse(File(dir, "2026-12-15.json").exists())
            assertTrue(File(dir, "2026-12-16.json").exists())
        }
    }
}
