/*
 * Captures seven values at construction and, once given an AppSettings, feeds them together with
 * it into LanveVelSetupViewModel.buildSettings. Nothing is computed until invoke runs. The
 * constructor and invoke each switch on procedures, but every branch does the same work.
 */
package app.ui2;

import java.util.List;

import app.settings.AppSettings;
import app.settings.ProviderId;

import kotlin.jvm.functions.Function1;

/**
 * Wraps LanveVelSetupViewModel.buildSettings as a one-argument function. The AppSettings passed in is
 * combined with the values captured here, and buildSettings' result is returned.
 */
public final class ApplyChoiceAction extends D3.j implements Function1 {
    public final LanveVelSetupViewModel vm;
    public final Boolean enabled;
    public final int $procedures;
    /**
     * $name receives the providers argument and $apiKey the list argument. Both are typed Object
     * and cast back to List in invoke, so a caller passing the lists in swapped order would go
     * unnoticed here.
     */
    public final Object $name;
    public final ProviderId $id;
    public final Object $apiKey;
    public final String $baseUrl;
    public final boolean $keep;

    public ApplyChoiceAction(Boolean enabled, boolean keep, ProviderId id, String baseUrl, List list, LanveVelSetupViewModel asrViewModel, List providers, int procedures) {
        // Passes arity 1, D3.k_2.class, the name applyChoice, a signature string and 0 to D3.j.
        // invoke reads none of these values.
        super(1, D3.k_2.class, "applyChoice", "commitProviderKeyNow$applyChoice(Ljava/lang/Boolean;ZLcom/prirofen/android/data/settings/ProviderId;Ljava/lang/String;Ljava/util/List;Lcom/prirofen/android/settings/SettingsViewModel;Ljava/util/List;Lcom/prirofen/android/data/settings/AppSettings;)Lcom/prirofen/android/data/settings/AppSettings;", 0);
        this.$procedures = procedures;
        // Both branches store the same fields from the same arguments, so procedures matters only
        // as the selector in invoke. There, 0 and every other value also behave identically.
        switch (procedures) {
            case 1:
                this.enabled = enabled;
                this.$keep = keep;
                this.$id = id;
                this.$baseUrl = baseUrl;
                this.$apiKey = list;
                this.vm = asrViewModel;
                this.$name = providers;
                break;
            default:
                this.enabled = enabled;
                this.$keep = keep;
                this.$id = id;
                this.$baseUrl = baseUrl;
                this.$apiKey = list;
                this.vm = asrViewModel;
                this.$name = providers;
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$procedures) {
            case 0: {
                AppSettings appSettings = (AppSettings) obj;
                D3.l_2.f(appSettings, "p0");
                LanveVelSetupViewModel asrViewModel = this.vm;
                Object providers = this.$name;
                ProviderId id = this.$id;
                String baseUrl = this.$baseUrl;
                Object list = this.$apiKey;
                // The incoming AppSettings goes last. The view model is the sixth argument and the
                // providers list the seventh, while list stays fifth, in the same relative order
                // as the constructor parameters.
                return LanveVelSetupViewModel.buildSettings(this.enabled, this.$keep, id, baseUrl, (List) list, asrViewModel, (List) providers, appSettings);
            }
            default: {
                AppSettings appSettings = (AppSettings) obj;
                D3.l_2.f(appSettings, "p0");
                LanveVelSetupViewModel asrViewModel = this.vm;
                Object providers = this.$name;
                ProviderId id = this.$id;
                String baseUrl = this.$baseUrl;
                Object list = this.$apiKey;
                return LanveVelSetupViewModel.buildSettings(this.enabled, this.$keep, id, baseUrl, (List) list, asrViewModel, (List) providers, appSettings);
            }
        }
    }
}
