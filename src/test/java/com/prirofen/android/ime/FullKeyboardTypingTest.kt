package com.prirofen.android.ime

import android.os.Looper
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.ime.ui2.AccentThemeComposeView
import app.ime.InputMethod
import app.ime.SelectionFailure
import app.settings.AppSettings
import app.settings.KeyboardLayout
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl
import com.prirofen.android.ime.typing.TypingPanelState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The service's full typing keyboard: it binds the field, the layout key shows it, its letter keys reach the field, the
 * field's cursor reports acknowledge its edits, and the settings' layout reaches its engine; its keys, pages, layout
 * picker, language and action keys as the user taps them.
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
    fun withTheEngineRefusedTheNineGridLayoutTypesOnTheLetterKeys() {
        val field = EditText(RuntimeEnvironment.getApplication())
        val (service, view) = startKeyboard(field, EditorInfo())
        val keyboard = service.fullKeyboardExtension as FullKeyboardDogfoodExtensionImpl
        setNineGrid(service, keyboard)
        view.screenTree!!.click("ABC")

        // The engine is unavailable without its assets: the 26 keys type directly, the nine-grid page stays away.
        val engine = keyboard.typingEngine
        idleUntil { engine.activeRange != null }
        shadowOf(Looper.getMainLooper()).idle()
        view.screenTree!!.click("Q")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("q", field.text.toString())
        assertEquals(null, view.screenTree!!.findByText("WXYZ"))
        // A composition's own input code (Pinyin outside Chinese) does not outlive it: the settings' layout stays.
        engine.ensureInputCode(InputMethod.Pinyin)
        engine.clearComposition(false)
        engine.rebuildState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InputMethod.NineGrid, engine.fallbackLexicon.inputCode)
    }

    /**
     * The keyboard's own keys, tapped in a search field while the engine is refused: its notice shows with the top
     * bar's settings, back and retry buttons, the retry refused again, and keys type directly, Chinese punctuation
     * full-width; ?123 opens the numbers page, whose 符号 opens the symbols (its action key sends the search) and 123 the
     * numbers again; the layout picker sets nine-grid, then 26 keys, closing after each pick; the language key's label
     * follows the language; the action key sends the field's search action.
     */
    @Test
    fun theKeyboardsOwnKeysReachTheirPagesThePickerAndTheField() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.imeOptions = EditorInfo.IME_ACTION_SEARCH
        var sent = -1
        field.setOnEditorActionListener { _, action, _ -> sent = action; true }
        val (service, view) = startKeyboard(field, EditorInfo())
        val keyboard = service.fullKeyboardExtension as FullKeyboardDogfoodExtensionImpl
        fun tap(label: String) {
            view.screenTree!!.click(label)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun shows(label: String) = view.screenTree!!.findByText(label) != null
        tap("ABC")
        idleUntil { keyboard.typingEngine.activeRange != null }
        shadowOf(Looper.getMainLooper()).idle()
        // The top bar's hint popup tells of it once the mode switch bar is placed.
        val state = keyboard.typingEngine.stateFlow.value
        assertEquals(SelectionFailure.EngineUnavailable, state.fallbackReason)
        assertTrue(state.directSafe && !state.engineReady)
        assertNotNull(view.screenTree!!.findByTextContaining("输入引擎不可用 · 已切换直输"))
        // The top bar's settings, back and retry buttons; the retry runs the engine's setup again, refused again here.
        assertTrue(shows("Vime设置") && shows("返回") && state.processRetryAvailable)
        // (finished: set as the retry starts the setup again, once the earlier setup has ended)
        idleUntil { !keyboard.setupState.ready }
        keyboard.finished = false
        tap("重试输入引擎")
        assertTrue(keyboard.finished && ShadowLog.getLogsForTag("VimeTypingFallback").any { it.msg == "process engine rebuild requested reason=EngineUnavailable" })
        idleUntil { !keyboard.setupState.ready }
        assertEquals(SelectionFailure.EngineUnavailable, keyboard.typingEngine.previousRequest)
        assertNotNull(view.screenTree!!.findByTextContaining("输入引擎不可用 · 已切换直输"))
        tap("N")
        tap("，")
        assertEquals("n，", field.text.toString())

        tap("?123")
        assertTrue(shows("收起符号条") && shows("9") && !shows("Q"))
        // The symbols page opens on the catalog's 中 page; a tab shows another page, a key types its symbol.
        tap("符号")
        assertTrue(shows("【") && !shows("收起符号条"))
        tap("英")
        assertTrue(shows("$") && !shows("【"))
        tap("$")
        assertEquals("n，$", field.text.toString())
        // Its action key shows the field's action and sends it.
        tap("搜索")
        assertEquals(EditorInfo.IME_ACTION_SEARCH, sent)
        sent = -1
        tap("123")
        assertTrue(shows("收起符号条") && !shows("$"))
        tap("符号")
        tap("ABC")
        assertTrue(shows("Q"))

        // The letters' tab again opens the layout picker; a pick closes it once the layout is set.
        tap("ABC")
        tap("九宫格")
        idleUntil { keyboard.typingEngine.fallbackLexicon.inputCode == InputMethod.NineGrid && !shows("已选择") }
        tap("ABC")
        tap("26 键")
        idleUntil { keyboard.typingEngine.fallbackLexicon.inputCode == InputMethod.Pinyin && !shows("已选择") }

        tap("中英文切换，当前中文")
        assertTrue(shows("中英文切换，当前英文"))
        view.screenTree!!.findByTag("bottomRowAction")!!.click()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EditorInfo.IME_ACTION_SEARCH, sent)
    }

    @Test
    fun aNumberFieldsLayoutKeyShowsTheNumberPad() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.inputType = InputType.TYPE_CLASS_NUMBER
        val (_, view) = startKeyboard(field, EditorInfo(), InputType.TYPE_CLASS_NUMBER)
        view.screenTree!!.click("ABC")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.screenTree!!.texts().containsAll(listOf("1", "9", "0")))
        assertEquals(null, view.screenTree!!.findByText("Q"))
        assertEquals(null, view.screenTree!!.findByText("常用"))
    }

    private fun startKeyboard(field: EditText, info: EditorInfo, type: Int = InputType.TYPE_CLASS_TEXT): Pair<VImeInputMethodService, AccentThemeComposeView> {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        field.inputType = type
        return service to service.showKeyboardFor(field, info, idle = true)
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
