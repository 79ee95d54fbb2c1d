// Stand-in for androidx.compose.ui.BiasAlignment under the invented name ui.BiasAlignment.
package ui;

public class BiasAlignment extends Alignment {
    public BiasAlignment(float horizontalBias, float verticalBias) {
        super(horizontalBias, verticalBias);
    }
}
