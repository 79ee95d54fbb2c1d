// Stand-in for an R8-merged class in androidx.compose.ui.input.key that the app's input filters extend (they add no members to it);
// u is kotlin.text.RegexKt's findNext (the next match of a matcher's pattern from an index, or null), which R8 merged into it.
package u0;

public class c_2 {
    public static L3.k_2 u(java.util.regex.Matcher matcher, int from, CharSequence input) {
        kotlin.text.MatchResult match = new kotlin.text.Regex(matcher.pattern()).find(input, from);
        return match == null ? null : new L3.k_2(match);
    }
}
