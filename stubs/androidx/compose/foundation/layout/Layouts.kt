// Stand-in for androidx.compose.foundation.layout as Kotlin code sees it: Row, Column, Box and Spacer put their node in the screen tree; the size and padding modifiers record themselves (the same elements as the Java side's SizeKt and PaddingKt).
package androidx.compose.foundation.layout

import androidx.compose.runtime.ScreenTree
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

typealias Arrangement = z.n_2

// The Java composables take the row scope by its minified name (z.k0_2).
interface RowScope : z.k0_2 {
    /**
     * No check on weight here; Compose requires a weight greater than zero and throws otherwise.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(LayoutWeightElement(weight, fill))

    fun Modifier.align(alignment: d0.h_2): Modifier = then(LayoutElement("align", alignment))
}

interface ColumnScope {
    /**
     * As in RowScope, a weight of zero or less is accepted, unlike Compose.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(LayoutWeightElement(weight, fill))

    fun Modifier.align(alignment: d0.g_2): Modifier = then(HorizontalAlignElement(alignment))
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = then(LayoutElement("align", alignment))
}

internal object RowScopeInstance : RowScope

internal object ColumnScopeInstance : ColumnScope

internal object BoxScopeInstance : BoxScope

private inline fun <S> layout(kind: String, modifier: Modifier, scope: S, content: S.() -> Unit) {
    C0.Nodes.open(kind, modifier)
    try {
        scope.content()
    } finally {
        ScreenTree.close()
    }
}

/**
 * Row, Column and Box ignore their arrangement and alignment arguments (and Box its
 * propagateMinConstraints); Compose places children by them.
 */
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: z.e_2 = Arrangement.Start,
    verticalAlignment: d0.h_2 = Alignment.Top,
    content: RowScope.() -> Unit,
) = layout("row", modifier, RowScopeInstance, content)

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: z.g_2 = Arrangement.Top,
    horizontalAlignment: d0.g_2 = Alignment.Start,
    content: ColumnScope.() -> Unit,
) = layout("column", modifier, ColumnScopeInstance, content)

fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit = {},
) = layout("box", modifier, BoxScopeInstance, content)

fun Spacer(modifier: Modifier) {
    C0.Nodes.leaf("spacer", null, modifier)
}

fun Modifier.padding(all: Dp): Modifier = a_2.i(this, all)

fun Modifier.padding(horizontal: Dp = 0f, vertical: Dp = 0f): Modifier = a_2.j(this, horizontal, vertical)

fun Modifier.padding(start: Dp = 0f, top: Dp = 0f, end: Dp = 0f, bottom: Dp = 0f): Modifier =
    a_2.l(this, start, top, end, bottom)

fun Modifier.padding(paddingValues: z.b0_2): Modifier = a_2.h(this, paddingValues)

fun PaddingValues(all: Dp): z.b0_2 = z.d0_2(all, all, all, all)

fun PaddingValues(horizontal: Dp = 0f, vertical: Dp = 0f): z.b0_2 = z.d0_2(horizontal, vertical, horizontal, vertical)

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = then(FillElement("fillMaxWidth", fraction))

fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = then(FillElement("fillMaxHeight", fraction))

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = then(FillElement("fillMaxSize", fraction))

fun Modifier.defaultMinSize(minWidth: Dp = Float.NaN, minHeight: Dp = Float.NaN): Modifier =
    then(LayoutElement("defaultMinSize", minWidth, minHeight))

fun Modifier.size(size: Dp): Modifier = c_2.k(this, size)

fun Modifier.size(width: Dp, height: Dp): Modifier = c_2.l(this, width, height)

fun Modifier.width(width: Dp): Modifier = c_2.o(this, width)

fun Modifier.height(height: Dp): Modifier = c_2.e(this, height)

fun Modifier.heightIn(min: Dp = Float.NaN, max: Dp = Float.NaN): Modifier = c_2.g(this, min, max, 0)

fun Modifier.widthIn(min: Dp = Float.NaN, max: Dp = Float.NaN): Modifier = c_2.p(this, min, max, 0)

fun Modifier.offset(x: Dp = 0f, y: Dp = 0f): Modifier = a_2.g(this, x, y, 0)
