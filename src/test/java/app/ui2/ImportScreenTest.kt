/*
 * Drives the import page through MainActivity under Robolectric. Both tests grant RECORD_AUDIO so
 * that a first start lands on onboarding with its import entry, then compose the host view and
 * click through on-screen text. The first test feeds a plain-text file as the picker's answer and
 * expects an invalid-format warning on the pick step. The second first exports the user terms with
 * a password through a separate component. It then picks that file, enters the password, decrypts,
 * previews and imports until the done message shows.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import app.host.MissingContext
import com.prirofen.android.MainActivity
import keyboard.ComposeHostView
import java.io.ByteArrayInputStream
import app.backup.ExportFlowState
import app.backup.ExportStep
import app.backup.ExportWizardViewModel
import app.backup.exportFileCoroutine
import app.export.ExportSection
import app.host.ApplicationComponent
import com.prirofen.android.data.history.VImeDatabase
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The import page as onboarding opens it: the file pick goes out as an open-document request, and its answer is read. */
@RunWith(RobolectricTestRunner::class)
class ImportScreenTest {
    /**
     * Checks the condition before each pause, so it returns at once if it already holds. Otherwise
     * it sleeps 20 ms and idles the main looper so that posted UI work runs. After 10 seconds it
     * throws an AssertionError naming what it waited for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aPickedFileThatIsNoBackupIsRefusedOnThePickStep() {
        // On a first start, the onboarding page offers the import once the microphone is allowed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The launch state is set after setup returns, so it is polled rather than read at once.
        waitFor("the start destination") { activity.launchState.value != null }
        assertEquals("onboarding", (activity.launchState.value as MissingContext).destination)
        // The content view's first child is the Compose host; createComposition builds the
        // screenTree used for clicks and text lookups.
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.createComposition()
        host.screenTree!!.click("导入已有配置")
        // Idling lets the navigation to the import page run before its texts are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // On failure, the message lists every text on screen.
        assertTrue(host.screenTree!!.texts().toString(), host.screenTree!!.texts().contains("选择 .vime 配置文件"))
        // While the page shows, the window is kept out of screenshots and the recents preview.
        assertTrue(activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE != 0)

        host.screenTree!!.click("选择文件")
        // The click issued a start-for-result, which the shadow recorded; taking it lets the test
        // send the answer.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val picked = Uri.parse("content://com.example.documents/notes.txt")
        // The picked document's content is plain text, not a backup.
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream("just some notes".toByteArray()))
        // Delivers RESULT_OK with the URI as data, as a document picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))

        // The file is read asynchronously, so the test waits for the warning rather than checking
        // at once.
        waitFor("the read's answer") { host.screenTree!!.texts().any { it.startsWith("⚠ 文件格式无效") } }
        // The pick prompt is still shown: a refused file keeps the page on the pick step.
        assertTrue(host.screenTree!!.texts().contains("选择 .vime 配置文件"))
    }

    @Test
    fun aBackupPickedDecryptedAndAppliedEndsOnDone() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // A backup of the user terms, made by the app's own export before the page is opened.
        val exporting = ApplicationComponent(B1.p_2(context, 0.toChar()))
        val backup = Uri.parse("content://com.example.documents/terms.vime")
        val written = ByteArrayOutputStream()
        // The export's output lands in this in-memory buffer through the registered stream.
        shadowOf(context.contentResolver).registerOutputStream(backup, written)
        val exporter = exporting.viewModelProvider(ExportWizardViewModel::class.java.name).get() as ExportWizardViewModel
        // The wizard state is set directly to the destination step, with only user terms chosen
        // and the same password entered twice.
        exporter.wizardState.value = ExportFlowState(ExportStep.PickDestination, setOf(ExportSection.USER_TERMS),
            "correct horse".toCharArray(), "correct horse".toCharArray(), null, null)
        // Runs the export to completion before the activity is built.
        runBlocking { exporter.exportFileCoroutine(backup) }
        (exporting.databaseProvider.get() as VImeDatabase).close()

        shadowOf(context).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the start destination") { activity.launchState.value != null }
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.createComposition()
        host.screenTree!!.click("导入已有配置")
        shadowOf(Looper.getMainLooper()).idle()
        host.screenTree!!.click("选择文件")
        val request = shadowOf(activity).nextStartedActivityForResult
        // The exported bytes are served as the picked file's content.
        shadowOf(activity.contentResolver).registerInputStream(backup, ByteArrayInputStream(written.toByteArray()))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(backup))
        // A readable backup leads to the password step instead of a warning.
        waitFor("the password step") { host.screenTree!!.texts().contains("输入导出密码") }

        // The first field takes the password the export used, which decryption needs.
        host.screenTree!!.findAll("field")[0].input("correct horse")
        host.screenTree!!.click("解密")
        waitFor("the preview") { host.screenTree!!.texts().contains("导入预览") }
        host.screenTree!!.click("导入")
        // The import is applied asynchronously; the test ends once the done message appears.
        waitFor("the end of the import") { host.screenTree!!.texts().contains("✅ 导入完成") }
    }
}
