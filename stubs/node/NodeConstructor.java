// Stand-in for ComposeUiNode.Constructor under the invented name node.NodeConstructor (C0.i_2 is one).
package node;

public interface NodeConstructor extends kotlin.jvm.functions.Function0<androidx.compose.runtime.ScreenNode> {
}
