package app.common

import android.util.Log
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * How a settings page tells the user a short message (the proper-noun page's save and review results). A host that
 * shows messages provides its own; without one the message goes to the log.
 */
val LocalShowMessage = staticCompositionLocalOf<(String) -> Unit> { { message -> Log.i("ShowMessage", message) } }

private var addTrailingIconCache: ImageVector? = null

/** The add button's trailing icon: a placeholder chevron (one solid triangle), built once. */
fun addTrailingIcon(): ImageVector = addTrailingIconCache ?: ImageVector.Builder(
    name = "AddTrailing",
    defaultWidth = 24.0f.dp,
    defaultHeight = 24.0f.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f,
).apply {
    path(fill = SolidColor(Color.Black)) {
        moveTo(9.0f, 6.0f)
        lineTo(15.0f, 12.0f)
        lineTo(9.0f, 18.0f)
        close()
    }
}.build().also { addTrailingIconCache = it }
