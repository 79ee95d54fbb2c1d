/*
 * Wraps a ServiceStateSource so quick notes read the same settings, with both service sources
 * marked as user configured, but cannot write them. loadState and stateFlow pass through
 * withUserConfigured, the other members forward to the delegate, and editState always throws.
 */
package app.quicknote2

import app.settings.AppSettings
import app.settings.PolicyOrigin
import app.settings.ServiceStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 记事本共用键盘规则的壳。两条：不能改，来源是「用户配过」。
 */
class QuickNoteSettingsDelegate(
    private val delegate: ServiceStateSource,
) : ServiceStateSource by delegate {
    /**
     * Built once from the delegate's flow, so every stateFlow call returns this same mapped flow.
     */
    private val userConfiguredFlow: Flow<AppSettings> =
        delegate.stateFlow()
            .map { it.withUserConfigured() }

    override suspend fun loadState(): AppSettings =
        delegate.loadState().withUserConfigured()

    override fun stateFlow(): Flow<AppSettings> = userConfiguredFlow

    /**
     * Throws before using edit, so the lambda is never called.
     */
    override suspend fun editState(edit: (AppSettings) -> AppSettings) {
        throw UnsupportedOperationException("Quick notes never change service settings")
    }

    private fun AppSettings.withUserConfigured(): AppSettings =
        // AppSettings.copy by position: the two service sources (bits 0 and 1) are set, every other bit keeps this.
        AppSettings.copy(this, PolicyOrigin.UserConfigured, PolicyOrigin.UserConfigured, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, false, false, false, false, false, false,
            false, null, false, false, false, false, false, null, false, false, false, false,
            false, false, false, false, false, false, false, 0L, null, null, null, false, false,
            false, null, 0L, 0L, false, false, null, null, false, null, -4, -1)
}
