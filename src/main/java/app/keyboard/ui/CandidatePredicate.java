/*
 * Callback that tests its input against the single int threshold, with caseIndex choosing the
 * test. Case 0 ignores the input and returns a new B.c_2 from a.a_2.b(threshold). Case 1 checks
 * whether a map entry's CandidateEntry rank equals threshold. Cases 2 and 4 check whether the d
 * value of the input's b() is below threshold, and case 3 and every other case check its e value
 * the same way.
 */
package app.keyboard.ui;

import ime.session.CandidateEntry;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class CandidatePredicate implements Function1 {
    public final int caseIndex;
    /**
     * An exact match in case 1 and an exclusive upper bound in cases 2 and up: with threshold 3, a
     * d of 2 passes and a d of 3 does not.
     */
    public final int threshold;

    public CandidatePredicate(int threshold, int caseIndex) {
        this.caseIndex = caseIndex;
        this.threshold = threshold;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object spanStyle;
        switch (this.caseIndex) {
            case 0:
                D3.l_2.f((B.y_2) obj, "$this$item");
                spanStyle = new B.c_2(a.a_2.b(this.threshold));
                break;
            case 1:
                Map.Entry it = (Map.Entry) obj;
                D3.l_2.f(it, "it");
                spanStyle = Boolean.valueOf(((CandidateEntry) it.getValue()).rank == this.threshold);
                break;
            case 2:
                L3.k_2 it2 = (L3.k_2) obj;
                D3.l_2.f(it2, "it");
                spanStyle = Boolean.valueOf(it2.b().d < this.threshold);
                break;
            case 3:
                L3.k_2 it3 = (L3.k_2) obj;
                D3.l_2.f(it3, "it");
                spanStyle = Boolean.valueOf(it3.b().e < this.threshold);
                break;
            case 4:
                L3.k_2 it4 = (L3.k_2) obj;
                D3.l_2.f(it4, "it");
                spanStyle = Boolean.valueOf(it4.b().d < this.threshold);
                break;
            default:
                L3.k_2 it5 = (L3.k_2) obj;
                D3.l_2.f(it5, "it");
                spanStyle = Boolean.valueOf(it5.b().e < this.threshold);
                break;
        }
        return spanStyle;
    }
}
