// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under the invented name app.semantics.SemanticsPropertyReceiver (J0.j is one).
package app.semantics;

public interface SemanticsPropertyReceiver extends SemanticsScope {
}
