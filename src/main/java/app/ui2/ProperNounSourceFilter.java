/*
 * Turns an AppSettings into a result chosen by index, always for the single ProviderId given at
 * construction. Index 0 passes the settings, "asr" and that ProviderId to
 * AsrSettingsUi.withProvider. Index 1 does the same with "llm". Any other index passes the
 * settings and the ProviderId to LanveVelSetupViewModel.withoutProvider. The result is returned as
 * is.
 */
package app.ui2;

import app.settings.AppSettings;
import app.settings.ProviderId;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProperNounSourceFilter implements Function1 {

    public final int index;
    public final ProviderId source;

    public ProperNounSourceFilter(LanveVelSetupViewModel viewModel, ProviderId source, int index) {
        this.index = index;
        this.source = source;
    }

    public ProperNounSourceFilter(ProviderId source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        AppSettings settings = (AppSettings) obj;
        // Indices 0, 1 and 2 check settings for null first, naming it or current in the error; any
        // higher index passes settings straight to withoutProvider.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(settings, "it");
                return AsrSettingsUi.withProvider(settings, "asr", source);
            case 1:
                Intrinsics.checkNotNullParameter(settings, "it");
                return AsrSettingsUi.withProvider(settings, "llm", source);
            case 2:
                Intrinsics.checkNotNullParameter(settings, "current");
                return LanveVelSetupViewModel.withoutProvider(settings, source);
            default:
                return LanveVelSetupViewModel.withoutProvider(settings, source);
        }
    }
}
