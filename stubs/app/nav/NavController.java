// Stands in for androidx.navigation.NavController under an invented name, with navigate's and popBackStack's default-argument forms.
package app.nav;

public abstract class NavController extends app.navigation.NavController {
    /** navigate$default(route, navOptions, navigatorExtras, mask) */
    public static void navigateWithDefaults(NavController controller, String route, NavOptionsBuilder options, int mask) {
        controller.navigate(route, options);
    }

    /** popBackStack$default(route, inclusive, saveState, mask) */
    public static boolean popBackStackTo(NavController controller, String route, boolean inclusive) {
        return controller.popBackStack(route, inclusive);
    }
}
