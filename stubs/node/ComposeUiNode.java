// Stand-in for ComposeUiNode.Constructor under the invented name node.ComposeUiNode (C0.i_2 is one).
package node;

public interface ComposeUiNode extends kotlin.jvm.functions.Function0<androidx.compose.runtime.ScreenNode> {
}
