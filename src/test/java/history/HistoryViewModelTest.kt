package history

import app.asr.SessionMode
import app.history.dao.ConfigEntry
import app.host.ApplicationComponent
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import com.prirofen.android.data.history.VImeDatabase
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.ScreenNode
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.prirofen.android.MainActivity
import com.prirofen.android.VImeApplication
import keyboard.ComposeHostView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The history screen's rows, through the view model the component builds over the app's history DAO. */
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
    private val component by lazy { ApplicationComponent(B1.p_2(RuntimeEnvironment.getApplication(), 0.toChar())) }
    private val dao by lazy { (component.databaseProvider.get() as VImeDatabase).historyDao() }
    private val viewModel by lazy { component.viewModelProvider(ConfigViewModel::class.java.name).get() as ConfigViewModel }

    private fun row(sessionId: String, createdAt: Long, source: String = "cloud", text: String = "开会。") = ConfigEntry(
        sessionId, createdAt, "com.example.chat", "kai hui", text, text,
        OutputMode.Clean, OutputFormat.Prose, true, false, SessionMode.Normal,
        "CleanTidyV2", "RetentionFirst", "Compatible", "v3", "default", "Disabled", false, emptyList(),
        false, emptyList(), "Cloud", "Qwen", source,
    )

    /** The rows the screen shows once they satisfy [check]; the view model's scope runs on the main looper. */
    private fun shown(check: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = viewModel.entries.value.map(ConfigEntry::sessionId)
            if (check(rows) || System.currentTimeMillis() > deadline) return rows
            Thread.sleep(20)
        }
    }

    @Test
    fun rowsWrittenByTheAppShowNewestFirstAndGoOnDeleteAndClear() {
        // The screen's subscription, which starts the view model's reading of the table.
        val screen = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.entries.collect {} }
        runBlocking {
            dao.insert(row("s-1", 1000L))
            dao.insert(row("s-1:preview", 1001L, "local_preview"))
            dao.insert(row("s-2", 2000L))
        }
        assertEquals(listOf("s-2", "s-1:preview", "s-1"), shown { it.size == 3 })

        // Deleting a session takes its local preview row with it.
        runBlocking { viewModel.delete("s-1") }
        assertEquals(listOf("s-2"), shown { it.size == 1 })

        viewModel.clearAll()
        assertEquals(emptyList<String>(), shown { it.isEmpty() })
        screen.cancel()
    }

    /**
     * The history page that nav_target "history" opens shows the rows the application's DAO holds: a row's tap copies
     * it; its long press offers copy, reuse into the terms page (whose editor opens on the row's text, and whose save
     * keeps the term) and delete; the clear button, confirmed, empties the history.
     */
    @Test
    fun theHistoryPagesRowsAreCopiedReusedDeletedAndCleared() {
        val application = RuntimeEnvironment.getApplication()
        val app = (application as VImeApplication).d() as ApplicationComponent
        @Suppress("UNCHECKED_CAST")
        val settings = app.dataStoreProvider.get() as DataStore<Preferences>
        runBlocking {
            settings.edit {
                it[booleanPreferencesKey("onboarding_completed")] = true
                it[booleanPreferencesKey("history_pending_fresh_v1")] = true
                it[stringPreferencesKey("history_explicit_choice_provenance_v1")] = "v1|onboarding|1"
            }
            (app.databaseProvider.get() as VImeDatabase).historyDao().insert(row("s-8", 2000L, text = "周五上线。"))
            (app.databaseProvider.get() as VImeDatabase).historyDao().insert(row("s-9", 3000L))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(application, MainActivity::class.java).putExtra("nav_target", "history")).setup().get()
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        fun waitFor(shown: (ScreenNode) -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!shown(host.screenTree!!.root)) {
                if (System.currentTimeMillis() > deadline) throw AssertionError(host.screenTree!!.dump())
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        fun tap(node: ScreenNode?) {
            node!!.click()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun rows() = host.screenTree!!.findAll("item").map { it.texts().last() }
        waitFor { rows() == listOf("开会。", "周五上线。") }
        assertEquals("history", (activity.launchState.value as app.host.MissingContext).destination)
        val clipboard = application.getSystemService(android.content.ClipboardManager::class.java)!!
        for (text in rows()) {
            tap(host.screenTree!!.findByText(text))
            assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
        // Reuse: the terms page's editor opens on the row's text; the heard word is picked, the spelling typed, saved.
        host.screenTree!!.findByText("开会。")!!.longClick()
        tap(host.screenTree!!.findByText("添加到词库"))
        waitFor { "添加词语" in it.texts() && "开会。" in it.texts() }
        tap(host.screenTree!!.findAll("sheet").single().findByText("开会"))
        host.screenTree!!.findAll("sheet").single().findAll("field").first { "规范写法" in it.texts() }.input("开会儿")
        tap(host.screenTree!!.findAll("sheet").single().findByText("保存"))
        waitFor { it.findAll("item").any { item -> "开会儿" in item.texts() } }
        val store = (app.userTermRepositoryProvider.get() as app.lexicon.UserTermRepository)
        assertEquals(listOf("开会儿"), runBlocking { store.dao.getAll() }.map { it.canonical })
        tap(host.screenTree!!.findAll("topbar").single().findAll("button").first())
        waitFor { rows() == listOf("开会。", "周五上线。") }
        // Delete one row from its long-press sheet, then clear the rest.
        host.screenTree!!.findByText("周五上线。")!!.longClick()
        tap(host.screenTree!!.findAll("sheet").single().findByText("删除"))
        waitFor { rows() == listOf("开会。") }
        tap(host.screenTree!!.findByText("清空"))
        tap(host.screenTree!!.findAll("dialog").single().findAll("button").last())
        waitFor { rows().isEmpty() }
    }
}
