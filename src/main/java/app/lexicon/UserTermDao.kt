package app.lexicon

import android.os.CancellationSignal
import androidx.lifecycle.U_2
import androidx.room.CoroutinesRoom
import app.db.SqlQuery
import app.history.dao.ClearTableCallable
import app.history.dao.DeleteStatement
import app.history.dao.RoomUpsertAdapter
import app.history.dao.TransactionCallable
import com.prirofen.android.data.history.VImeDatabase_Impl

/**
 * The user_terms table's DAO as VImeDatabase_Impl and the DAO callables use it (UserTermDao.java's
 * kind 0 under the names its callers read): database, converters, upsertAdapter (RoomUpsertAdapter
 * kind 1), deleteStatement (DeleteStatement 4), clearStatement (DeleteStatement 5) and helperFive,
 * the use-count bump (DeleteStatement 6) that UserTermUpdateCallable runs; the reads and writes go
 * through the DAO callables. Kind 2 is the typing engine's setup (FullKeyboardDogfoodExtensionImpl.engineSetup):
 * the scope it is launched in, the IO dispatcher, the VolatileFlags it marks (refreshState), the BackgroundTask that
 * builds the engine (task), and the KeyboardFlowTask and ExtensionCallback that take its result or failure; its
 * database and kind-0 members stay null. UserTermDao.java itself,
 * an R8-merged class whose other kinds need keyboard and network classes, stays out of the build.
 */
class UserTermDao private constructor(
    @JvmField val database: VImeDatabase_Impl?,
    @JvmField val scope: Any?,
    @JvmField val dispatcher: Any?,
    @JvmField val refreshState: Any?,
    @JvmField val task: Any?,
    @JvmField val resultHandler: Any?,
    @JvmField val errorHandler: Any?,
) {
    constructor(vImeDatabase: VImeDatabase_Impl) : this(vImeDatabase, null, null, null, null, null, null)

    constructor(scope: Any?, ioDispatcher: Any, refreshState: Any?, task: Any?, resultHandler: Any?, errorHandler: Any?) :
        this(null, scope, ioDispatcher, refreshState, task, resultHandler, errorHandler)

    @JvmField val converters: Any? = U_2(11)
    @JvmField val upsertAdapter: Any? = database?.let { RoomUpsertAdapter(this, it, 1) }
    @JvmField val deleteStatement: Any? = database?.let { DeleteStatement(it, 4) }
    @JvmField val clearStatement: Any? = database?.let { DeleteStatement(it, 5) }
    @JvmField val helperFive: Any? = database?.let { DeleteStatement(it, 6) }

    private val db: VImeDatabase_Impl
        get() = database as VImeDatabase_Impl

    /** Every stored term (UserTermDao.java's getAllUserTerms); the query is released by the callable. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllUserTerms(): List<UserTerm> {
        val query = SqlQuery.acquire("SELECT * FROM user_terms", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), UserTermListCallable(this, query, 0)) as List<UserTerm>
    }

    suspend fun getAll(): List<UserTerm> = getAllUserTerms()

    /** Writes the term, replacing the one with the same id. */
    suspend fun insert(term: UserTerm) {
        CoroutinesRoom.execute(db, true, TransactionCallable(this, 4, term))
    }

    suspend fun delete(id: String) {
        CoroutinesRoom.execute(db, true, TransactionCallable(this, 5, id))
    }

    suspend fun clear() {
        CoroutinesRoom.execute(db, true, ClearTableCallable(1, this))
    }
}
