// Stand-in for androidx.compose.foundation.gestures.ScrollExtensionsKt (animateScrollBy) under an invented name: scrolls by distance at once (animations jump here).
package app.ui2

import androidx.compose.foundation.ScrollState

suspend fun ScrollState.animateToFraction(distance: Int): Float = scrollTo(value + distance)
