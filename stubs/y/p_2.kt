// Stand-in for collectIsFocusedAsState's launched block (androidx.compose.foundation.interaction, minified p_2): follows the
// source's interactions while the effect runs, keeping focused true while a focus is held. The stand-in's sources emit no
// focus interactions, so focused keeps its value.
package y

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class p_2(
    private val source: k_2,
    private val focused: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val held = HashSet<Any>()
        source.a.collect { interaction ->
            if (interaction is Unfocus) held.remove(interaction.focus) else if (interaction is Focus) held.add(interaction)
            focused.value = held.isNotEmpty()
        }
    }

    /** A focus gained (FocusInteraction.Focus). */
    class Focus

    /** A focus lost (FocusInteraction.Unfocus), naming its focus. */
    class Unfocus(val focus: Focus)
}
