/*
 * A regex-match callback, shaped as a Kotlin Function1, that checks one match against the text and
 * MoneyTokenInventory it captured. Its variant chooses between TokenMatcher's group-aware check
 * and the handler's own token-start check.
 */
package app.rewrite;

import kotlin.jvm.functions.Function1;

public final class MatchHandler implements Function1 {
    public final MoneyTokenInventory handler;
    public final String text;
    public final int variant;

    public MatchHandler(String text, MoneyTokenInventory handler, int variant) {
        this.variant = variant;
        this.text = text;
        this.handler = handler;
    }

    /**
     * Sets the same three fields, with handler and text swapped in the parameter list, so either
     * argument order builds a handler that behaves the same.
     */
    public MatchHandler(MoneyTokenInventory handler, String text, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        L3.k_2 match = (L3.k_2)value;
        D3.l_2.f(match, "match");
        // Any variant other than 1, 2 or 4, including 0 and 3, reaches the default branch.
        switch (this.variant) {
            case 1:
            case 2:
            case 4: {
                // These variants also hand on the second captured group
                I3.g_2 codePointRange = match.b();
                String group = (String) ((L3.i_2) match.a()).get(2);
                return TokenMatcher.INSTANCE.checkToken(this.text, codePointRange, group, this.handler);
            }
            default: {
                I3.g_2 codePointRange = match.b();
                // Only the range from match.b() and the captured text are passed on; no group is
                // read here.
                return this.handler.isSafeTokenStart(codePointRange, this.text);
            }
        }
    }
}
