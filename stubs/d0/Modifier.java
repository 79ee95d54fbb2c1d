// Stand-in for androidx.compose.ui.Modifier under the invented name d0.Modifier (every d0.q_2 is one).
package d0;

public interface Modifier extends androidx.compose.ui.Modifier {
}
