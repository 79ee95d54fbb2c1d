/*
 * Keeps five values fixed at construction so that each call needs only a ProviderId. invoke
 * rearranges them for the callee, which takes the recorder first and the ProviderId last. The
 * result of the callee is not used.
 */
package app.ui2;

import app.settings.AppSettings;
import app.settings.ProviderId;
import app.voiceinput.VoiceInputUtils;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a chosen ProviderId, together with the captured values, to
 * VoiceInputUtils.onProviderSelected, then returns kotlin.Unit.INSTANCE.
 */
public final class TemplateSelectHandler extends D3.j implements Function1 {
    public final ProperNounSource $id;
    public final AppSettings $settings;
    public final Function1 $title;
    public final LanveVelSetupViewModel $append;
    /**
     * Stored last by the constructor but forwarded first to onProviderSelected.
     */
    public final R.Z_2 $recorder;

    public TemplateSelectHandler(ProperNounSource role, AppSettings appSettings, Function1 onTitle, LanveVelSetupViewModel asrViewModel, R.Z_2 recorder) {
        // Passes arity 1, D3.k_2.class, the name selectTemplate, a signature string and 0 to D3.j.
        // invoke reads none of them.
        super(1, D3.k_2.class, "selectTemplate", "ActiveProviderCard$selectTemplate(Lcom/prirofen/android/settings/Role;Lcom/prirofen/android/data/settings/AppSettings;Lkotlin/jvm/functions/Function1;Lcom/prirofen/android/settings/SettingsViewModel;Landroidx/compose/runtime/State;Lcom/prirofen/android/data/settings/ProviderId;)V", 0);
        // The field names differ from their contents: $id holds the ProperNounSource, $title the onTitle
        // callback and $append the LanveVelSetupViewModel.
        this.$id = role;
        this.$settings = appSettings;
        this.$title = onTitle;
        this.$append = asrViewModel;
        this.$recorder = recorder;
    }

    @Override
    public final Object invoke(Object obj) {
        ProviderId providerId = (ProviderId) obj;
        D3.l_2.f(providerId, "p0");
        LanveVelSetupViewModel asrViewModel = this.$append;
        ProperNounSource role = this.$id;
        AppSettings appSettings = this.$settings;
        Function1 onTitle = this.$title;
        // The callee's order is recorder, role, view model, onTitle, settings, providerId. This
        // differs from the constructor's order of role, settings, onTitle, view model, recorder,
        // so keep the two mappings in step when editing either.
        VoiceInputUtils.onProviderSelected(this.$recorder, role, asrViewModel, onTitle, appSettings, providerId);
        return kotlin.Unit.INSTANCE;
    }
}
