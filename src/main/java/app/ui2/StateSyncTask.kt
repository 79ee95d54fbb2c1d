/*
 * Finishes onboarding: it records the history choice, marks setup applied through a settings edit,
 * and runs block only if the session and model key are unchanged afterwards. Each step compares
 * owner.sessionToken with input by identity, so a newer request makes an older one stop. Failures
 * other than cancellation show an error only for the current session, and finally always resets
 * busy.
 */
package app.ui2

import app.asr.MultiLambda
import app.settings.AppSettings
import app.common.ToggleLambda
import app.quicknote2.MarkdownMapper
import app.settings.EnableSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class StateSyncTask(
    private val owner: LanveVelSetupViewModel,
    private val input: Any?,
    private val enabled: Boolean,
    private val block: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val busy = owner.busy
        try {
            val result = runCatching {
                val settings = owner.settingsRepository.stateFlow().first()
                // Stop when another setup request has replaced this one.
                if (owner.sessionToken !== input) return
                var key = owner.lastSnapshot
                // The first run stores the current model key as lastSnapshot. Later runs compare
                // against it, so a changed model ends the task.
                if (key == null) {
                    key = LanveVelSetupViewModel.modelKey(settings)
                    owner.lastSnapshot = key
                }
                // These returns leave invoke from inside the inline runCatching. The error check
                // is skipped, but the finally block still clears busy.
                if (LanveVelSetupViewModel.modelKey(settings) != key) return
                owner.historyPreference.recordChoice(enabled, EnableSource.Onboarding)
                if (owner.sessionToken !== input) return
                owner.runAfterSetup(ToggleLambda(14, enabled))
                val applied = D3.s_2()
                owner.settingsRepository.editState(MultiLambda(owner, input, key, applied, 5) as (AppSettings) -> AppSettings)
                // Settings are read again after the edit. Block runs only when applied's value is
                // true, the session and key still match, and onboarding is completed.
                val latest = owner.settingsRepository.stateFlow().first()
                if (applied.d &&
                    owner.sessionToken === input &&
                    LanveVelSetupViewModel.modelKey(latest) == key &&
                    latest.onboardingCompleted
                ) {
                    owner.runAfterSetup(MarkdownMapper(28))
                    block()
                }
            }
            (result.exceptionOrNull() as? CancellationException)?.let { throw it }
            if (result.exceptionOrNull() != null && owner.sessionToken === input) {
                owner.errorState.value = "\u5b8c\u6210\u8bbe\u7f6e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u3002"
            }
        } finally {
            busy.value = false
        }
    }
}
