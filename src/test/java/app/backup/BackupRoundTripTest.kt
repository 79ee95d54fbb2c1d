/*
 * Runs a whole backup export and import through MainActivity's screens under Robolectric, driving
 * the Compose host by the texts it shows. The test seeds settings, a user term and a history row,
 * then walks the export page through its password rules to a created document that is captured in
 * memory. Next it deletes the database and files, drops the component, and imports those bytes
 * from the onboarding page of the fresh start. Finally the restored row, term and haptics setting
 * are compared with what was seeded.
 */
package app.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.asr.SessionMode
import app.asr.SettingsStore
import app.history.dao.ConfigEntry
import app.host.ApplicationComponent
import app.rewrite.OutputFormat
import app.rewrite.OutputMode
import com.prirofen.android.MainActivity
import com.prirofen.android.VImeApplication
import com.prirofen.android.data.history.VImeDatabase
import keyboard.ComposeHostView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A backup made on the export page from the settings and restored on the import page of a fresh install. */
@RunWith(RobolectricTestRunner::class)
class BackupRoundTripTest {
    private val application = RuntimeEnvironment.getApplication() as VImeApplication
    /**
     * Read again on each use, so calls after the reset go through whatever component the
     * application then returns.
     */
    private val component get() = application.d() as ApplicationComponent

    /**
     * The history row that must come back equal after the import; its session id is the lookup key
     * before and after.
     */
    private val row = ConfigEntry(
        "s-1", 1700000000000L, "com.example.chat", "jin tian kai hui", "今天开会。", "今天开会。",
        OutputMode.Clean, OutputFormat.Prose, true, false, SessionMode.Normal,
        "CleanTidyV2", "RetentionFirst", "Compatible", "v3", "default", "Disabled", false, listOf("strip-filler"),
        true, listOf("二十->20"), "Cloud", "Qwen",
    )

    /**
     * After the import, only this term's id and canonical text are checked.
     */
    private val term = app.lexicon.UserTerm(
        "t1", "北京", listOf("Peking"), null, 10L, 20L, 3L, null as ArrayList<Any>?, null, null, null, null, null,
        0, 0, 0, null, 261888,
    )

    /**
     * Polls the screen tree for a text for up to ten seconds, idling the main looper between tries
     * so pending UI work runs. On timeout, the error lists the texts that were found.
     */
    private fun waitFor(host: ComposeHostView, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (text !in host.screenTree!!.texts()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $text in " + host.screenTree!!.texts())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Launches the activity and waits until launchState has a start destination. It then returns
     * the Compose host, which is the first child of the content view.
     */
    private fun start(intent: Intent?): Pair<Activity, ComposeHostView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.launchState.value == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the start destination")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
    }

    private fun tap(host: ComposeHostView, text: String) {
        host.screenTree!!.click(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fields are picked by their position among the screen's fields: 0 is the password, and 1 is
     * the repeat on the export page.
     */
    private fun type(host: ComposeHostView, field: Int, text: String) {
        host.screenTree!!.findAll("field")[field].input(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBackupExportedFromTheSettingsImportsIntoAFreshInstall() {
        val database = component.databaseProvider.get() as VImeDatabase
        @Suppress("UNCHECKED_CAST")
        runBlocking {
            (component.dataStoreProvider.get() as DataStore<Preferences>).edit {
                it[booleanPreferencesKey("onboarding_completed")] = true
                it[booleanPreferencesKey("history_pending_fresh_v1")] = true
                it[stringPreferencesKey("history_explicit_choice_provenance_v1")] = "v1|onboarding|1"
                it[booleanPreferencesKey("haptics_enabled")] = false
            }
            database.userTermDao().insert(term)
            database.historyDao().insert(row)
        }
        // The nav_target extra opens the settings page directly.
        val (activity, host) = start(Intent(application, MainActivity::class.java).putExtra("nav_target", "settings"))
        tap(host, "数据与隐私")
        tap(host, "导出数据")
        // Settings and user terms are chosen to begin with; the history is added.
        tap(host, "历史记录")
        tap(host, "下一步")
        type(host, 0, "abc")
        waitFor(host, "密码至少 12 字符（当前 3）")
        // Six emoji are six characters, however many UTF-16 units they take.
        type(host, 0, "\uD83D\uDE00".repeat(6))
        waitFor(host, "密码至少 12 字符（当前 6）")
        tap(host, "下一步")
        // With only six characters, Next starts no document request.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        type(host, 0, "correct horse")
        type(host, 1, "correct hose")
        // A repeat that differs by one letter shows the mismatch message.
        waitFor(host, "两次密码不一致")
        type(host, 1, "correct horse")
        waitFor(host, "✓ 符合要求")
        tap(host, "下一步")
        // The page asks for a new document; the picker answers with one.
        val end = System.currentTimeMillis() + 10_000
        var request = shadowOf(activity).nextStartedActivityForResult
        // The request can appear only after more UI work, so the looper is idled until it does or
        // ten seconds pass.
        while (request == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            request = shadowOf(activity).nextStartedActivityForResult
        }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request!!.intent.action)
        val target = Uri.parse("content://com.example.documents/backup/vime-backup.vime")
        val written = ByteArrayOutputStream()
        // The exported bytes are captured in memory and later served as the file to import.
        shadowOf(activity.contentResolver).registerOutputStream(target, written)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(target))
        waitFor(host, "导出完成")
        activity.finish()

        // A fresh install: the database and the settings files gone, a new component over them.
        database.close()
        application.deleteDatabase("vime.db")
        application.filesDir.deleteRecursively()
        // Dropping the component makes the next provider call build a new one. The lookup below
        // confirms the emptied storage by finding no row.
        application.component.component = null
        assertNull(runBlocking { (component.databaseProvider.get() as VImeDatabase).historyDao().findBySessionId("s-1") })
        // The onboarding page offers the import once the microphone is allowed.
        shadowOf(application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val (fresh, page) = start(null)
        tap(page, "导入已有配置")
        tap(page, "选择文件")
        val pick = shadowOf(fresh).nextStartedActivityForResult
        // The exported bytes are registered for the same URI on the new activity's resolver before
        // the picker's result is delivered.
        shadowOf(fresh.contentResolver).registerInputStream(target, ByteArrayInputStream(written.toByteArray()))
        shadowOf(fresh).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(target))
        waitFor(page, "输入导出密码")
        // A wrong password shows the error and leaves the page ready for another try.
        type(page, 0, "wrong password")
        tap(page, "解密")
        waitFor(page, "⚠ 密码错误或文件已损坏")
        type(page, 0, "correct horse")
        tap(page, "解密")
        waitFor(page, "导入预览")
        // Confirms the new local history saving, then starts the import.
        tap(page, "确认开启新的本地历史保存")
        tap(page, "导入")
        waitFor(page, "✅ 导入完成")

        val restored = component.databaseProvider.get() as VImeDatabase
        assertEquals(row, runBlocking { restored.historyDao().findBySessionId("s-1") })
        assertEquals(listOf("t1" to "北京"), runBlocking { restored.userTermDao().getAll() }.map { it.id to it.canonical })
        // The haptics setting seeded as off is expected to be off again after the import.
        assertFalse(runBlocking { (component.serviceStateSourceProvider.get() as SettingsStore).loadState() }.hapticsEnabled)
    }
}
