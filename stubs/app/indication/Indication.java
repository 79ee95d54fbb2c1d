// Stand-in for androidx.compose.ui.semantics.Role under the invented name app.indication.Indication (a J0.g_2: 0 Button, 1 Checkbox, 2 Switch, ...).
package app.indication;

public final class Indication extends J0.g_2 {
    public Indication(int value) {
        super(value);
    }
}
