/*
 * Renders the sheet from SettingsRowContent through ScreenComposition with a callback that records
 * each chosen mode and another that counts closes. It then checks the drawn texts, clicks one
 * label and reads both records.
 */
package app.navigation

import androidx.compose.runtime.ScreenComposition
import app.quicknote2.TranscriptionMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quick note settings' transcription sheet (SettingsRowContent kind 3): a row per mode, a choice hands it on and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuickNoteTranscriptionSheetTest {
    @Test
    fun choosingAModeHandsItOnAndClosesTheSheet() {
        val chosen = mutableListOf<Any?>()
        var closed = 0
        val sheet = SettingsRowContent(TranscriptionMode.Cloud, 3, { mode: Any? -> chosen.add(mode) })
        val collapse = C3.a_2 { closed++ }
        val screen = ScreenComposition.show(Z.a_2(1, { composer: Any?, _: Any? -> sheet.invoke(z.y_2.a, collapse, composer, 0) }, true))
        // Filtering the full label list by the drawn texts keeps list order, so equality holds
        // only when every mode's label appears somewhere on screen.
        assertEquals(TranscriptionMode.items.map { it.label }, TranscriptionMode.items.map { it.label }.filter { screen.tree.texts().contains(it) })

        screen.tree.findByText(TranscriptionMode.Local.label).click()

        assertEquals(listOf<Any?>(TranscriptionMode.Local), chosen)
        assertEquals(1, closed)
    }
}
