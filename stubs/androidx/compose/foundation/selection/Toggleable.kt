// Stand-in for androidx.compose.foundation.selection's toggleable and selectable as Kotlin code sees them: the node takes the state and handler.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit): Modifier =
    b_2.d(this, value, enabled, role, onValueChange, 0)

fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    b_2.b(this, selected, role, if (enabled) onClick else ({}), 0)
