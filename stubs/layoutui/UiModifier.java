// Stand-in for androidx.compose.ui.Modifier under the invented name layoutui.UiModifier (every d0.q_2 is one).
package layoutui;

public interface UiModifier extends androidx.compose.ui.Modifier {
}
