// Stand-in for a Compose UI modifier node (minified, androidx.compose.ui.draw/focus) that a descendants traversal
// visits: p = whether it takes part (a node without it has its subtree skipped).
package g0;

public class d_2 {
    public boolean p;
}
