/*
 * Normalizes the user term with normalizeTerm and runs a TransactionCallable of the DAO, 4 and
 * that result through VoiceInputUtils.withTransaction on the DAO's database.
 */
package app.ui2

import app.voiceinput.VoiceInputUtils
import app.history.dao.TransactionCallable
import app.lexicon.UserTerm
import app.lexicon.UserLexiconV3Contract
import kotlinx.coroutines.CoroutineScope

/**
 * 在数据库事务中保存经 [UserLexiconV3Contract.normalizeTerm] 处理后的用户词条。
 */
class UpsertWithParamsTask(
    private val host: UserTermsViewModel,
    private val params: UserTerm,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = host.repository.dao
        // normalizeTerm is evaluated before withTransaction is called, so if it throws, no
        // transaction starts.
        VoiceInputUtils.withTransaction(dao.database, TransactionCallable(dao, 4, UserLexiconV3Contract.normalizeTerm(params)))
    }
}
