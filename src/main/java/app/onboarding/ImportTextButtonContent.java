/*
 * Stateless content lambda for a text button: invoke checks its scope, then either skips the group
 * or draws the fixed import label.
 */
package app.onboarding;

import O.e3_2;

import kotlin.jvm.functions.Function3;


import z.k0_2;

public final class ImportTextButtonContent implements Function3 {
    public static final ImportTextButtonContent INSTANCE = new ImportTextButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k0_2 scope = (k0_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        D3.l_2.f(scope, "$this$TextButton");
        // Skip the group when nothing changed and the composer allows skipping.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.S();
        } else {
            // Only the label and the composer vary; all other arguments are fixed constants passed
            // through to e3_2.b.
            e3_2.b("导入已有配置", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
