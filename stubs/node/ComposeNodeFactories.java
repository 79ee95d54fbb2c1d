// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the invented name node.ComposeNodeFactories.
package node;

public final class ComposeNodeFactories {
    public static final ComposeNodeFactories INSTANCE = new ComposeNodeFactories();
    public static final ComposeNodeFactories Instance = INSTANCE;

    private ComposeNodeFactories() {
    }
}
