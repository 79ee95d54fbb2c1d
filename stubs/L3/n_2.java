// Stands in for kotlin.text.Regex (final in Kotlin, so a class of its own handing on to a real Regex;
// minified: a = containsMatchIn, b = find, d = findAll, f = matchAt, g = matchEntire, h = matches,
// i = replace with a transform of each match (as k_2), j = replace, k = split, field d = the java.util.regex.Pattern).
package L3;

import java.util.Set;
import java.util.regex.Pattern;

public class n_2 {
    public final kotlin.text.Regex regex;
    public final Pattern d;

    public n_2(String pattern) {
        this(new kotlin.text.Regex(pattern));
    }

    /** The second argument is a kotlin.text.RegexOption by ordinal, as the files pass it (0 = IGNORE_CASE). */
    public n_2(String pattern, int option) {
        this(new kotlin.text.Regex(pattern, kotlin.text.RegexOption.values()[option]));
    }

    public n_2(String pattern, Set<kotlin.text.RegexOption> options) {
        this(new kotlin.text.Regex(pattern, options));
    }

    public n_2(kotlin.text.Regex regex) {
        this.regex = regex;
        this.d = regex.toPattern();
    }

    public boolean a(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    public boolean containsMatchIn(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    public k_2 b(int startIndex, CharSequence input) {
        return k_2.of(regex.find(input, startIndex));
    }

    public K3.l_2 d(int startIndex, CharSequence input) {
        return new K3.l_2(regex, input, startIndex);
    }

    public k_2 f(CharSequence input, int index) {
        return k_2.of(regex.matchAt(input, index));
    }

    public k_2 g(CharSequence input) {
        return k_2.of(regex.matchEntire(input));
    }

    public boolean h(CharSequence input) {
        return regex.matches(input);
    }

    public String i(CharSequence input, kotlin.jvm.functions.Function1 transform) {
        return regex.replace(input, (kotlin.jvm.functions.Function1<kotlin.text.MatchResult, CharSequence>) m -> (CharSequence) transform.invoke(new k_2(m)));
    }

    public String j(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    public java.util.List<String> k(CharSequence input) {
        return regex.split(input, 0);
    }

    /** find(input) under its real name; the match is also the invented match names' type. */
    public k_2 find(CharSequence input) {
        return b(0, input);
    }

    public kotlin.sequences.Sequence<kotlin.text.MatchResult> findAll(CharSequence input) {
        return regex.findAll(input, 0);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    /** findAll(input, startIndex) under the name and argument order TextCleaner calls, handing out the match chain's last link. */
    public sequences.MatchSequence findAllFrom(int startIndex, CharSequence input) {
        return new sequences.MatchSequence(kotlin.sequences.SequencesKt.map(regex.findAll(input, startIndex), textutil.TextMatch::new));
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
