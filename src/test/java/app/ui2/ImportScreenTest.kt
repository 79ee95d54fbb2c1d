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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the start destination") { activity.launchState.value != null }
        assertEquals("onboarding", (activity.launchState.value as MissingContext).destination)
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.createComposition()
        host.screenTree!!.click("导入")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.screenTree!!.texts().toString(), host.screenTree!!.texts().contains("选择 .vime 配置文件"))

        host.screenTree!!.click("选择文件")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val picked = Uri.parse("content://com.example.documents/notes.txt")
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream("just some notes".toByteArray()))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))

        waitFor("the read's answer") { host.screenTree!!.texts().any { it.startsWith("⚠ 文件格式无效") } }
        assertTrue(host.screenTree!!.texts().contains("选择 .vime 配置文件"))
    }
}
