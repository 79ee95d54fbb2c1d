package app.asr

import app.settings.AppSettings

/**
 * The read-side layer of ServiceSettingsStore: each settings value read from the source goes
 * through resolve before a caller sees it; nothing it changes is written back.
 */
fun interface SettingsOverlay {
    fun resolve(settings: AppSettings): AppSettings
}
