package com.prirofen.android.ime

import app.settings.ThemeColor
import com.prirofen.android.ime.lifecycle.ImeLifecycleOwner
import kotlinx.coroutines.flow.StateFlow

/**
 * The keyboard's view: composes [content] under the service's lifecycle owner, in the accent
 * theme that [theme] holds. composingPending is set while letters typed here stand as composing
 * text that the next input view start has to finish.
 */
class VImeInputView(
    private val service: VImeInputMethodService,
    val lifecycleOwner: ImeLifecycleOwner,
    val theme: StateFlow<ThemeColor>,
    private val content: () -> Unit,
) : D0.a_2(service) {
    var composingPending = false

    override fun a(changed: Int, composer: R.p_2) {
        content()
    }

    /** Leaves the composing text in the editor as it stands. */
    fun finishComposing() {
        service.currentInputConnection?.finishComposingText()
    }
}
