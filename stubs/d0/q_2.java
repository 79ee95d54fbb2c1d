// Stand-in for androidx.compose.ui.Modifier under the minified name: every modifier the stand-ins make is one (the chain itself lives in androidx.compose.ui.Modifier).
package d0;

public interface q_2 extends androidx.compose.ui.Modifier, Modifier, modifiers.UiModifier, layoutui.UiModifier {
}
