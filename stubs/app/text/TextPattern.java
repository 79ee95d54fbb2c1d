// Stand-in for kotlin.text.Regex (see text.Regex), under the name the app files use.
package app.text;

import kotlin.text.RegexOption;

public class TextPattern extends text.Regex {
    public TextPattern(String pattern) {
        super(pattern);
    }

    public TextPattern(String pattern, RegexOption option) {
        super(pattern, option);
    }

    public TextPattern(String pattern, int flags) {
        super(pattern, flags);
    }
}
