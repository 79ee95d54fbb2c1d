// Stand-in for androidx.compose.ui.text.intl.LocaleList: the text's locales (f: empty).
package S0;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final b_2 f = new b_2(Collections.emptyList());
    public final List a;

    public b_2(List locales) {
        this.a = locales;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
