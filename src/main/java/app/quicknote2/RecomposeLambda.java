/*
 * Captures the arguments of one of two calls so k can repeat it with the composer it receives. The
 * list constructor sets variant 0, which calls H5.S; the Function1 constructor sets variant 1,
 * which calls W2.A0_2.i. source and decoration are cast back to the types that constructor
 * accepted. Both branches pass changed with bit 0 set through R.d_2.e0 and pass defaults
 * unchanged, and obj2 is not read.
 */
package app.quicknote2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RecomposeLambda implements C3.d_2 {
    public final int variant;
    public final String title;
    public final boolean enabled;
    public final Object source;
    public final String value;
    public final Object decoration;
    public final boolean active;
    public final int changed;
    public final int defaults;

    public RecomposeLambda(String title, boolean enabled, Function1 source, String value, q0.f_2 decoration, boolean active, int changed, int defaults) {
        this.variant = 1;
        this.title = title;
        this.enabled = enabled;
        this.source = source;
        this.value = value;
        this.decoration = decoration;
        this.active = active;
        this.changed = changed;
        this.defaults = defaults;
    }

    public RecomposeLambda(List source, d0.q_2 decoration, boolean enabled, boolean active, String title, String value, int changed, int defaults) {
        this.variant = 0;
        this.source = source;
        this.decoration = decoration;
        this.enabled = enabled;
        this.active = active;
        this.title = title;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                R.p_2 composer = (R.p_2) obj;
                // Example: changed = 6 becomes 6 | 1 = 7 before R.d_2.e0; a value that already has
                // bit 0 set stays the same.
                int updatedFlags = R.d_2.e0(this.changed | 1);
                String value = this.value;
                int defaults = this.defaults;
                H5.S((List) this.source, (d0.q_2) this.decoration, this.enabled, this.active, this.title, value, composer, updatedFlags, defaults);
                return kotlin.Unit.INSTANCE;
            }
            // Handles variant 1, the only other value either constructor sets, since variant is
            // final.
            default: {
                R.p_2 composer2 = (R.p_2) obj;
                int updatedFlags2 = R.d_2.e0(this.changed | 1);
                String title = this.title;
                q0.f_2 decoration = (q0.f_2) this.decoration;
                boolean active = this.active;
                int defaults = this.defaults;
                W2.A0_2.i(title, this.enabled, (Function1) this.source, this.value, decoration, active, composer2, updatedFlags2, defaults);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
