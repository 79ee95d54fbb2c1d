package com.prirofen.android.ime

import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The input method service starts, under the manifest's application (VImeApplication and its
 * component), for a text field, shows its keyboard, and its keys reach the field.
 */
@RunWith(RobolectricTestRunner::class)
class VImeInputMethodServiceTest {
    private fun startInput(service: VImeInputMethodService, field: EditText): EditorInfo {
        val info = EditorInfo()
        val connection = field.onCreateInputConnection(info)
        // What the system does when the field takes focus: the service gets its connection and EditorInfo.
        val doStartInput = InputMethodService::class.java.getDeclaredMethod(
            "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType,
        )
        doStartInput.isAccessible = true
        doStartInput.invoke(service, connection, info, false)
        return info
    }

    @Test
    fun theKeyboardComesUpForAnEditTextAndItsKeysReachTheField() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val field = EditText(RuntimeEnvironment.getApplication())
        field.inputType = InputType.TYPE_CLASS_TEXT
        val info = startInput(service, field)

        val view = service.onCreateInputView() as VImeInputView
        service.onStartInputView(info, false)
        shadowOf(Looper.getMainLooper()).idle()
        view.createComposition()
        val screen = view.screenTree!!

        assertTrue(service.application is com.prirofen.android.VImeApplication)
        assertTrue(service.controller.state.value.editorAttached)
        assertTrue(screen.texts().toString(), screen.texts().contains("Idle"))
        screen.click("␣")
        screen.click("␣")
        assertEquals("  ", field.text.toString())
    }

    @Test
    fun aPasswordFieldGetsTheLetterKeys() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val field = EditText(RuntimeEnvironment.getApplication())
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val info = startInput(service, field)

        val view = service.onCreateInputView() as VImeInputView
        service.onStartInputView(info, false)
        view.createComposition()
        view.screenTree!!.click("q")

        assertEquals("q", field.text.toString())
    }

    @Test
    fun theSettingsKeyOpensTheAppOnItsSettings() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val field = EditText(RuntimeEnvironment.getApplication())
        val info = startInput(service, field)
        val view = service.onCreateInputView() as VImeInputView
        service.onStartInputView(info, false)
        view.createComposition()

        view.screenTree!!.click("⚙")

        val started = shadowOf(service).nextStartedActivity
        assertEquals("com.prirofen.android.MainActivity", started.component!!.className)
        assertEquals("settings", started.getStringExtra("nav_target"))
        assertTrue(started.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
