// Stand-in for kotlin.text.MatchResult (one link of the match chain that starts at text.RegexMatch), under the name the app files use.
package regex;

public class RegexMatch extends app.text.RegexMatch {
    public RegexMatch(kotlin.text.MatchResult result) {
        super(result);
    }
}
