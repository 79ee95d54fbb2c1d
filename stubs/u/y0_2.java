// Stand-in for the R8 lambda class of rememberScrollState's initial value (id 0: a ScrollState at 0).
package u;

import kotlin.jvm.functions.Function0;

public final class y0_2 implements Function0<Object> {
    private final int initial;

    public y0_2(int initial) {
        this.initial = initial;
    }

    @Override
    public Object invoke() {
        return new D0_2(initial);
    }
}
