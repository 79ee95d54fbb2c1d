// Stands in for androidx.navigation.NavOptionsBuilder under its minified name (a = popUpTo(route, block), b = launchSingleTop, d = popUpToId, f = popUpToInclusive, g = popUpToSaveState).
package O1;

import kotlin.jvm.functions.Function1;

public class G_2 extends app.nav.NavOptionsBuilder {
    public boolean b;
    public int d = -1;
    public boolean f;
    public boolean g;

    public void a(String route, Function1 popUpToBuilder) {
        popUpTo(route, popUpToBuilder);
    }

    @Override
    public boolean singleTop() {
        return b || launchSingleTop;
    }

    @Override
    public int popUpId() {
        return d != -1 ? d : popUpToId;
    }

    @Override
    public boolean popInclusive() {
        return f || popUpToInclusive;
    }
}
