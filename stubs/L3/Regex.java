// Stands in for kotlin.text.Regex (see L3.n_2, whose members it has).
package L3;

import java.util.Set;

public class Regex extends n_2 {
    public Regex(String pattern) {
        super(pattern);
    }

    public Regex(String pattern, int flags) {
        super(pattern, flags);
    }

    public Regex(String pattern, Set<kotlin.text.RegexOption> options) {
        super(pattern, options);
    }
}
