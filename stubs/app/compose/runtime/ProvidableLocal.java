// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal under an invented name, made with its default factory (the policy is not needed here).
package app.compose.runtime;

import kotlin.jvm.functions.Function0;

public class ProvidableLocal extends R.R0_2 {
    public ProvidableLocal(Function0<?> defaultFactory, Object policy) {
        super(defaultFactory);
    }
}
