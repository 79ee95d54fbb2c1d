// Stand-in for androidx.compose.ui.Modifier under the invented name modifiers.UiModifier (every d0.q_2 is one).
package modifiers;

public interface UiModifier extends androidx.compose.ui.Modifier {
}
