/*
 * Builds the application component by hand under Robolectric and reads settings through a
 * SettingsSnapshotLoader made from two of its providers. On a fresh install the loader returns
 * ContextCheck(false, GetBaseUrlContinuation, false). After two flags are written to the
 * component's DataStore, a second call reads both of them back.
 */
package app.host

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.settings.AppSettingKeys
import app.settings.GetBaseUrlContinuation
import app.settings.ServiceStateSource
import app.settings.SetupStateRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start destination's snapshot, read through the objects the hand-written component builds. */
@RunWith(RobolectricTestRunner::class)
class StartSnapshotTest {
    @Test
    fun aFreshInstallAwaitsOnboardingAndTheSettingsWrittenAreReadBack() = runBlocking {
        val component = ApplicationComponent(B1.p_2(RuntimeEnvironment.getApplication(), 0.toChar()))
        // Both sources come from the component's providers and are cast to the types the loader
        // takes.
        val loader = SettingsSnapshotLoader(
            component.serviceStateSourceProvider.get() as ServiceStateSource,
            component.setupStateRepositoryProvider.get() as SetupStateRepository,
        )
        assertEquals(ContextCheck(false, GetBaseUrlContinuation, false), loader())

        (component.dataStoreProvider.get() as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>).edit {
            // The flags are written through the same DataStore the component hands out, which is
            // the store the loader reads from.
            it[AppSettingKeys.onboardingCompleted] = true
            it[AppSettingKeys.quickNoteEnabled] = true
        }
        // The loader is called again, so this snapshot reflects the edit.
        val snapshot = loader()
        assertEquals(true, snapshot.onboardingCompleted)
        assertEquals(true, snapshot.quickNoteEnabled)
    }
}
