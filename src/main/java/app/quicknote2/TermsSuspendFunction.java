/*
 * Suspend block that passes a list of terms to TermCorrectionMapper.map and returns the mapped
 * value as its result. m rebuilds it around a new completion without keeping the scope argument. k
 * runs that copy's o with Unit and returns whatever o returns.
 */
package app.quicknote2;

import app.lexicon.TermCorrectionMapper;
import java.util.List;

public final class TermsSuspendFunction extends u3.i_2 implements C3.d_2 {
    public final List terms;

    public TermsSuspendFunction(List list, s3.d_2 completion) {
        super(2, completion);
        this.terms = list;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((TermsSuspendFunction) m((O3.u_2) scope, (s3.d_2) completion)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 completion) {
        return new TermsSuspendFunction(this.terms, completion);
    }

    @Override
    public final Object o(Object result) {
        o3.a_2.e(result);
        List list = this.terms;
        D3.l_2.f(list, "terms");
        return TermCorrectionMapper.map(list);
    }
}
