// Stand-in for kotlin.text.MatchResult (one link of the match chain that starts at text.RegexMatch), under the name the app files use.
package app.text;

public class RegexMatch extends text.RegexMatch {
    public RegexMatch(kotlin.text.MatchResult result) {
        super(result);
    }
}
