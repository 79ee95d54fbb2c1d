/*
 * Checks that VImeApplication, as Robolectric builds it from the manifest, takes its template
 * loader and grant controller from its ApplicationComponent and starts its jobs: the presence
 * ping, the database file, the grant load and the catalog sync. The grant load and the sync finish
 * on other threads, so the tests poll for them with waitFor. The second test first waits for the
 * start's own sync to fail. Only then does it point the settings address at a local CloudStandIn
 * server and sync again, so the start's run can't be mistaken for the new one.
 */
package com.prirofen.android

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import app.host.ApplicationComponent
import app.settings.CatalogHolder
import app.settings.EmptyCatalog
import app.settings.RestoreStatus
import app.standin.CloudStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program starts as Android starts it: Robolectric builds VImeApplication from the manifest. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The loader's progress text after a sync that fails and keeps the built-in templates; both
     * tests wait for or compare against it.
     */
    private val failedSync = "更新失败，使用内置模板"

    /**
     * Polls every 20 ms for up to 10 seconds, then throws naming what. It doesn't idle the main
     * looper, so it only suits conditions reached off the test thread.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun onCreateTakesItsObjectsFromTheComponentAndStartsItsJobs() {
        val application = RuntimeEnvironment.getApplication() as VImeApplication
        val component = application.d() as ApplicationComponent
        // assertSame passes only when the provider hands back the very object the application
        // holds, not an equal one.
        assertSame(component.templateLoaderProvider.get(), application.templateLoader)
        assertSame(component.grantControllerProvider.get(), application.grantController)
        // The presence ping is started, and the history-saving check counted the history rows.
        assertTrue(application.anonymousPresence.started)
        assertTrue(application.getDatabasePath("vime.db").exists())
        // The grant load finds no kept grant; the catalog sync has no address and keeps the built-in table.
        waitFor("the grant load") { application.grantController.currentGrant().status == RestoreStatus.Unavailable }
        waitFor("the catalog sync") { application.templateLoader.progress.value == failedSync }
        // The failed sync leaves the holder on the shared empty catalog instance.
        assertSame(EmptyCatalog.INSTANCE, CatalogHolder.current.get())
    }

    @Test
    fun theCatalogSyncFetchesFromTheSettingsAddressAndRefusesACatalogNotSignedWithTheAppsKey() = runBlocking {
        val application = RuntimeEnvironment.getApplication() as VImeApplication
        val loader = application.templateLoader
        waitFor("the start's catalog sync") { loader.progress.value == failedSync }
        CloudStandIn().use { server ->
            @Suppress("UNCHECKED_CAST")
            val settings = (application.d() as ApplicationComponent).dataStoreProvider.get() as DataStore<Preferences>
            settings.edit { it[stringPreferencesKey("remote_provider_catalog_url")] = server.baseUrl() + "/catalog" }
            // Clearing the progress first means the assertion below can only pass if this sync
            // writes the failure text again.
            loader.progress.value = ""
            loader.syncTemplates(false)
            assertTrue(server.paths.contains("/catalog"))
            assertEquals(failedSync, loader.progress.value)
            assertSame(EmptyCatalog.INSTANCE, CatalogHolder.current.get())
        }
    }
}
