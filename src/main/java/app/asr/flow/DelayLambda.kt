/*
 * Wraps delayMillis in an OffsetUtils target and passes it, with QualityResult.animationSpec, to
 * timer.c.
 */
package app.asr.flow

import geometry.OffsetUtils
import t.b_2

suspend fun delayLambda(timer: b_2, delayMillis: Long) {
    val target = OffsetUtils(delayMillis)
    val spec = QualityResult.animationSpec
    timer.c(target, spec)
}
