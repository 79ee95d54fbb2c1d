package app.ui3

import app.settings.AppSettings
import app.settings.LocalProviderConfiguration
import app.settings.ProviderId
import app.ui2.AsrSettingsUi

/** The provider setup's check whether a base URL is already configured for the stored OpenAI key. */
object UrlConfigChecks {
    /** True when one of the settings' OpenAI configurations has this base URL (a trailing slash aside). */
    @JvmStatic
    fun hasMatchingUrlConfig(settings: AppSettings, baseUrl: String?): Boolean {
        val openAi = AsrSettingsUi.providerKey(ProviderId.OpenAI)
        return settings.localProviderConfigurations.any {
            val config = it as LocalProviderConfiguration
            config.providerId == openAi && config.baseUrl?.trimEnd('/') == baseUrl?.trimEnd('/')
        }
    }
}
