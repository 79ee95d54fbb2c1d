// Stand-in for androidx.compose.ui.semantics.Role under the invented name app.semantics.IndicationFactory (a J0.g_2: 0 Button, 1 Checkbox, ...).
package app.semantics;

public final class IndicationFactory extends J0.g_2 {
    public IndicationFactory(int value) {
        super(value);
    }
}
