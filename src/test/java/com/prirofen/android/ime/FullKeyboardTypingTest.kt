package com.prirofen.android.ime

import android.os.Looper
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.ime.ui2.AccentThemeComposeView
import app.ime.InputMethod
import app.settings.AppSettings
import app.settings.KeyboardLayout
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl
import com.prirofen.android.ime.typing.TypingPanelState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The service's full typing keyboard: it binds the field, the layout key shows it, its letter keys reach the field, the
 * field's cursor reports acknowledge its edits, and the settings' layout reaches its engine and the nine-grid page,
 * whose keys reach the field.
 */
@RunWith(RobolectricTestRunner::class)
class FullKeyboardTypingTest {
    @Test
    fun theFullKeyboardBindsTheFieldItsLetterKeysReachItAndItFollowsTheSettingsLayout() {
        val field = EditText(RuntimeEnvironment.getApplication())
        val info = EditorInfo()
        val (service, view) = startKeyboard(field, info)
        val keyboard = service.fullKeyboardExtension as FullKeyboardDogfoodExtensionImpl
        assertEquals(1L, keyboard.currentEditor!!.generation)
        // The layout key brings the 26-key keyboard, whose view session starts on the field; its letter keys type.
        view.screenTree!!.click("ABC")
        assertEquals(TypingPanelState(0, true), keyboard.panelState.value)
        for (letter in "NIHAO") {
            view.screenTree!!.click(letter.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Without its locked runtime assets the engine setup stops, and the keys type directly.
        assertFalse(keyboard.typingEngine.stateFlow.value.engineReady)
        assertEquals("nihao", field.text.toString())
        // The field reports its cursor after the text: the service hands it on and the keyboard's own five edits
        // are acknowledged; the next key still lands there.
        val tracker = keyboard.editorStates.states[keyboard.currentEditor]!!.tracker
        assertEquals(5, tracker.countPending())
        service.onUpdateSelection(0, 0, 5, 5, -1, -1)
        assertEquals(0, tracker.countPending())
        view.screenTree!!.click("A")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("nihaoa", field.text.toString())

        assertEquals(KeyboardLayout.Qwerty, keyboard.resolveLayout(info, service.currentInputConnection))
        service.onFinishInput()
        assertEquals(null, keyboard.currentEditor)
        assertEquals(TypingPanelState(0, false), keyboard.panelState.value)

        setNineGrid(service, keyboard)
    }

    @Test
    fun theLayoutKeyShowsTheNineGridPageWithTheNineGridLayout() {
        val field = EditText(RuntimeEnvironment.getApplication())
        val (service, view) = startKeyboard(field, EditorInfo())
        val keyboard = service.fullKeyboardExtension as FullKeyboardDogfoodExtensionImpl
        setNineGrid(service, keyboard)
        view.screenTree!!.click("ABC")
        assertNotNull(view.screenTree!!.findByText("WXYZ"))

        // The engine fails without its assets: the 26 keys type directly until the first key drops that failure,
        // then the nine-grid page is back and its keys reach the field.
        val engine = keyboard.typingEngine
        idleUntil { engine.activeRange != null }
        view.screenTree!!.click("Q")
        shadowOf(Looper.getMainLooper()).idle()
        view.screenTree!!.click("DEF")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("q3", field.text.toString())
        // A composition's own input code (Pinyin outside Chinese) does not outlive it: the settings' layout stays.
        engine.ensureInputCode(InputMethod.Pinyin)
        engine.clearComposition(false)
        engine.rebuildState()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(view.screenTree!!.findByText("WXYZ"))
    }

    private fun startKeyboard(field: EditText, info: EditorInfo): Pair<VImeInputMethodService, AccentThemeComposeView> {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        field.inputType = InputType.TYPE_CLASS_TEXT
        service.startInputFor(field, info)
        val view = service.onCreateInputView() as AccentThemeComposeView
        service.onStartInputView(info, false)
        shadowOf(Looper.getMainLooper()).idle()
        view.createComposition()
        return service to view
    }

    // The settings' Chinese layout reaches the keyboard's engine.
    private fun setNineGrid(service: VImeInputMethodService, keyboard: FullKeyboardDogfoodExtensionImpl) {
        runBlocking {
            service.appSettings.editState {
                AppSettings.copy(it, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                    false, false, false, false, null, false, false, false, false, false, false, false, false, false,
                    false, false, 0L, KeyboardLayout.NineGrid, null, null, false, false, false, null, 0L, 0L, false, false, null, null,
                    false, null, -1, (0x10000).inv())
            }
        }
        idleUntil { keyboard.typingEngine.fallbackLexicon.inputCode == InputMethod.NineGrid }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
