// Stands in for androidx.navigation.NavController under an invented name: what every controller of a NavHost does (O1.C_2 does the work).
package app.navigation;

import kotlin.jvm.functions.Function1;

public abstract class NavController {
    public abstract O1.z_2 getGraph();

    public abstract void setGraph(O1.z_2 graph);

    public abstract O1.l_2 getCurrentBackStackEntry();

    public abstract O1.l_2 getPreviousBackStackEntry();

    public abstract navigation.NavDestination getCurrentDestination();

    public abstract java.util.List<O1.l_2> getBackStack();

    public abstract void navigate(String route, app.nav.NavOptionsBuilder options);

    /** navigate(route) { builder }: the block fills a fresh NavOptionsBuilder (an O1.G_2, which every block may take). */
    public void navigate(String route, Function1 builder) {
        O1.G_2 options = new O1.G_2();
        builder.invoke(options);
        navigate(route, options);
    }

    public void navigate(String route) {
        navigate(route, (app.nav.NavOptionsBuilder) null);
    }

    public abstract boolean popBackStack();

    public abstract boolean popBackStack(String route, boolean inclusive);

    public abstract void addOnBackStackChangedListener(Runnable listener);

    public abstract void removeOnBackStackChangedListener(Runnable listener);
}
