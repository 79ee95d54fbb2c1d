/*
 * Callback whose branch is set by caseIndex, and source must match it or the cast fails. Case 0
 * reads the Number at index in the List held by source and returns a new B.c_2 built from a.a_2.b
 * of it. Any other case casts source to a TypingCandidate, writes the label '候选 <text>，第 <n> 项'
 * onto the received semantics object, and returns Unit.
 */
package app.keyboard.ui;

import app.ime.TypingCandidate;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CandidateItemLambda implements Function1 {
    public final int caseIndex;
    public final int index;
    public final Object source;

    public CandidateItemLambda(int index, int caseIndex, Object source) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.caseIndex) {
            case 0:
                D3.l_2.f((B.y_2) obj, "$this$item");
                result = new B.c_2(a.a_2.b(((Number) ((List) this.source).get(this.index)).intValue()));
                break;
            default:
                J0.j semantics = (J0.j) obj;
                D3.l_2.f(semantics, "$this$clearAndSetSemantics");
                StringBuilder sb = new StringBuilder("候选 ");
                sb.append(((TypingCandidate) this.source).candidateText);
                sb.append("，第 ");
                // index is zero-based, so it is spoken as index + 1: index 0 reads as item 1, and
                // only that index gets the '，默认' (default) suffix.
                int position = this.index;
                sb.append(position + 1);
                sb.append(" 项");
                if (position == 0) {
                    sb.append("，默认");
                }
                String string = sb.toString();
                D3.l_2.e(string, "toString(...)");
                J0.u_2.f(semantics, string);
                J0.u_2.h(semantics, 0);
                return kotlin.Unit.INSTANCE;
        }
        return result;
    }
}
