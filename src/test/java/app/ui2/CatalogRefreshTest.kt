package app.ui2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.host.ApplicationComponent
import app.settings.CatalogHolder
import app.settings.EmptyCatalog
import app.standin.CloudStandIn
import com.prirofen.android.VImeApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogRefreshTest {
    /**
     * The progress text a failed sync leaves behind.
     */
    private val failedSync = "更新失败，使用内置模板"

    @Test
    fun thePagesUpdateFetchesTheCatalogAgainRightAfterTheStartsSync() = runBlocking {
        val application = RuntimeEnvironment.getApplication() as VImeApplication
        val component = application.d() as ApplicationComponent
        val viewModel = component.viewModelProvider(ProperNounViewModel2::class.java.name).get() as ProperNounViewModel2
        // Waits up to ten seconds, 20 ms at a time, so the start-up sync cannot race the forced
        // one. On timeout the loop simply ends without failing.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.repository.progress.value != failedSync && System.currentTimeMillis() < end) Thread.sleep(20)
        CloudStandIn().use { server ->
            @Suppress("UNCHECKED_CAST")
            val settings = component.dataStoreProvider.get() as DataStore<Preferences>
            settings.edit { it[stringPreferencesKey("remote_provider_catalog_url")] = server.baseUrl() + "/catalog" }
            // Cleared so that the later progress assertion can only be met by the forced sync.
            viewModel.repository.progress.value = ""
            // The page's update (forced) runs the catalog sync against the address in the settings.
            RunWithDispatcherTask(viewModel).invoke(this)
            assertTrue(server.paths.contains("/catalog"))
            // The stand-in's catalog is not signed with the app's key: refused, the built-in table kept.
            assertEquals(failedSync, viewModel.stateFlow.d.value)
            assertSame(EmptyCatalog.INSTANCE, CatalogHolder.current.get())
        }
    }
}
