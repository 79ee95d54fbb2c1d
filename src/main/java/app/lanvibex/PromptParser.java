package app.lanvibex;

import app.match.MatchTransform;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class PromptParser {
    /**
     * Captures the text after the colon up to the first ']'. For example
     * "[[VIME_REQUIRED_CONTEXT:foo]]" yields "foo"; the text cannot contain ']'.
     */
    public static final Regex requiredContextPattern = new Regex("\\[\\[VIME_REQUIRED_CONTEXT:([^\\]]*)]]");

    /**
     * Null or blank input gives no hint and an empty term list.
     */
    public static ParsedPrompt parse(String string) {
        if (string != null && !StringsKt.isBlank(string)) {
            Regex regex = PromptParser.requiredContextPattern;
            K3.l_2 matches = new K3.l_2(regex, string, 0);
            MatchTransform transform = new MatchTransform(1);
            K3.y_2 trimmed = K3.o_2.h0(new K3.j(matches, transform, K3.u_2.l), new ResultLambda(0));
            ResultLambda notBlank = new ResultLambda(1);
            K3.i_2 entries = K3.o_2.i0(new K3.i_2(trimmed, true, notBlank), new ResultLambda(2));
            ResultLambda entryKey = new ResultLambda(3);
            // Entries are de-duplicated by their lower-cased text.
            List list = K3.o_2.n0(new K3.c_2(entries, entryKey, 0));
            // Markers become a space so the words beside them stay apart. Whitespace runs then
            // collapse, so "a[[VIME_REQUIRED_CONTEXT:x]]b" gives "a b".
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
}
