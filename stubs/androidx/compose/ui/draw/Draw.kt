// Stand-in for androidx.compose.ui.draw.clipToBounds and androidx.compose.ui.graphics.graphicsLayer as Kotlin code sees them: recorded on the modifier; nothing is drawn.
@file:JvmName("DrawModifiers")

package androidx.compose.ui.draw

import androidx.compose.foundation.layout.LayoutElement
import androidx.compose.ui.Modifier

fun Modifier.clipToBounds(): Modifier = then(LayoutElement("clipToBounds"))
