// Stands in for androidx.navigation.NavGraphBuilder with compose's composable and dialog: registers each route's content and arguments, and builds the graph.
package app.nav;

import androidx.navigation.NamedNavArgument;

import java.util.List;

import navigation.NavDestination;

public class NavGraphBuilder {
    public final navigation.NavigatorRegistry provider;
    public final String startDestination;
    public final String route;
    private final O1.z_2 graph;

    public NavGraphBuilder(navigation.NavigatorRegistry provider, String startDestination, String route) {
        this.provider = provider;
        this.startDestination = startDestination;
        this.route = route;
        this.graph = new O1.z_2(startDestination, route);
    }

    private void add(String navigatorName, String destinationRoute, List arguments, Object content) {
        NavDestination destination = new NavDestination(navigatorName);
        destination.setRoute(destinationRoute);
        if (arguments != null) {
            for (Object argument : arguments) {
                NamedNavArgument named = (NamedNavArgument) argument;
                destination.addArgument(named.name, named.argument);
            }
        }
        destination.content = content;
        graph.addDestination(destination);
    }

    /** composable(route, arguments) { entry -> ... }: content is a composable lambda of (scope, entry, composer, changed). */
    public void composable(String destinationRoute, List arguments, Object content) {
        add("composable", destinationRoute, arguments, content);
    }

    /** dialog(route, arguments) { entry -> ... }: shown over the destination below it. */
    public void dialog(String destinationRoute, List arguments, Object content) {
        add("dialog", destinationRoute, arguments, content);
    }

    public O1.z_2 build() {
        return graph;
    }
}
