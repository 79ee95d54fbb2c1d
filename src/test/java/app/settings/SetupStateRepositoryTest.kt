/*
 * Robolectric tests of how SetupStateRepository derives the setup state from a preferences file. A
 * fresh store gives GetBaseUrlContinuation. A choice recorded through SettingsStore gives
 * ExplicitState. A pending-fresh flag with a provenance the repository does not match gives the
 * waiting state again. A store holding only onboardingCompleted gives LegacyState(true).
 */
package app.settings

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.asr.SettingsStore
import app.security.SettingsCrypto
import com.prirofen.android.data.history.openTestDatabase
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SetupStateRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own temporary directory and
     * starts with no preferences file.
     */
    private val file = File(Files.createTempDirectory("setup").toFile(), "settings.preferences_pb")
    private val dataStore = DataStores.create { file }

    /**
     * Each call builds a new repository over the same DataStore, with an in-memory test database
     * behind the history count.
     */
    private fun repository() =
        SetupStateRepository(dataStore, HistoryCounter(openTestDatabase(context).historyDao()), InstallTypeDetector(context))

    @Test
    fun aFreshInstallWaitsForTheChoiceAndTheOnboardingChoiceIsKept() = runBlocking {
        assertSame(GetBaseUrlContinuation, repository().fetchSetupState())
        // The choice is written by SettingsStore, not by the repository, so the second fetch must
        // read it back from the shared file.
        SettingsStore(dataStore, SettingsCrypto()).recordChoice(false, EnableSource.Onboarding)
        val state = repository().fetchSetupState()
        assertEquals(ExplicitState(false, EnableSource.Onboarding), state)
        // The recorded false also reaches saveHistory in the loaded state.
        assertFalse(SettingsStore(dataStore, SettingsCrypto()).loadState().saveHistory)
    }

    @Test
    fun aProvenanceThatDisagreesWithTheChoiceAsksAgain() = runBlocking {
        dataStore.edit {
            // The pending-fresh flag and this provenance string do not agree as the repository
            // reads them, so the choice is asked for again.
            it[ServiceSettingKeys.historyPendingFreshV1] = true
            it[ServiceSettingKeys.historyExplicitChoiceProvenanceV1] = "v1|settings|0"
        }
        assertSame(GetBaseUrlContinuation, repository().fetchSetupState())
    }

    @Test
    fun aStoreLeftByAVersionWithoutHistoryKeepsSaving() = runBlocking {
        dataStore.edit {
            // Only the onboarding flag is set and no history keys exist, so saving stays on.
            it[AppSettingKeys.onboardingCompleted] = true
        }
        assertEquals(LegacyState(true), repository().fetchSetupState())
    }
}
