// Stands in for the default block of androidx.navigation.NavOptionsBuilder.popUpTo under its minified name (o the instance, l = invoke): leaves the PopUpToBuilder as it is.
package O1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class b_2 implements Function1<Object, Unit> {
    public static final b_2 o = new b_2();

    public Unit l(Object popUpToBuilder) {
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object popUpToBuilder) {
        return l(popUpToBuilder);
    }
}
