package app.ui2

import android.app.Application
import android.os.Looper
import app.asr.SettingsStore
import app.security.SettingsCrypto
import app.settings.AppSettings
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanveVelSetupViewModelTest {
    private val file = File(Files.createTempDirectory("vm").toFile(), "settings.preferences_pb")

    private fun store() = SettingsStore(DataStores.create { file }, SettingsCrypto())

    /** Runs the main looper until the condition holds (the view model works on Main). */
    private fun settle(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aSwitchChangedOnThePageIsKeptByTheStore() {
        val settings = store()
        val viewModel = LanveVelSetupViewModel(settings, settings)
        settle { viewModel.emptySettings != null }
        assertTrue((viewModel.settingsState.value as AppSettings).hapticsEnabled)
        // Haptics off, every other field kept (bit 20 of the second mask).
        viewModel.updateSettings { current ->
            AppSettings.copy(current as AppSettings, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, -1, -1048577)
        }
        assertFalse((viewModel.settingsState.value as AppSettings).hapticsEnabled)
        settle { runBlocking { !store().loadState().hapticsEnabled } }
        assertFalse(runBlocking { store().loadState().hapticsEnabled })
    }

    @Test
    fun theHistoryChoiceMadeOnThePageIsRecordedAndShown() {
        val settings = store()
        val viewModel = LanveVelSetupViewModel(settings, settings)
        settle { viewModel.emptySettings != null }
        val before = (viewModel.settingsState.value as AppSettings).saveHistory
        viewModel.viewModelScope.launch { HistorySaveTask(viewModel, !before).invoke(this) }
        settle { viewModel.busy.value == false }
        assertEquals(!before, (viewModel.settingsState.value as AppSettings).saveHistory)
        assertEquals(null, viewModel.errorState.value)
        // The store keeps the choice: a new store over the same file reads it back.
        settle { runBlocking { store().loadState().saveHistory == !before } }
        assertEquals(!before, runBlocking { store().loadState().saveHistory })
    }
}
