// Stand-in for androidx.compose.ui.Modifier.Companion: the empty modifier that chains start from.
package d0;

import java.util.Collections;
import java.util.List;

public class n_2 implements q_2 {
    public static final n_2 a = new n_2();

    protected n_2() {
    }

    @Override
    public List<androidx.compose.ui.Modifier> elements() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
