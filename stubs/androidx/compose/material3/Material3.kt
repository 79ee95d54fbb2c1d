// Stand-in for androidx.compose.material3 as Kotlin code sees it: Text, Switch, Surface, OutlinedTextField, TextButton, IconButton, Icon, HorizontalDivider and MaterialTheme over the same screen-tree nodes and theme locals as the Java side (O.*).
package androidx.compose.material3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.ScreenTree
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

typealias TextStyle = L0.K_2

@RequiresOptIn
annotation class ExperimentalMaterial3Api

/** MaterialTheme.colorScheme's colours as Kotlin Colors (the scheme is O.Q_2). */
class ColorScheme(val scheme: O.Q_2) {
    val primary get() = colorOf(scheme.a)
    val onPrimary get() = colorOf(scheme.b)
    val primaryContainer get() = colorOf(scheme.c)
    val onPrimaryContainer get() = colorOf(scheme.d)
    val secondary get() = colorOf(scheme.f)
    val onSecondary get() = colorOf(scheme.g)
    val secondaryContainer get() = colorOf(scheme.h)
    val onSecondaryContainer get() = colorOf(scheme.i)
    val tertiary get() = colorOf(scheme.j)
    val background get() = colorOf(scheme.n)
    val onBackground get() = colorOf(scheme.o)
    val surface get() = colorOf(scheme.p)
    val onSurface get() = colorOf(scheme.q)
    val surfaceVariant get() = colorOf(scheme.r)
    val onSurfaceVariant get() = colorOf(scheme.s)
    val error get() = colorOf(scheme.w)
    val onError get() = colorOf(scheme.x)
    val outline get() = colorOf(scheme.A)
    val outlineVariant get() = colorOf(scheme.B)
    val surfaceContainer get() = colorOf(scheme.E)
    val surfaceContainerHigh get() = colorOf(scheme.F)
}

/** MaterialTheme.typography's styles (the typography is O.l3). */
class Typography(val typography: O.l3) {
    val displayLarge: TextStyle get() = typography.a
    val headlineSmall: TextStyle get() = typography.f
    val titleLarge: TextStyle get() = typography.g
    val titleMedium: TextStyle get() = typography.h
    val titleSmall: TextStyle get() = typography.i
    val bodyLarge: TextStyle get() = typography.j
    val bodyMedium: TextStyle get() = typography.k
    val bodySmall: TextStyle get() = typography.l
    val labelLarge: TextStyle get() = typography.m
    val labelMedium: TextStyle get() = typography.n
    val labelSmall: TextStyle get() = typography.o
}

object MaterialTheme {
    val colorScheme: ColorScheme get() = ColorScheme(O.O0_2.k(currentComposer))
    val typography: Typography get() = Typography(O.O0_2.l(currentComposer))
}

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 0L,
    fontWeight: Q0.k_2? = null,
    lineHeight: TextUnit = 0L,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = L0.K_2.d,
) {
    // Only the text and modifier reach the node, and color, fontSize, fontWeight, lineHeight,
    // maxLines and style are ignored, whereas Compose's Text lays the text out with them.
    C0.Nodes.leaf("text", text, modifier)
}

fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    androidx.compose.material3.a_2.a(checked, onCheckedChange, modifier, null, enabled, null, null, currentComposer, 0, 0)
}

fun Surface(
    modifier: Modifier = Modifier,
    shape: androidx.compose.ui.graphics.Shape = graphics.J_2.a,
    color: Color = Color.Unspecified,
    content: () -> Unit,
) {
    // The shape and color are dropped in this stub, while Compose's Surface clips its content to
    // the shape and fills it with the color.
    C0.Nodes.open("surface", modifier)
    try {
        content()
    } finally {
        ScreenTree.close()
    }
}

fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
) {
    // keyboardOptions, keyboardActions and singleLine have no effect in this stub, unlike in
    // Compose's OutlinedTextField.
    val n = C0.Nodes.open("field", modifier)
    try {
        n.value = value
        n.enabled = enabled
        if (enabled && !readOnly) {
            n.onValueChange = { v -> onValueChange(v.toString()) }
        }
        label?.invoke()
        if (value.isEmpty()) {
            placeholder?.invoke()
        }
    } finally {
        ScreenTree.close()
    }
}

/** A text button: its content (the label) inside the same button node as IconButton's. */
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Unit) =
    IconButton(onClick, modifier, enabled, content)

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Unit) {
    val n = C0.Nodes.open("button", modifier)
    try {
        // A disabled button swallows the click.
        n.onClick = if (enabled) onClick else ({})
        n.enabled = enabled
        content()
    } finally {
        ScreenTree.close()
    }
}

fun Icon(imageVector: q0.f_2, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    // tint is ignored here, whereas Compose's Icon tints the image, by default with the local
    // content color.
    C0.Nodes.leaf("icon", contentDescription, modifier).value = imageVector
}

fun Icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    C0.Nodes.leaf("icon", contentDescription, modifier).value = imageVector
}

fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1f, color: Color = Color.Unspecified) {
    // thickness and color are ignored here, while Compose draws the line with them.
    C0.Nodes.leaf("divider", null, modifier)
}
