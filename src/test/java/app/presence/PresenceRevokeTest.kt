/*
 * Revokes an opted-in controller holding one earlier day, then flushes a CacheStore whose upload
 * function records every bucket it is given. It checks that nothing was uploaded and that no day
 * file remains.
 */
package app.presence

import java.io.File
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class PresenceRevokeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val clock = Clock.fixed(Instant.parse("2026-12-16T10:00:00Z"), ZoneOffset.UTC)

    @Test
    fun aRevokedChoiceDropsTheStoredDaysSendsNothingAndStaysRevoked() {
        val dir = tmp.newFolder()
        val store = StorageHandle(dir)
        store.writeFile("disclosure.json", "true", "writeDisclosure")
        store.writeBucket(PresenceBucket(CacheRecord("2026-12-15", "day-id-1"), false, 0, 0L))
        val sent = mutableListOf<PresenceBucket>()
        val controller = DisclosureController(store, clock, null)
        controller.load()
        assertTrue(controller.state.disclosed)

        controller.revoke()
        // The upload function answers 200 with an empty body, so an empty sent list can only mean
        // it was never called.
        val cacheStore = CacheStore(controller, CoroutineScope(Dispatchers.IO)) { bucket -> sent += bucket; CacheResult(200, 0, "{}") }
        cacheStore.mergeFlush()

        assertEquals(emptyList<PresenceBucket>(), sent)
        assertFalse(File(dir, "2026-12-15.json").exists())
        // The flush also leaves no file for the clock's own day while the choice is revoked.
        assertFalse(File(dir, "2026-12-16.json").exists())
        // A new start reads the revoked choice back and stays off.
        val reloaded = DisclosureController(StorageHandle(dir), clock, null)
        reloaded.load()
        assertFalse(reloaded.state.disclosed)
    }
}
