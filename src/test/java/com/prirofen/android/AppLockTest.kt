/*
 * Robolectric test of the history and lexicon lock's gate over the data import page. open starts
 * MainActivity and waits up to ten seconds for its launch state. It then swaps in a MissingContext
 * naming the route, forces the Compose host to compose and returns the screen's texts. The test
 * turns the lock on with no secure lock screen and opens the import route. It expects no file
 * picker text, the 数据与隐私 page instead, and a toast asking for a lock screen PIN, pattern or
 * password.
 */
package com.prirofen.android

import android.os.Looper
import android.view.ViewGroup
import app.host.MissingContext
import keyboard.ComposeHostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The history and lexicon lock guards the data import page (QuickNoteScreen's gate over it). */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private fun open(route: String): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper lets the activity's startup set its launch state; past the
        // deadline the test fails instead of hanging.
        while (activity.launchState.value == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the start destination")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        @Suppress("UNCHECKED_CAST")
        (activity.launchState as androidx.compose.runtime.MutableState<Any?>).value = MissingContext(0, route, null, false)
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        // Composing and idling here make the route's screen tree ready before its texts are read.
        host.createComposition()
        shadowOf(Looper.getMainLooper()).idle()
        return host.screenTree!!.texts()
    }

    @Test
    fun withTheLockOnAndNoSecureLockScreenTheImportPageIsRefusedAndLeftForTheSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("quicknote_preferences", 0).edit()
            .putBoolean("history_lexicon_lock_enabled", true).commit()
        val texts = open("onboarding/data/import?reentry=true")

        assertFalse(texts.toString(), texts.contains("选择文件"))
        assertTrue(texts.toString(), texts.contains("数据与隐私"))
        assertEquals("请先在系统设置中设置锁屏 PIN、图案或密码，才能使用应用锁", ShadowToast.getTextOfLatestToast())
    }
}
