/*
 * Reclassifies Quantity events as Money when L3.x_2.f0 accepts their rendered text against any
 * unit in ChineseNumerals3.moneyUnits; every other event passes through.
 */
package app.rewrite;

import java.util.Iterator;
import java.util.List;
import java.util.function.UnaryOperator;

public final class MoneyUnitFixer implements UnaryOperator {
    @Override
    public final Object apply(Object value) {
        RewriteEvent event = (RewriteEvent)value;
        D3.l_2.f(event, "e");
        // Events of any other category are returned as the same instance, unchanged.
        if (event.category != ValueKind.Quantity) return event;
        List<String> currencyUnits = ChineseNumerals3.moneyUnits;
        String unit = event.rendered;
        Iterator iterator = currencyUnits.iterator();
        while (iterator.hasNext()) {
            String cu = (String)iterator.next();
            if (!L3.x_2.f0(unit, cu, false)) continue;
            // The first accepting unit wins and the loop stops; original and rendered carry over
            // and only the category changes.
            event = new RewriteEvent(ValueKind.Money, event.original, unit);
            break;
        }
        return event;
    }
}
