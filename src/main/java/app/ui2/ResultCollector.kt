package app.ui2

import app.asr.MultiLambda
import app.settings.ProviderId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ResultCollector(
    private val owner: LanveVelSetupViewModel,
    private val callback: MultiLambda,
    private val items: List<Any?>,
    private val key: String,
    private val flag: Boolean?,
    private val enabled: Boolean,
    private val mode: ProviderId,
    private val text: String,
    private val options: List<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Starts null; only the settings update below can set it.
        val flagRef = Ref.ObjectRef<Any?>()
        owner.settingsRepository.execute(
            LetterKeyRestart(flagRef, items, key, flag, enabled, mode, text, owner, options),
        )
        // The follow-up runs only when the update left flagRef null, but the callback receives the
        // element either way.
        if (flagRef.element == null) {
            owner.runAfterSetup(
                CommitContinuation(
                    items,
                    key,
                    flag,
                    enabled,
                    mode,
                    text,
                    owner,
                    options,
                ),
            )
        }
        callback.invoke(flagRef.element)
    }
}
