package app.lexicon.staging;

import app.ime.UiLanguage;
import D3.l_2;
import kotlin.jvm.functions.Function1;

/**
 * Queries the lexicon of a {@link RimeLexiconPack} with a fixed {@link #context} and {@link #value};
 * {@link #kind} selects the query.
 */
public final class PackAction implements Function1 {

    public final int kind;
    public final UiLanguage context;
    public final String value;

    public PackAction(UiLanguage context, String value, int kind) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    public Object invoke(Object argument) {
        RimeLexiconPack pack = (RimeLexiconPack) argument;
        switch (kind) {
            case 0:
                l_2.f(pack, "pack");

                return pack.lexicon.findSentences(context, value );
            default:
                l_2.f(pack, "pack");
                return pack.lexicon.findPhrases(context, value);
        }
    }
}
