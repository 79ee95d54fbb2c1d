package app.asr.flow

import androidx.compose.animation.core.spring
import geometry.OffsetUtils

/** The selection magnifier's move to a new offset (DelayLambda): a spring. */
object QualityResult {
    @JvmField val animationSpec = spring<OffsetUtils>()
}
