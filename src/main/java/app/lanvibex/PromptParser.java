/*
 * Pulls required-context markers out of a prompt and later applies their terms to a transcript.
 * parse turns each [[VIME_REQUIRED_CONTEXT:...]] body into a RequiredContextTerm through
 * ResultLambda kinds 0 to 3 and keeps the rest of the prompt as a hint. applyRequiredTerms then
 * rewrites each term's aliases to the term's text.
 */
package app.lanvibex;

import app.match.MatchTransform;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class PromptParser {
    /**
     * Group 1 captures everything between the colon and the first ']', so a marker body cannot
     * contain ']'.
     */
    public static final Regex requiredContextPattern = new Regex("\\[\\[VIME_REQUIRED_CONTEXT:([^\\]]*)]]");

    public static ParsedPrompt parse(String string) {
        if (string != null && !StringsKt.isBlank(string)) {
            Regex regex = PromptParser.requiredContextPattern;
            K3.l_2 matches = new K3.l_2(regex, string, 0);
            MatchTransform transform = new MatchTransform(1);
            // Marker bodies pass through ResultLambda kind 0 (trim), kind 1 (non-blank test) and
            // kind 2, which builds a RequiredContextTerm or null.
            K3.y_2 trimmed = K3.o_2.h0(new K3.j(matches, transform, K3.u_2.l), new ResultLambda(0));
            ResultLambda notBlank = new ResultLambda(1);
            K3.i_2 entries = K3.o_2.i0(new K3.i_2(trimmed, true, notBlank), new ResultLambda(2));
            ResultLambda entryKey = new ResultLambda(3);
            // Entries are de-duplicated by their lower-cased text.
            List list = K3.o_2.n0(new K3.c_2(entries, entryKey, 0));
            // Markers become a space so surrounding words stay apart:
            // "a[[VIME_REQUIRED_CONTEXT:x]]b" gives the hint "a b".
            String string2 = regex.replace(string, " ");
            Pattern pattern = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue((Object)pattern, "compile(...)");
            String collapsed = pattern.matcher(string2).replaceAll(" ");
            Intrinsics.checkNotNullExpressionValue((Object)collapsed, "replaceAll(...)");
            String string3 = StringsKt.trim((CharSequence)collapsed).toString();
            String hint = !StringsKt.isBlank(string3) ? string3 : null;
            return new ParsedPrompt(hint, list);
        }
        return new ParsedPrompt(null, EmptyList.INSTANCE);
    }

    public static final boolean isWordChar(char c) {
        // Upper bounds are exclusive: '[' follows 'Z', '{' follows 'z' and ':' follows '9', so
        // only ASCII letters, digits and '_' pass.
        return 'A' <= c && c < '[' || 'a' <= c && c < '{' || '0' <= c && c < ':' || c == '_';
    }

    public static final L3.n_2 wholeWordRegex(String word, boolean caseSensitive) {
        Set options = caseSensitive ? p3.x_2.d : W2.D_2.q0(L3.o_2.IGNORE_CASE);
        String quote = Pattern.quote(word);
        D3.l_2.e(quote, "quote(...)");
        // Pattern.quote makes the word literal, and the lookarounds reject an adjacent ASCII word
        // character, so "cat" matches in "a cat." but not in "concat".
        String pattern = "(?<![A-Za-z0-9_])" + quote + "(?![A-Za-z0-9_])";
        return new L3.n_2(pattern, options);
    }

    public static final boolean isPlainAsciiWord(String token) {
        int length = token.length();
        boolean result = false;
        if (length > 0) {
            for (int i = 0; i < token.length(); i++) {
                char c = token.charAt(i);
                if (' ' > c || c >= '\u007f') {
                    return result;
                }
            }
            if (isWordChar(L3.q_2.y0(token)) && isWordChar(L3.q_2.J0(token))) {
                result = true;
            }
        }
        return result;
    }

    public static final String applyRequiredTerms(String transcript, Collection requiredTerms) {
        D3.l_2.f(transcript, "transcript");
        D3.l_2.f(requiredTerms, "requiredTerms");
        // Terms are applied in collection order, so each later term works on text already
        // rewritten by earlier ones.
        for (RequiredContextTerm term : (Collection<RequiredContextTerm>) requiredTerms) {
            K3.y_2 tokens = K3.o_2.h0(p3.n_2.A0(term.aliases), new ResultLambda(7));
            ResultLambda predicate = new ResultLambda(8);
            K3.i_2 filtered = new K3.i_2(tokens, true, predicate);
            K3.h_2 iterator = new K3.h_2(filtered);
            while (iterator.hasNext()) {
                String token = (String) iterator.next();
                boolean plainWord = isPlainAsciiWord(token);
                String replacement = term.text;
                boolean caseSensitive = term.caseSensitive;
                if (plainWord) {
                    // quoteReplacement keeps '$' and '\' in the term text literal instead of being
                    // read as group references.
                    transcript = wholeWordRegex(token, caseSensitive).j(transcript, Matcher.quoteReplacement(replacement));
                    continue;
                }
                // Tokens rejected by isPlainAsciiWord get no word-boundary lookarounds here.
                transcript = L3.x_2.k0(transcript, token, replacement, !caseSensitive);
            }
        }
        return transcript;
    }
}
