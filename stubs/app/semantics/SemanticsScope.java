// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under the invented name app.semantics.SemanticsScope (J0.j is one).
package app.semantics;

public interface SemanticsScope extends semantics.SemanticsScope {
}
