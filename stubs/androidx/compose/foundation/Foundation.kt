// Stand-in for androidx.compose.foundation's modifiers as Kotlin code sees them (clickable, background, toggleable, selectable): the same elements as the Java side's.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    then(ClickableElement(null, enabled, onClickLabel, role, onClick, null))

fun Modifier.background(color: Color, shape: androidx.compose.ui.graphics.Shape = graphics.J_2.a): Modifier =
    a_2.a(this, color.packed, shape)
