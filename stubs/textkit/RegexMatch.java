// Stand-in for kotlin.text.MatchResult (one link of the match chain that starts at text.RegexMatch), under the name the app files use.
package textkit;

public class RegexMatch extends regex.RegexMatch {
    public RegexMatch(kotlin.text.MatchResult result) {
        super(result);
    }
}
