package app.lexicon.staging;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Match replacements over one text, with the caller's index choosing them: 3, the output policy's
 * restore step, keeps a match only where the source (with an edit's instruction) says the same and
 * drops it otherwise.
 */
public final class ReplacementFunctions implements Function1<MatchResult, CharSequence> {
    public final int kind;
    public final String text;
    public final String source;

    public ReplacementFunctions(int kind, String text, String source) {
        this.kind = kind;
        this.text = text;
        this.source = source;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        String value = match.getValue();
        return this.source.contains(value) ? value : "";
    }
}
