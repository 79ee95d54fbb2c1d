/*
 * Builds LanveVelSetupViewModel over DataStores kept in one temporary directory, waits for its
 * settings to load, and calls saveTerms with edits. Each edit carries the terms it started from
 * and the new terms. A save whose base matches the stored terms writes the new ones and calls
 * onDone. A save with an outdated base writes nothing and passes the stored terms to the conflict
 * callback. ProperNounViewModel then rebases its draft on the terms given to onTermsConflict.
 */
package app.keyboard.ui

import android.os.Looper
import app.asr.SettingsStore
import app.asr.install.ModelDownloader
import app.propernoun.ProperNounRepositoryImpl
import app.security.SettingsCrypto
import app.settings.AppSettings
import app.settings.ConfigFetcher
import app.settings.DefaultServiceIdentity
import app.settings.GrantController
import app.settings.SettingsRepository
import app.ui2.LanveVelSetupViewModel
import app.ui2.ProperNounTermsEdit
import app.ui2.ProperNounViewModel
import data.DefaultServiceManagementConfig
import datastore.DataStores
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The proper-noun terms page's save: the edited terms are stored, unless the stored ones changed meanwhile. */
@RunWith(RobolectricTestRunner::class)
class ProperNounTermsSaveTest {
    /**
     * Every store lives in this one directory, so a new SettingsStore over the same file reads
     * what the view model wrote.
     */
    private val dir = Files.createTempDirectory("terms").toFile()

    /**
     * Each call opens a fresh store over the same settings file.
     */
    private fun store() = SettingsStore(DataStores.create { File(dir, "settings.preferences_pb") }, SettingsCrypto())

    /**
     * Runs the main looper's queued work and polls the condition up to 200 times, 10 ms apart,
     * which is about two seconds. If the condition never holds it returns without failing, and the
     * assertions that follow catch that case.
     */
    private fun settle(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun anEditIsStoredAndAStaleOneIsHandedToTheConflictStep() {
        val settings = store()
        val grants = GrantController(DataStores.create { File(dir, "grant.preferences_pb") }, DefaultServiceIdentity(), { it }, { it })
        val install = SettingsRepository(DataStores.create { File(dir, "install.preferences_pb") })
        val setup = LanveVelSetupViewModel(settings, settings,
            ConfigFetcher(grants, DefaultServiceIdentity(), DefaultServiceManagementConfig()), grants, install,
            ModelDownloader(RuntimeEnvironment.getApplication(), install))
        // Waits until the view model has loaded its settings.
        settle { setup.emptySettings != null }
        // These loaded terms are the base that both edits start from.
        val stored = (setup.settingsState.value as AppSettings).asrProperNounTerms
        var done = 0
        val onDone = object : app.collect.ActionCallback<Unit> {
            override fun invoke() {
                done++
            }
        }
        // Records the list passed to each conflict callback.
        val conflicts = mutableListOf<List<*>>()

        // The edit's base equals what is stored, so this save goes through.
        runBlocking { setup.saveTerms(ProperNounTermsEdit(stored, stored + "Kubernetes"), false, { conflicts.add(it) }, onDone) }
        // The write lands asynchronously, so a fresh store is polled until it shows the added
        // term.
        settle { runBlocking { store().loadState().asrProperNounTerms } == stored + "Kubernetes" }
        assertEquals(stored + "Kubernetes", runBlocking { store().loadState().asrProperNounTerms })
        // onDone ran once, for the successful save.
        assertEquals(1, done)

        // An edit begun before that save: nothing is written, the conflict step gets what is stored now.
        runBlocking { setup.saveTerms(ProperNounTermsEdit(stored, stored + "Grafana"), false, { conflicts.add(it) }, onDone) }
        // Exactly one conflict was reported, and it holds the terms the first save wrote.
        assertEquals(listOf(stored + "Kubernetes"), conflicts)
        // The refused save does not call onDone.
        assertEquals(1, done)
        // The view model's state still shows the first save's terms.
        assertEquals(stored + "Kubernetes", (setup.settingsState.value as AppSettings).asrProperNounTerms)

        // The terms page then shows the edit against the stored terms.
        val terms = ProperNounViewModel(ProperNounRepositoryImpl(DataStores.create { File(dir, "nouns.preferences_pb") }))
        terms.termsDraft.value = ProperNounTermsEdit(stored, stored + "Grafana")
        // The conflict replaces the draft's base with the stored terms and keeps the edited terms.
        terms.onTermsConflict(stored + "Kubernetes")
        assertEquals(ProperNounTermsEdit(stored + "Kubernetes", stored + "Grafana"), terms.termsDraft.value)
    }
}
