/*
 * Predicate over a match, checked against the ranges of the tokens held in a MoneyTokenInventory.
 * The constructor's index picks the test: 0 asks whether some other token's range encloses the
 * match's range, and any other index asks whether some token has exactly that range.
 */
package app.rewrite;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RangeOverlapPredicate implements Function1 {
    public final int $callerIndex;
    public final MoneyTokenInventory inventory;

    public RangeOverlapPredicate(MoneyTokenInventory moneyTokenInventory, int i) {
        this.$callerIndex = i;
        this.inventory = moneyTokenInventory;
    }

    @Override
    public final Object invoke(Object p1) {
        L3.k_2 match = (L3.k_2) p1;
        switch (this.$callerIndex) {
            case 0:
                // True when another token's range fully contains the match range.
                Intrinsics.checkNotNullParameter(match, "match");
                I3.e_2 rangeCP = match.b();
                MoneyTokenInventory moneyTokenInventory = this.inventory;
                Intrinsics.checkNotNullParameter(rangeCP, "range");
                // An inventory flagged as overflow, or one with no tokens, answers false without
                // looking at any range.
                if (!moneyTokenInventory.overflow && !moneyTokenInventory.tokens.isEmpty()) {
                    Iterator it = moneyTokenInventory.tokens.iterator();
                    while (it.hasNext()) {
                        I3.e_2 tokenRange = ((MoneyToken) it.next()).range;
                        // A token equal to the match range is skipped, so only a distinct
                        // enclosing token counts; for example, a token with d=2, e=9 encloses a
                        // match with d=4, e=6.
                        if (!Intrinsics.areEqual(tokenRange, rangeCP) && tokenRange.d <= rangeCP.d && tokenRange.e >= rangeCP.e) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            default:
                // True when a token has exactly the match range.
                Intrinsics.checkNotNullParameter(match, "match");
                I3.g_2 rangeCP2 = match.b();
                MoneyTokenInventory moneyTokenInventory2 = this.inventory;
                Intrinsics.checkNotNullParameter(rangeCP2, "range");
                // The overflow and empty-inventory rule is the same as in case 0.
                if (!moneyTokenInventory2.overflow && !moneyTokenInventory2.tokens.isEmpty()) {
                    Iterator it2 = moneyTokenInventory2.tokens.iterator();
                    while (it2.hasNext()) {
                        if (Intrinsics.areEqual(((MoneyToken) it2.next()).range, rangeCP2)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
        }
    }
}
