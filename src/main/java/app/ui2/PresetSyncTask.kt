/*
 * Acts only when the packaged model bootstrap is Ready and the mode is
 * EnableLocalFirstAfterInstall. The settings edit shares a BooleanRef with DispatchLambda, and
 * that ref decides whether a follow-up is queued.
 */
package app.ui2

import app.asr.install.PackagedModelBootstrapState
import app.settings.AppSettings
import app.quicknote2.DispatchLambda
import app.settings.ActivationMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class PresetSyncTask(
    private val owner: LanveVelSetupViewModel,
    private val mode: ActivationMode,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val status = owner.packagedModelBootstrap.currentState().state
        if (status != PackagedModelBootstrapState.Ready) return
        if (mode != ActivationMode.EnableLocalFirstAfterInstall) return

        // The ref starts false, so UiStateLambda(2) is queued only if the edit sets it to true.
        val ref = Ref.BooleanRef()
        owner.settingsRepository.editState(DispatchLambda(owner, 4, ref) as (AppSettings) -> AppSettings)
        if (ref.element) {
            owner.runAfterSetup(UiStateLambda(2))
        }
    }
}
