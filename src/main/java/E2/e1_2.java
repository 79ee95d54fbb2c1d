package E2;

import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * A lambda bag under its minified name; kind 18 is the user terms' list content (StoreUpdate.TermList):
 * a row per term (StoreUpdate.TermRow) whose tap hands the term to onEdit (second) and whose delete
 * hands it to onDelete (third). Kind 22: RewriteValidator's
 * digit check maps each digit run found in a target range to its digits when the run holds a digit
 * the source lacks, else to null (so mapNotNull keeps only runs with introduced digits).
 */
public final class e1_2 implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public e1_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 22: {
                L3.k_2 match = (L3.k_2) obj;
                D3.l_2.f(match, "match");
                I3.g_2 range = (I3.g_2) this.first;
                Set sourceDigits = (Set) this.second;
                String target = (String) this.third;
                // The run's positions are relative to the range's span of the target.
                boolean introduced = false;
                for (int position = match.b().d; position <= match.b().e; position++) {
                    char ch = target.charAt(range.d + position);
                    if (Character.isDigit(ch) && !sourceDigits.contains(ch)) {
                        introduced = true;
                        break;
                    }
                }
                if (!introduced) {
                    return null;
                }
                StringBuilder digits = new StringBuilder();
                String value = match.c();
                for (int index = 0; index < value.length(); index++) {
                    if (Character.isDigit(value.charAt(index))) {
                        digits.append(value.charAt(index));
                    }
                }
                return digits.toString();
            }
            case 18: {
                java.util.List terms = (java.util.List) this.first;
                Function1 onEdit = (Function1) this.second;
                Function1 onDelete = (Function1) this.third;
                ((A.g_2) obj).W(terms.size(), null, null, (kotlin.jvm.functions.Function4) (itemScope, index, composer, changed) -> {
                    app.lexicon.UserTerm term = (app.lexicon.UserTerm) terms.get((Integer) index);
                    app.ui2.StoreUpdate.TermRow(term, () -> onEdit.invoke(term), () -> onDelete.invoke(term), (R.p_2) composer, 0);
                    return kotlin.Unit.INSTANCE;
                });
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("e1_2 kind " + this.kind + " is not in the build");
        }
    }
}
