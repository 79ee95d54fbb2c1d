/*
 * Holds the settings repository used for install records; the constructor rejects null.
 */
package app.asr.install;

import app.settings.SettingsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ModelInstallHolder {
    public final SettingsRepository installRepository;

    public ModelInstallHolder(SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "installRepository");
        this.installRepository = settingsRepository;
    }
}
