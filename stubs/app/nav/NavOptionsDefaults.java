// Stands in for the default block of androidx.navigation.NavOptionsBuilder.popUpTo (NavOptionsBuilder$popUpTo$1): leaves the PopUpToBuilder as it is.
package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NavOptionsDefaults implements Function1<Object, Unit> {
    public static final NavOptionsDefaults POP_UP_TO = new NavOptionsDefaults();

    @Override
    public Unit invoke(Object popUpToBuilder) {
        return Unit.INSTANCE;
    }
}
