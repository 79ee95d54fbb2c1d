/*
 * Runs a TransactionCallable built from the DAO, 5 and the key through
 * VoiceInputUtils.withTransaction on the DAO's database; the upsert task uses the same callable
 * with 4.
 */
package app.ui2

import app.voiceinput.VoiceInputUtils
import app.history.dao.TransactionCallable
import kotlinx.coroutines.CoroutineScope

/**
 * 在数据库事务中按 [key] 执行删除回调。
 */
class DeleteByKeyTask(
    private val host: UserTermsViewModel,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = host.repository.dao
        VoiceInputUtils.withTransaction(dao.database, TransactionCallable(dao, 5, key))
    }
}
