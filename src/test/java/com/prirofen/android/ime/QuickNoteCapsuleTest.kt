package com.prirofen.android.ime

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.host.ApplicationComponent
import app.quicknote2.NoteRecordingTest
import app.quicknote2.NoteSessionManager
import app.standin.CloudStandIn
import com.prirofen.android.VImeApplication
import com.prirofen.android.quicknote.QuickNoteService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * The keyboard's AI 速记 panel while a quick note records: the capsule shows 录音中 and the time, its tap opens the
 * recording's actions, 暂停 pauses it (the capsule then shows 已暂停) and 收起速记操作 closes them.
 */
@RunWith(RobolectricTestRunner::class)
class QuickNoteCapsuleTest {
    private val cloud = CloudStandIn()

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        cloud.close()
    }

    @Test
    fun theCapsuleShowsTheRecordingAndItsActionsPauseAndCollapse() {
        app.security.TestAndroidKeyStore.install()
        val application = RuntimeEnvironment.getApplication() as VImeApplication
        val component = application.d() as ApplicationComponent
        NoteRecordingTest.configure(component, cloud)
        // The same tone, paced: each idle of the main looper (the note's writer) ends, and the time shown stays under 100 h.
        app.asr.VoiceSessionControllerTest.microphone()
        shadowOf(application).grantPermissions("android.permission.RECORD_AUDIO")
        val manager = component.controllerProvider.get() as NoteSessionManager
        // The quick-note service's START, as the note page's 开始记录 sends it.
        val start = Intent(application, QuickNoteService::class.java).setAction("com.prirofen.android.quicknote.START")
        val service = Robolectric.buildService(QuickNoteService::class.java, start).create().get()
        service.onStartCommand(start, 0, 1)

        val keyboard = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val view = keyboard.showKeyboardFor(EditText(application))
        fun shows(part: String) = view.screenTree!!.findByTextContaining(part) != null
        fun showsTime(status: String) = view.screenTree!!.texts().any { Regex("$status \\d{2}:\\d{2}(:\\d{2})?").matches(it) }
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                if (System.currentTimeMillis() > end) throw AssertionError(view.screenTree!!.dump())
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        fun tap(text: String) {
            view.screenTree!!.findByTextContaining(text)!!.click()
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { manager.uiState.value.recording && showsTime("录音中") }
        tap("录音中 ")
        waitFor { shows("暂停") && shows("完成") && shows("收起速记操作") }
        tap("暂停")
        // The pause reaches the service as the app sends it.
        waitFor { shadowOf(application).peekNextStartedService() != null }
        service.onStartCommand(shadowOf(application).nextStartedService, 0, 2)
        waitFor { manager.uiState.value.paused && showsTime("已暂停") }
        tap("已暂停 ")
        waitFor { shows("继续") && shows("收起速记操作") }
        tap("收起速记操作")
        waitFor { !shows("收起速记操作") && showsTime("已暂停") }
    }
}
