// Stands in for androidx.navigation.NavController under an invented name (addRoute = navigate(route, builder)).
package nav;

import kotlin.jvm.functions.Function1;

public abstract class NavController extends app.nav.NavController {
    public void addRoute(String route, Function1 builder) {
        navigate(route, builder);
    }
}
