/*
 * Checks that SettingsStore persists an edit to its preferences DataStore and clamps the stored
 * long-press threshold when it loads. The store reads the DataStore on each loadState call, so
 * values written straight into the DataStore show up on the next load.
 */
package app.asr

import androidx.datastore.preferences.core.edit
import app.security.SettingsCrypto
import app.settings.AppSettingKeys
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val file = File(Files.createTempDirectory("settings").toFile(), "settings.preferences_pb")

    /**
     * Each call opens a new DataStore over the same file, so a second store reads what the first
     * one wrote.
     */
    private fun store() = DataStores.create { file }

    @Test
    fun anEditIsKeptAndReadBackByANewStore() = runBlocking {
        val settings = SettingsStore(store(), SettingsCrypto())
        // Haptics default to on before any edit.
        assertTrue(settings.loadState().hapticsEnabled)
        settings.editState { current ->
            // Every field kept but hapticsEnabled (bit 20 of the second mask), switched off.
            app.settings.AppSettings.copy(current, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                false, null, -1, -1048577)
        }
        assertFalse(settings.loadState().hapticsEnabled)
        val reopened = SettingsStore(store(), SettingsCrypto())
        // A new store over the same file also reads false, so the edit reached the file.
        assertFalse(reopened.loadState().hapticsEnabled)
    }

    @Test
    fun aLongPressBelowTheFloorResetsAndAboveTheCeilingIsCapped() = runBlocking {
        val host = store()
        host.edit { it[AppSettingKeys.longPressThresholdMs] = 100L }
        val settings = SettingsStore(host, SettingsCrypto())
        // A stored 100 ms reads back as the 260 ms reset value, and 900 ms reads back as 500 ms,
        // the cap.
        assertEquals(260L, settings.loadState().longPressThresholdMs)
        host.edit { it[AppSettingKeys.longPressThresholdMs] = 900L }
        assertEquals(500L, settings.loadState().longPressThresholdMs)
        // An edit writes the value as read, so the stored entry holds the reset value afterwards.
        host.edit { it[AppSettingKeys.longPressThresholdMs] = 100L }
        settings.editState { it }
        assertEquals(260L, host.data.first()[AppSettingKeys.longPressThresholdMs])
        // With no provider key stored, onboarding reads as not completed.
        assertFalse(settings.loadState().onboardingCompleted)
    }
}
