/*
 * Captures the fifteen arguments of AppHelpersKt.ResultCard so that k, given only a composer and
 * an integer, can repeat the call later. The constructor stores the arguments. k reads them back,
 * adjusts the two changed ints with R.d_2.e0 and forwards all values in ResultCard's parameter
 * order, returning kotlin.Unit.INSTANCE. No field is changed after construction, so every run of k
 * forwards the same captured values.
 */
package app.ui2;

import app.settings.DefaultServiceReadinessState;
import app.settings.PolicyOrigin;
import app.settings.RestoreStatus;

import kotlin.jvm.functions.Function1;

public final class ProviderEditorBlock implements C3.d_2 {
    /**
     * $role holds the q0.f_2 passed as imageVector, despite its name. k forwards it as
     * ResultCard's second argument.
     */
    public final q0.f_2 $role;
    public final String $providerName;
    public final PolicyOrigin $providerSettings;
    public final String $apiKey;
    public final DefaultServiceRefreshUiState $viewModelState;
    /**
     * $viewModel is typed DefaultServiceClaimUiState and is forwarded ninth. Its name does not
     * match its type, so check the type before reusing it elsewhere.
     */
    public final DefaultServiceClaimUiState $viewModel;
    public final DefaultServiceReadinessState $provider;
    public final int $$changed;
    public final boolean $enabled;
    public final int $$changed1;
    public final boolean $keepExisting;
    public final RestoreStatus $templateSettings;
    public final Function1 $onEdit;
    public final ProperNounSource $option;
    public final Function1 $onSelect;

    /**
     * Parameter order matches the ResultCard call, not the field declarations. Keep the
     * constructor, the locals in k and the call aligned when adding a value.
     */
    public ProviderEditorBlock(String providerName, q0.f_2 imageVector, String apiKey, DefaultServiceRefreshUiState viewModelState, PolicyOrigin providerSettings, RestoreStatus templateSettings, ProperNounSource option, DefaultServiceReadinessState provider, DefaultServiceClaimUiState viewModel, boolean enabled, Function1 onSelect, boolean keepExisting, Function1 onEdit, int changed, int changed1) {
        this.$providerName = providerName;
        this.$role = imageVector;
        this.$apiKey = apiKey;
        this.$viewModelState = viewModelState;
        this.$providerSettings = providerSettings;
        this.$templateSettings = templateSettings;
        this.$option = option;
        this.$provider = provider;
        this.$viewModel = viewModel;
        this.$enabled = enabled;
        this.$onSelect = onSelect;
        this.$keepExisting = keepExisting;
        this.$onEdit = onEdit;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // Only $$changed gets the extra low bit before e0. For example, a stored 4 becomes 5,
        // while $$changed1 is passed to e0 unaltered.
        int changed = R.d_2.e0(this.$$changed | 1);
        int changedRaw = this.$$changed1;

        String providerName = this.$providerName;
        q0.f_2 imageVector = this.$role;
        String apiKey = this.$apiKey;
        DefaultServiceRefreshUiState viewModelState = this.$viewModelState;
        PolicyOrigin providerSettings = this.$providerSettings;
        RestoreStatus templateSettings = this.$templateSettings;
        ProperNounSource option = this.$option;
        DefaultServiceReadinessState provider = this.$provider;
        DefaultServiceClaimUiState viewModel = this.$viewModel;
        boolean enabled = this.$enabled;
        Function1 onSelect = this.$onSelect;
        boolean keepExisting = this.$keepExisting;
        Function1 onEdit = this.$onEdit;
        int changed2 = R.d_2.e0(changedRaw);
        // The thirteen captured values are followed by the composer and the two ints derived
        // above. Any result from ResultCard is ignored.
        AppHelpersKt.ResultCard(providerName, imageVector, apiKey, viewModelState, providerSettings, templateSettings, option, provider, viewModel, enabled, onSelect, keepExisting, onEdit, composer, changed, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
