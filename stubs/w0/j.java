// Stand-in for a Compose pointer-input modifier node (androidx.compose.ui.input.pointer, minified) that a descendants
// traversal visits: r = the flag the traversal looks for (the first node with it ends the traversal).
package w0;

public class j {
    public boolean r;
}
