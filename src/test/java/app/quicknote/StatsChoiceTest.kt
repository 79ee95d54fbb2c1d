/*
 * Drives the statistics choice through QuickNoteViewModel over a real DisclosureController and
 * CacheStore on a temporary folder, reading its settings as CacheState after each
 * commitPreference. One test saves the choice off then on and reads it back with a new controller.
 * The other makes the save fail, then retries with no choice.
 */
package app.quicknote

import app.presence.CacheResult
import app.presence.CacheState
import app.presence.CacheStore
import app.presence.DisclosureController
import app.presence.StorageHandle
import java.io.File
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class StatsChoiceTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val clock = Clock.fixed(Instant.parse("2026-12-16T10:00:00Z"), ZoneOffset.UTC)

    private fun model(dir: File): QuickNoteViewModel {
        val runtime = CacheStore(DisclosureController(StorageHandle(dir), clock, null), CoroutineScope(Dispatchers.IO)) { CacheResult(200, 0, "{}") }
        // start runs with an executor that ignores whatever it is handed.
        runtime.executor = { _: Any? -> Unit }
        runtime.start()
        return QuickNoteViewModel(runtime, n3.a_2 { throw AssertionError("the session manager is fetched only when the choice is on") })
    }

    private fun QuickNoteViewModel.shown() = settings.value as CacheState

    @Test
    fun turningTheChoiceOnAfterARevocationIsSavedAndReadBackOn() {
        val dir = tmp.newFolder()
        val off = model(dir)
        off.enabled = false
        off.commitPreference()
        assertFalse(off.shown().disclosed)

        // A second model on the same folder must start loaded with the choice off.
        val on = model(dir)
        assertTrue(on.shown().loaded)
        assertFalse(on.shown().disclosed)
        on.enabled = true
        on.commitPreference()
        assertTrue(on.shown().disclosed)
        assertFalse(File(dir, "revoked").exists())

        val reloaded = DisclosureController(StorageHandle(dir), clock, null)
        reloaded.load()
        assertTrue(reloaded.state.disclosed)
    }

    @Test
    fun aFailedSaveShowsTheErrorAndARetryWithoutAChoiceReadsTheStoreAgain() {
        // tmp.newFile gives a plain file where StorageHandle is given a folder elsewhere, so the
        // save cannot write.
        val dir = tmp.newFile()
        val vm = model(dir)
        vm.enabled = true
        vm.commitPreference()
        assertEquals(DisclosureController.STATS_SAVE_FAILED, vm.shown().error)
        assertFalse(vm.shown().loaded)

        dir.delete()
        dir.mkdirs()
        // A null choice makes commitPreference read the store again, which now shows loaded, off
        // and no error.
        vm.enabled = null
        vm.commitPreference()
        assertTrue(vm.shown().loaded)
        assertFalse(vm.shown().disclosed)
        assertNull(vm.shown().error)
    }
}
