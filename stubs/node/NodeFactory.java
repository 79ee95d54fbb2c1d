// Stand-in for ComposeUiNode.Constructor under the invented name node.NodeFactory (C0.i_2 is one).
package node;

public interface NodeFactory extends kotlin.jvm.functions.Function0<androidx.compose.runtime.ScreenNode> {
}
