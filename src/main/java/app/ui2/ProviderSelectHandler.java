/*
 * Captures every input of LanveVelSetupViewModel.checkKeyConflict except the settings. As a
 * Function1, it applies them to each incoming AppSettings and returns field d of the result as
 * AppSettings. Unlike ProviderSaveHandler, it drops field e of the result.
 */
package app.ui2;

import java.util.List;

import app.settings.AppSettings;
import app.settings.ProviderId;

import kotlin.jvm.functions.Function1;

public final class ProviderSelectHandler implements Function1 {
    public final String $baseUrl;
    public final ProviderId $id;
    public final Object $templates;
    public final Boolean enabled;
    public final boolean $keep;
    public final Object $selected;
    public final String $apiKey;
    public final LanveVelSetupViewModel $vm;

    /**
     * Parameter order follows checkKeyConflict's own order, minus the final AppSettings that
     * invoke supplies.
     */
    public ProviderSelectHandler(List templates, String apiKey, Boolean enabled, boolean keep, ProviderId id, String baseUrl, LanveVelSetupViewModel vm, List selected) {
        this.$templates = templates;
        this.$apiKey = apiKey;
        this.enabled = enabled;
        this.$keep = keep;
        this.$id = id;
        this.$baseUrl = baseUrl;
        this.$vm = vm;
        this.$selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        Object templates = this.$templates;
        ProviderId id = this.$id;
        String baseUrl = this.$baseUrl;
        LanveVelSetupViewModel settingsViewModel = this.$vm;
        Object selected = this.$selected;
        // The incoming settings go last. Field d of the result is cast to AppSettings, so a value
        // of any other type throws ClassCastException here.
        return (AppSettings) LanveVelSetupViewModel.checkKeyConflict((List) templates, this.$apiKey, this.enabled, this.$keep, id, baseUrl, settingsViewModel, (List) selected, appSettings).d;
    }
}
