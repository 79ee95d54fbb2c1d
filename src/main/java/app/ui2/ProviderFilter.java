/*
 * Serves as a one-argument function whose behavior depends on dispatch: 0 tests a ProviderId, and
 * any other value returns the captured settings.
 */
package app.ui2;

import app.settings.AppSettings;
import app.settings.ProviderId;

import kotlin.jvm.functions.Function1;

public final class ProviderFilter implements Function1 {
    public final int $dispatch;
    public final AppSettings $settings;

    public ProviderFilter(AppSettings appSettings, int dispatch) {
        this.$dispatch = dispatch;
        this.$settings = appSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$dispatch) {
            case 0: {
                ProviderId providerId = (ProviderId) obj;
                D3.l_2.f(providerId, "it");
                // A provider passes when L3.q_2.I0 is false for its entry in providerKeys, or when
                // it is CustomAsr or CustomLlm. Those two pass whatever their key holds.
                return !L3.q_2.I0(this.$settings.providerKeys.get(providerId)) || providerId == ProviderId.CustomAsr || providerId == ProviderId.CustomLlm;
            }
            default:
                D3.l_2.f((AppSettings) obj, "it");
                return this.$settings;
        }
    }
}
