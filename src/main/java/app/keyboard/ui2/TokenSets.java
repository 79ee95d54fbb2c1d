/*
 * Builds allSymbols once, when the class is initialised. Pages of SymbolCatalog.symbolSets whose
 * id is in primaryPageIds are gathered first and their items collected into primaryTokenSet; the
 * remaining pages are handled the same way. The result is nested through p3.D_2.z0, with
 * separators and operators added last.
 */
package app.keyboard.ui2;

import java.util.ArrayList;
import java.util.Set;

// Symbol token sets built from the pages of the symbol catalog.
public abstract class TokenSets {
    public static final Set primaryPageIds = p3.D_2.D0(new String[]{"common", "chinese", "english", "brackets", "currency", "math"});
    public static final Set separators = p3.D_2.D0(new String[]{".", "\u2014", ":", "/", "\\"});
    public static final Set operators = p3.D_2.D0(new String[]{"+", "-", "\u00d7", "\u00f7", "=", "*", "^", "%", "\u221a",
            "\u221b", "\u221c"});
    /**
     * Assigned only in the static block below, which reads primaryPageIds; Java runs static
     * initialisers in text order, so primaryPageIds must stay declared above the block.
     */
    public static final Set allSymbols;

    static {
        Iterable pages = SymbolCatalog.symbolSets;
        ArrayList primaryPages = new ArrayList();
        for (Object page : pages) {
            if (primaryPageIds.contains(((SymbolPage) page).id)) {
                primaryPages.add(page);
            }
        }
        ArrayList primaryTokens = new ArrayList();
        for (SymbolPage page : (ArrayList<SymbolPage>) primaryPages) {
            p3.t_2.s0(primaryTokens, page.items);
        }
        Set primaryTokenSet = p3.n_2.n1(primaryTokens);

        Iterable pages2 = SymbolCatalog.symbolSets;
        ArrayList otherPages = new ArrayList();
        for (Object page : pages2) {
            if (!primaryPageIds.contains(((SymbolPage) page).id)) {
                otherPages.add(page);
            }
        }
        ArrayList otherTokens = new ArrayList();
        for (SymbolPage page : (ArrayList<SymbolPage>) otherPages) {
            p3.t_2.s0(otherTokens, page.items);
        }
        allSymbols = p3.D_2.z0(p3.D_2.z0(p3.D_2.z0(primaryTokenSet, (Iterable) p3.n_2.n1(otherTokens)), (Iterable) separators), (Iterable) operators);
    }
}
