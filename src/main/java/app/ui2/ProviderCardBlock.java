/*
 * Captures the fifteen arguments of AppHelpersKt.ResultSection so it can be run again later
 * through k, which supplies only a composer and an integer. The constructor copies each argument
 * into a field. k reads them back, passes the two stored changed ints through R.d_2.e0 and
 * forwards everything in ResultSection's order, returning kotlin.Unit.INSTANCE.
 */
package app.ui2;

import app.settings.AppSettings;
import app.settings.DefaultServiceReadinessState;

import kotlin.jvm.functions.Function1;

public final class ProviderCardBlock implements C3.d_2 {
    public final DefaultServiceClaimUiState $role;
    public final AppSettings $settings;
    public final Function1 $onEdit;
    public final DefaultServiceReadinessState $providerId;
    public final boolean $enabled;
    public final ServiceProbeUiState $viewModel;
    public final Function1 $onChoice;
    public final boolean $expanded;
    public final boolean $showFooter;
    public final boolean $showHeader;
    public final int $$changed;
    public final Function1 $onDelete;
    public final boolean $currentKey;
    public final boolean $readOnly;
    public final int $$changed1;

    /**
     * Parameters arrive in the order ResultSection takes them, not in field declaration order. A
     * new value therefore has to be added at the same position here, in k's locals and in the
     * call.
     */
    public ProviderCardBlock(AppSettings appSettings, ServiceProbeUiState settingsViewModel, DefaultServiceReadinessState providerId, boolean enabled, boolean currentKey, Function1 onChoice, DefaultServiceClaimUiState role, boolean showHeader, boolean showFooter, Function1 onEdit, boolean expanded, boolean readOnly, Function1 onDelete, int changed, int changed1) {
        this.$settings = appSettings;
        this.$viewModel = settingsViewModel;
        this.$providerId = providerId;
        this.$enabled = enabled;
        this.$currentKey = currentKey;
        this.$onChoice = onChoice;
        this.$role = role;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$onEdit = onEdit;
        this.$expanded = expanded;
        this.$readOnly = readOnly;
        this.$onDelete = onDelete;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // The second argument is unboxed but its value is thrown away. The composer is the only
        // input from the caller that reaches ResultSection.
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // $$changed is ORed with 1 before e0, while $$changed1 reaches e0 exactly as stored. For
        // example, a stored 6 becomes 7 here, but a stored 6 in $$changed1 stays 6.
        int changed = R.d_2.e0(this.$$changed | 1);
        int changedRaw = this.$$changed1;

        AppSettings appSettings = this.$settings;
        ServiceProbeUiState settingsViewModel = this.$viewModel;
        DefaultServiceReadinessState providerId = this.$providerId;
        boolean enabled = this.$enabled;
        boolean currentKey = this.$currentKey;
        Function1 onChoice = this.$onChoice;
        DefaultServiceClaimUiState role = this.$role;
        boolean showHeader = this.$showHeader;
        boolean showFooter = this.$showFooter;
        Function1 onEdit = this.$onEdit;
        boolean expanded = this.$expanded;
        boolean readOnly = this.$readOnly;
        Function1 onDelete = this.$onDelete;
        int changed2 = R.d_2.e0(changedRaw);
        // The thirteen captured values come first, in constructor order, followed by the composer
        // and the two derived ints. ResultSection's outcome is not inspected, and Unit is returned
        // regardless.
        AppHelpersKt.ResultSection(appSettings, settingsViewModel, providerId, enabled, currentKey, onChoice, role, showHeader, showFooter, onEdit, expanded, readOnly, onDelete, composer, changed, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
