// Stand-in for androidx.compose.ui.graphics.graphicsLayer(alpha, shape, clip …) as Kotlin code sees it: recorded on the modifier; nothing is drawn.
@file:JvmName("GraphicsLayerModifiers")

package androidx.compose.ui.graphics

import androidx.compose.foundation.layout.LayoutElement
import androidx.compose.ui.Modifier

fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    translationX: Float = 0f,
    translationY: Float = 0f,
    shape: Shape = graphics.J_2.a,
    clip: Boolean = false,
): Modifier = then(LayoutElement("graphicsLayer", scaleX, scaleY, alpha, translationX, translationY, shape, clip))
