// Stand-in for ComposeUiNode.Constructor under the invented name C0.ComposeUiNode (C0.i_2 is one).
package C0;

public interface ComposeUiNode extends kotlin.jvm.functions.Function0<androidx.compose.runtime.ScreenNode> {
}
