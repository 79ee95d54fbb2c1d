package app.ui2;

import java.util.List;

import app.settings.AppSettings;
import app.settings.ProviderId;

import kotlin.jvm.functions.Function1;

/**
 * Applies LanveVelSetupViewModel.checkKeyConflict to the incoming settings. It returns the first value of
 * the result and passes the second out through $error.
 */
public final class ProviderSaveHandler implements Function1 {
    public final String $baseUrl;
    public final Object $templates;
    public final ProviderId $id;
    public final Boolean enabled;
    public final boolean $keep;
    public final Object $selected;
    public final D3.w_2 $error;
    public final String $apiKey;
    public final LanveVelSetupViewModel $vm;

    public ProviderSaveHandler(D3.w_2 error, List templates, String apiKey, Boolean enabled, boolean keep, ProviderId id, String baseUrl, LanveVelSetupViewModel vm, List selected) {
        this.$error = error;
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
        // The arguments follow the constructor order without error, with the incoming settings
        // last. templates and selected are cast back to List.
        o3.i_2 result = LanveVelSetupViewModel.checkKeyConflict((List) templates, this.$apiKey, this.enabled, this.$keep, id, baseUrl, settingsViewModel, (List) selected, appSettings);
        // result.d must be an AppSettings and result.e a String, or the casts throw. Every call
        // overwrites $error.d, so it holds only the latest call's value.
        AppSettings appSettings2 = (AppSettings) result.d;
        // The second value of the result is handed back to the caller through the shared reference
        this.$error.d = (String) result.e;
        return appSettings2;
    }
}
