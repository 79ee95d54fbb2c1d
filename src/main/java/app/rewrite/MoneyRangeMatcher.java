/*
 * Pairs a regex with a Function1 named terminalUnitGroup; equality compares both through D3.l_2.a
 * and the hash combines them with the usual 31 multiplier.
 */
package app.rewrite;

import kotlin.jvm.functions.Function1;

/** Regex envelope for money ranges. */
public final class MoneyRangeMatcher {

    public final L3.n_2 regex;

    /**
     * hashCode uses the function's own hashCode; RuleMapper overrides neither equals nor hashCode,
     * so two separate RuleMapper instances hash by identity.
     */
    public final Function1 terminalUnitGroup;

    public MoneyRangeMatcher(L3.n_2 regex, Function1 function1) {
        this.regex = regex;
        this.terminalUnitGroup = function1;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoneyRangeMatcher)) {
            return false;
        }
        MoneyRangeMatcher moneyRangeMatcher = (MoneyRangeMatcher) other;
        return D3.l_2.a(this.regex, moneyRangeMatcher.regex) && D3.l_2.a(this.terminalUnitGroup, moneyRangeMatcher.terminalUnitGroup);
    }

    public final int hashCode() {
        return this.terminalUnitGroup.hashCode() + (this.regex.hashCode() * 31);
    }

    public final String toString() {
        return "MoneyRangeEnvelopeMatcher(regex=" + this.regex + ", terminalUnitGroup=" + this.terminalUnitGroup + ")";
    }
}
