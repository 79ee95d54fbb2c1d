// Stand-in for ComposeUiNode.Constructor under the invented name node.ComposeUiNode (C0.i_2 is one).
package node;

public interface ComposeUiNode extends kotlin.jvm.functions.Function0<androidx.compose.runtime.ScreenNode> {
    /** ComposeUiNode.Companion, which the files touch before reading its node setters (NodeOps). */
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
