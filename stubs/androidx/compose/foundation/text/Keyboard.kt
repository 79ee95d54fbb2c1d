// Stand-in for androidx.compose.foundation.text's KeyboardOptions and KeyboardActions, and androidx.compose.ui.text.input.ImeAction: what a field asks of the keyboard and what its IME actions run.
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction

data class KeyboardOptions(
    val capitalization: Int = 0,
    val autoCorrect: Boolean = true,
    val keyboardType: Int = 0,
    val imeAction: ImeAction = ImeAction.Default,
)

class KeyboardActionScopeImpl : G.X_2

class KeyboardActions(
    val onDone: (KeyboardActionScopeImpl.() -> Unit)? = null,
    val onGo: (KeyboardActionScopeImpl.() -> Unit)? = null,
    val onNext: (KeyboardActionScopeImpl.() -> Unit)? = null,
    val onPrevious: (KeyboardActionScopeImpl.() -> Unit)? = null,
    val onSearch: (KeyboardActionScopeImpl.() -> Unit)? = null,
    val onSend: (KeyboardActionScopeImpl.() -> Unit)? = null,
) {
    /** Runs the action for imeAction, as pressing the keyboard's action key would. */
    fun run(imeAction: ImeAction) {
        val action = when (imeAction) {
            ImeAction.Done -> onDone
            ImeAction.Go -> onGo
            ImeAction.Next -> onNext
            ImeAction.Previous -> onPrevious
            ImeAction.Search -> onSearch
            ImeAction.Send -> onSend
            else -> null
        }
        action?.invoke(KeyboardActionScopeImpl())
    }
}
