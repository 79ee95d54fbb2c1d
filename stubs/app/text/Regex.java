// Stand-in for kotlin.text.Regex (see text.Regex), under the name the app files use.
package app.text;

import kotlin.text.RegexOption;

public class Regex extends text.Regex {
    public Regex(String pattern) {
        super(pattern);
    }

    public Regex(String pattern, RegexOption option) {
        super(pattern, option);
    }

    public Regex(String pattern, int flags) {
        super(pattern, flags);
    }
}
