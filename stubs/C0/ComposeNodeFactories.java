// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the invented name C0.ComposeNodeFactories.
package C0;

public final class ComposeNodeFactories {
    public static final ComposeNodeFactories INSTANCE = new ComposeNodeFactories();

    private ComposeNodeFactories() {
    }
}
