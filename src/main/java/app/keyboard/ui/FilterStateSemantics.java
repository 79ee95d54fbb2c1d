/*
 * Serves as several one-argument lambdas that share a label and a boolean, chosen by mode. Modes 0
 * and 1 fill a J0.j semantics receiver from the label and the flag. Modes 2 through 5 act as a
 * predicate over a RegexMatch, comparing a NumeralRewriteRules check against the flag. The same
 * flag is thus either a selection state or the wanted outcome of that check.
 */
package app.keyboard.ui;

import app.rewrite.NumeralRewriteRules;
import app.text.RegexMatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterStateSemantics implements Function1 {
    public final int mode;
    /**
     * Text given to the J0.u_2 helpers in modes 0 and 1, and the second argument of
     * apiContextMatches in the other modes.
     */
    public final String label;
    /**
     * In modes 0 and 1 this is a selection flag. In the other modes it is the check result that
     * yields true: with false, the predicate returns true exactly for matches that
     * apiContextMatches rejects.
     */
    public final boolean selected;

    public FilterStateSemantics(int i, String str, boolean z) {
        this.mode = i;
        this.label = str;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                J0.j semantics = (J0.j) p0;
                Intrinsics.checkNotNullParameter(semantics, "$this$clearAndSetSemantics");
                // The label gets a fixed suffix. The state text two lines below is one of two
                // fixed strings, picked by selected.
                J0.u_2.f(semantics, this.label + " 筛选");
                J0.u_2.i(semantics, this.selected);
                J0.u_2.j(semantics, this.selected ? "已选" : "未选");
                J0.u_2.h(semantics, 4);
                return Unit.INSTANCE;
            case 1:
                J0.j semantics2 = (J0.j) p0;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                J0.u_2.f(semantics2, this.label);
                // J0.u_2.c is applied only when not selected; a selected item gets the label
                // alone.
                if (!this.selected) {
                    J0.u_2.c(semantics2);
                }
                return Unit.INSTANCE;
            case 2:
                RegexMatch regexMatch = (RegexMatch) p0;
                Intrinsics.checkNotNullParameter(regexMatch, "it");
                // Modes 2 through 5 run the same test. The match must be an L3.k_2, or the cast
                // throws ClassCastException.
                return Boolean.valueOf(NumeralRewriteRules.apiContextMatches(((L3.k_2) regexMatch).b(), this.label) == this.selected);
            case 3:
                RegexMatch regexMatch2 = (RegexMatch) p0;
                Intrinsics.checkNotNullParameter(regexMatch2, "it");
                return Boolean.valueOf(NumeralRewriteRules.apiContextMatches(((L3.k_2) regexMatch2).b(), this.label) == this.selected);
            case 4:
                RegexMatch regexMatch3 = (RegexMatch) p0;
                Intrinsics.checkNotNullParameter(regexMatch3, "it");
                return Boolean.valueOf(NumeralRewriteRules.apiContextMatches(((L3.k_2) regexMatch3).b(), this.label) == this.selected);
            default:
                RegexMatch regexMatch4 = (RegexMatch) p0;
                Intrinsics.checkNotNullParameter(regexMatch4, "it");
                return Boolean.valueOf(NumeralRewriteRules.apiContextMatches(((L3.k_2) regexMatch4).b(), this.label) == this.selected);
        }
    }
}
