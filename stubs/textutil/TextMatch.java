// Stand-in for kotlin.text.MatchResult (one link of the match chain that starts at text.RegexMatch), under the name the app files use.
package textutil;

public class TextMatch extends textkit.RegexMatch {
    public TextMatch(kotlin.text.MatchResult result) {
        super(result);
    }
}
