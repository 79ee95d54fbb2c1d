/*
 * Runs the quick-note settings' archive action through a SettingsActionHandler built from the
 * component's view models, with a ConfigFileSaver that only records what it is asked to launch.
 * The test first archives with no notes and expects a message on the view model and no launch. It
 * then stores a Ready note and expects the save picker to be asked for a dated zip name.
 */
package app.quicknote2

import android.os.Looper
import app.host.ApplicationComponent
import app.progress.ConfigFileSaver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The quick-note settings' archive action (SettingsActionHandler kind 1), through the component's view models. */
@RunWith(RobolectricTestRunner::class)
class SettingsArchiveActionTest {
    private val component = ApplicationComponent(B1.p_2(RuntimeEnvironment.getApplication(), 0.toChar()))
    private val store = component.quickNoteRepositoryProvider.get() as QuickNoteStore
    private val viewModel = component.viewModelProvider(QuickNoteViewModel::class.java.name).get() as QuickNoteViewModel
    private val preferences = component.viewModelProvider(PreferencesViewModel::class.java.name).get() as PreferencesViewModel
    private val launched = mutableListOf<Any?>()
    private val saver = object : ConfigFileSaver() {
        override fun launch(input: Any?) { launched += input }
        override fun unregister() {}
    }

    private fun archive() {
        val handler = SettingsActionHandler(preferences, RuntimeEnvironment.getApplication(), viewModel, saver, null, saver)
        // Builds a new handler for each call and feeds it the ArchivePicker action.
        handler.invoke(PendingNoteAction(UiAction.ArchivePicker, null, null, null, 14))
    }

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        // Polls for up to five seconds and returns without failing, so a timeout shows up in the
        // assertions that follow.
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anEmptyListShowsWhyAndANonEmptyOneOpensTheSavePickerWithTodaysName() {
        archive()
        settle { viewModel.errorMutable.value != null }
        assertEquals("还没有可导出的文稿", viewModel.errorMutable.value)
        assertTrue(launched.isEmpty())

        runBlocking {
            val note = store.createNote(FormType.Natural)
            store.modifyNote(note.id) { it.copy(body = "买牛奶", status = NoteWorkflowState.Ready) }
            // Waits for the notes flow to show the Ready note, so the next archive sees it.
            withTimeout(5000) { store.notes.first { notes -> notes.size == 1 && notes[0].status == NoteWorkflowState.Ready } }
        }
        archive()
        settle { launched.isNotEmpty() }
        // The message is cleared before the picker opens.
        assertEquals(null, viewModel.errorMutable.value)
        // The file name is the archive prefix, followed by today's ISO date from LocalDate.now()
        // and ".zip".
        assertEquals(listOf("Vime 速记_" + LocalDate.now() + ".zip"), launched)
    }
}
