/*
 * Adapts the service configuration section to a two-argument call k, forwarding the stored values
 * plus the composer to ComposeUtils.ServiceConfigSection. Both kind branches make the same call,
 * so kind does not change what is drawn.
 */
package app.ui2;

import app.ui2.ComposeUtils;
import kotlin.jvm.functions.Function1;
import app.settings.AppSettings;
import app.settings.ProviderId;

public final class ServiceScreenContent implements C3.d_2 {
    public final int kind;
    public final ProviderId model;
    public final RecognitionMode settings;
    public final AppSettings config;
    public final Function1 onChange;
    public final String key;
    public final Function1 onSelect;
    public final C3.a_2 onDismiss;
    public final C3.a_2 onConfirm;
    /**
     * The stored value is never changed; each call ORs in bit 0 and passes the result through
     * R.d_2.e0 before forwarding it.
     */
    public final int flags;

    public ServiceScreenContent(ProviderId model, RecognitionMode settings, AppSettings config, Function1 onChange, String key, Function1 onSelect, C3.a_2 onDismiss, C3.a_2 onConfirm, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.settings = settings;
        this.config = config;
        this.onChange = onChange;
        this.key = key;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    @Override
    public final Object k(Object param1, Object param2) {
        switch (kind) {
            case 0: {
                R.p_2 composer = (R.p_2) param1;
                ((Integer) param2).intValue();
                // Example: flags 0 becomes 1 and flags 6 becomes 7 before R.d_2.e0 is applied; a
                // value that already has bit 0 set stays the same.
                int updatedFlags = R.d_2.e0(this.flags | 1);
                ComposeUtils.ServiceConfigSection(model, settings, config, onChange, key, onSelect, onDismiss, onConfirm, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) param1;
                ((Integer) param2).intValue();
                int updatedFlags = R.d_2.e0(this.flags | 1);
                ComposeUtils.ServiceConfigSection(model, settings, config, onChange, key, onSelect, onDismiss, onConfirm, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
