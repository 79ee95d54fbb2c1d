// Stand-in for kotlin.text.Regex (see text.Regex), under the name the app files use.
package text;

import kotlin.text.RegexOption;

public class CompiledRegex extends text.Regex {
    public CompiledRegex(String pattern) {
        super(pattern);
    }

    public CompiledRegex(String pattern, RegexOption option) {
        super(pattern, option);
    }

    public CompiledRegex(String pattern, int flags) {
        super(pattern, flags);
    }
}
