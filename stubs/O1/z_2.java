// Stands in for androidx.navigation.NavGraph: the destinations of a host, found by route, and the one it starts at (i = startDestinationId).
package O1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import navigation.NavDestination;

public class z_2 extends NavDestination {
    public final List<NavDestination> nodes = new ArrayList<>();
    public String startDestinationRoute;
    public int i;

    public z_2(String startDestinationRoute, String route) {
        super("navigation");
        setRoute(route);
        this.startDestinationRoute = startDestinationRoute;
        this.i = ("android-app://androidx.navigation/" + startDestinationRoute).hashCode();
    }

    public void addDestination(NavDestination destination) {
        destination.parent = this;
        nodes.add(destination);
    }

    public NavDestination findNode(int id) {
        for (NavDestination node : nodes) {
            if (node.id == id) {
                return node;
            }
        }
        return null;
    }

    /** The destination whose pattern is the route, else the one the route matches with the most query parameters named. */
    public NavDestination findNode(String target) {
        for (NavDestination node : nodes) {
            if (target.equals(node.route)) {
                return node;
            }
        }
        NavDestination best = null;
        int bestScore = -1;
        for (NavDestination node : nodes) {
            Bundle args = node.matchRoute(target);
            if (args != null) {
                int score = node.queryScore(target);
                if (score > bestScore) {
                    best = node;
                    bestScore = score;
                }
            }
        }
        return best;
    }
}
