/*
 * Exposes the user term table to the UI as two query-driven values, a row count and the full list.
 * Both are built in the constructor from the repository's DAO and its database.
 */
package app.ui2;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import app.lexicon.UserTermDao;
import app.lexicon.UserTermListCallable;
import app.lexicon.UserTermRepository;

public final class UserTermsViewModel extends androidx.lifecycle.b0_2 {
    public final UserTermRepository repository;
    public final R3.K_2 terms;
    public final R3.h_2 termCount;

    public UserTermsViewModel(UserTermRepository userTermRepository) {
        D3.l_2.f(userTermRepository, "repository");
        this.repository = userTermRepository;
        UserTermDao userTermDao = userTermRepository.dao;
        // Both queries name user_terms in their table array and use UserTermListCallable over the
        // same DAO: kind 1 for the count and kind 2 for the list.
        R1.w_2 wA = R1.w_2.a("SELECT COUNT(*) FROM user_terms", 0);
        String[] strArr = {"user_terms"};
        UserTermListCallable countCallable = new UserTermListCallable(userTermDao, wA, 1);
        VImeDatabase_Impl database = (VImeDatabase_Impl) userTermDao.database;
        this.termCount = n4.d_2.t(database, strArr, countCallable);
        // Rows come highest useCount first, and ties are broken by the most recent updatedAt.
        R1.w_2 wA2 = R1.w_2.a("SELECT * FROM user_terms ORDER BY useCount DESC, updatedAt DESC", 0);
        this.terms = R3.P_2.q(n4.d_2.t(database, new String[]{"user_terms"}, new UserTermListCallable(userTermDao, wA2, 2)), androidx.lifecycle.W_2.j(this), R3.U_2.a(5000L, 2), p3.v_2.d);
    }
}
