/*
 * Forwards term loading to the DAO; getTerms returns exactly what getAllUserTerms returns for that
 * continuation.
 */
package app.lexicon;

import kotlin.coroutines.Continuation;

public final class UserTermRepository {
    public final UserTermDao dao;

    public UserTermRepository(UserTermDao userTermDao) {
        this.dao = userTermDao;
    }

    public final Object getTerms(Continuation suspendContinuation2) {
        return this.dao.getAllUserTerms(suspendContinuation2);
    }
}
