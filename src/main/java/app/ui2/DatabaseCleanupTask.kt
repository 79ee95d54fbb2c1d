/*
 * Hands ClearTableCallable, built with 1 and the DAO from the host's repository, to
 * VoiceInputUtils.withTransaction along with that DAO's database.
 */
package app.ui2

import app.voiceinput.VoiceInputUtils
import app.history.dao.ClearTableCallable
import kotlinx.coroutines.CoroutineScope

/**
 * 在数据库事务中执行 [ClearTableCallable]。
 */
class DatabaseCleanupTask(
    private val host: UserTermsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = host.repository.dao
        VoiceInputUtils.withTransaction(dao.database, ClearTableCallable(1, dao))
    }
}
