package com.prirofen.android

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.host.ApplicationComponent
import app.host.MissingContext
import app.settings.AppSettingKeys
import app.settings.ServiceSettingKeys
import app.standin.CloudStandIn
import com.prirofen.android.ime.VImeInputMethodService
import com.prirofen.android.ime.startInputFor
import app.ime.ui2.AccentThemeComposeView
import keyboard.ComposeHostView
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README start command (`mvn -q -o test -Dtest=StartExample`): an example, not a test. Robolectric starts
 * the program as Android does, and each screen's Compose stand-in tree is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() = CloudStandIn().use { server ->
        val application = RuntimeEnvironment.getApplication() as VImeApplication
        println("== application: ${application.javaClass.name}, presence ping started: ${application.anonymousPresence.started}")
        // The catalog sync, pointed through the settings at the local stand-in server.
        @Suppress("UNCHECKED_CAST")
        val settings = (application.d() as ApplicationComponent).dataStoreProvider.get() as DataStore<Preferences>
        runBlocking {
            settings.edit { it[stringPreferencesKey("remote_provider_catalog_url")] = server.baseUrl() + "/catalog" }
            application.templateLoader.syncTemplates(false)
        }
        println("== catalog sync from ${server.paths}: ${application.templateLoader.progress.value}")

        // The input method service, as when an EditText takes focus.
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val field = EditText(application)
        val info = EditorInfo()
        service.startInputFor(field, info)
        val view = service.onCreateInputView() as AccentThemeComposeView
        service.onStartInputView(info, false)
        shadowOf(Looper.getMainLooper()).idle()
        view.createComposition()
        println("== input view for an EditText:\n" + view.screenTree!!.dump())
        // Its settings key hands on to MainActivity, which opens on its start destination (onboarding, until that is done).
        view.screenTree!!.click("Vime设置")
        val started = shadowOf(service).nextStartedActivity
        println("== the settings key starts ${started.component!!.className} with nav_target=${started.getStringExtra("nav_target")}")
        show(started)
        // Onboarding done (what its last step writes: the history choice and onboarding_completed), quick notes on:
        // each nav_target that MainActivity honours (the keyboard sends settings, settings/services and quicknote) opens its screen.
        runBlocking {
            settings.edit {
                it[AppSettingKeys.onboardingCompleted] = true
                it[ServiceSettingKeys.historyPendingFreshV1] = true
                it[ServiceSettingKeys.historyExplicitChoiceProvenanceV1] = "v1|onboarding|1"
                it[AppSettingKeys.quickNoteEnabled] = true
            }
        }
        for (target in listOf("settings", "settings/services", "history", "quicknote")) {
            show(Intent(application, MainActivity::class.java).putExtra("nav_target", target))
        }
    }

    /** Builds MainActivity for the intent, waits for its start destination (resolved off the main thread) and prints the screen. */
    private fun show(intent: Intent) {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        while (activity.launchState.value == null) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        println("== MainActivity for nav_target=${intent.getStringExtra("nav_target")} opens on ${(activity.launchState.value as MissingContext).destination}:\n" + host.screenTree!!.dump())
    }
}
