// Stand-in for kotlin.text.Regex (called with the minified argument order find(startIndex, input); hands out its matches as L3.k_2, the last link of the match chain, typed as textutil.TextMatch), under the name the app files use.
package text;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import sequences.MatchSequence;
import kotlin.text.MatchResult;
import kotlin.text.RegexOption;
import textutil.TextMatch;

public class Regex {
    public final kotlin.text.Regex regex;
    /** The compiled java.util.regex.Pattern (Regex.nativePattern). */
    public final Pattern nativePattern;

    public Regex(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
        this.nativePattern = regex.toPattern();
    }

    public Regex(String pattern, RegexOption option) {
        this.regex = new kotlin.text.Regex(pattern, option);
        this.nativePattern = regex.toPattern();
    }

    /** The second argument is a kotlin.text.RegexOption by ordinal, as the files pass it (0 = IGNORE_CASE). */
    public Regex(String pattern, int option) {
        this.regex = new kotlin.text.Regex(pattern, kotlin.text.RegexOption.values()[option]);
        this.nativePattern = regex.toPattern();
    }

    private static TextMatch wrap(MatchResult result) {
        return result == null ? null : new L3.k_2(result);
    }

    public TextMatch find(int startIndex, CharSequence input) {
        return wrap(regex.find(input, startIndex));
    }

    public TextMatch find(CharSequence input) {
        return wrap(regex.find(input, 0));
    }

    public TextMatch findFrom(int startIndex, CharSequence input) {
        return wrap(regex.find(input, startIndex));
    }

    public MatchSequence findAll(int startIndex, CharSequence input) {
        return new MatchSequence(SequencesKt.map(regex.findAll(input, startIndex), (Function1<MatchResult, TextMatch>) Regex::wrap));
    }

    public MatchSequence findAllFrom(int startIndex, CharSequence input) {
        return findAll(startIndex, input);
    }

    public MatchSequence d(int startIndex, CharSequence input) {
        return findAll(startIndex, input);
    }

    public boolean containsMatchIn(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    public String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    public String pattern() {
        return regex.getPattern();
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
