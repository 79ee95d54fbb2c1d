package app.lexicon

import androidx.lifecycle.U_2
import app.history.dao.DeleteStatement
import app.history.dao.RoomUpsertAdapter
import com.prirofen.android.data.history.VImeDatabase_Impl

/**
 * The user_terms table's DAO as VImeDatabase_Impl and the DAO callables use it (UserTermDao.java's
 * kind 0 under the names its callers read): database, converters, upsertAdapter (RoomUpsertAdapter
 * kind 1), deleteStatement (DeleteStatement 4), clearStatement (DeleteStatement 5) and helperFive,
 * the use-count bump (DeleteStatement 6) that UserTermUpdateCallable runs. UserTermDao.java itself,
 * an R8-merged class whose other kinds need keyboard and network classes, stays out of the build.
 */
class UserTermDao(vImeDatabase: VImeDatabase_Impl) {
    @JvmField val database: Any? = vImeDatabase
    @JvmField val converters: Any? = U_2(11)
    @JvmField val upsertAdapter: Any? = RoomUpsertAdapter(this, vImeDatabase, 1)
    @JvmField val deleteStatement: Any? = DeleteStatement(vImeDatabase, 4)
    @JvmField val clearStatement: Any? = DeleteStatement(vImeDatabase, 5)
    @JvmField val helperFive: Any? = DeleteStatement(vImeDatabase, 6)
}
