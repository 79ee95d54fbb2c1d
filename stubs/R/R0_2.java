// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (compositionLocalOf / staticCompositionLocalOf): a value looked up through the providers above, else the default.
package R;

import kotlin.jvm.functions.Function0;

public class R0_2 extends y_2 implements runtime.DefaultProvidable, app.runtime.DefaultProvidable, runtime.ProvidableCompositionLocal,
        runtime.CompositionLocalKey {
    public R0_2(Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
