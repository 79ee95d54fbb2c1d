/*
 * A shared singleton function that casts its argument to String, passes it to D3.l_2.f and always
 * answers false.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function1;

public final class AlwaysFalseFilter implements Function1 {
    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    @Override
    public final Object invoke(final Object o) {
        D3.l_2.f((String) o, "it");
        return Boolean.FALSE;
    }
}
