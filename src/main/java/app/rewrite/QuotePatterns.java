/*
 * Shared quote constants: two regexes that capture the text between a matching pair of curly or
 * straight double quotes, and a fixed collection of quote characters.
 */
package app.rewrite;

import java.util.Set;

public abstract class QuotePatterns {

    public static final L3.n_2 curlyQuotePattern;
    public static final L3.n_2 straightQuotePattern;
    public static final Set quoteChars;

    static {
        curlyQuotePattern = new L3.n_2("“([^“”]*)”");
        straightQuotePattern = new L3.n_2("\"([^\"]*)\"");
        Character[] elems = new Character[] {
                '“', '”', '"', '「', '」', '『', '』', '‘', '’'
        };
        quoteChars = p3.D_2.D0(elems);
    }
}
