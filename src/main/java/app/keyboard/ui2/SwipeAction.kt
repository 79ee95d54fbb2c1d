package app.keyboard.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** What a swipe from the held draft key selects. */
enum class SwipeAction { Complete, AcceptCurrentDraft, ActivateTranslation, Cancel }

/** The cancel target below the draft key: its top offset and its size. */
class CancelTarget(val offset: Dp, val size: Dp)

/** The swipe indicator's diameter; the zones are pulled in by half of it. */
val SwipeIndicatorSize: Dp = 56.dp

/** Starts a press's feedback: [pressScale] goes to its pressed end. */
suspend fun startPressFeedback(pressScale: Animatable<Float, AnimationVector1D>) {
    pressScale.animateTo(1f)
}
