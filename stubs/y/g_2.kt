// Stand-in for collectIsPressedAsState's launched block (androidx.compose.foundation.interaction, minified g_2): follows the
// source's interactions while the effect runs, keeping pressed true while a press is held. The stand-in's sources emit no
// press interactions (its clicks have no press phase), so pressed keeps its value.
package y

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class g_2(
    private val source: k_2,
    private val pressed: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val held = HashSet<Any>()
        source.a.collect { interaction ->
            if (interaction is PressRelease) held.remove(interaction.press) else if (interaction is Press) held.add(interaction)
            pressed.value = held.isNotEmpty()
        }
    }

    /** A press that started (PressInteraction.Press). */
    class Press

    /** A press that ended, released or cancelled (PressInteraction.Release/Cancel), naming its press. */
    class PressRelease(val press: Press)
}
