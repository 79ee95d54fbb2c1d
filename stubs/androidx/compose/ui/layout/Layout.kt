// Stand-in for androidx.compose.ui.layout.Layout as Kotlin code sees it: a layout node with its modifier and children; the measure policy is kept on the node (nothing is measured).
package androidx.compose.ui.layout

import androidx.compose.runtime.ScreenTree
import androidx.compose.ui.Modifier

fun Layout(content: () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    val node = C0.Nodes.open("layout", modifier)
    node.value = measurePolicy
    try {
        content()
    } finally {
        ScreenTree.close()
    }
}
