// Stands in for androidx.navigation.NavBackStackEntry: one destination on the back stack with the arguments it was opened with.
package nav;

import android.content.Context;
import android.os.Bundle;

import navigation.NavDestination;

public class NavBackStackEntry {
    public final Context context;
    public final NavDestination destination;
    public final Bundle arguments;
    public final String id;

    public NavBackStackEntry(Context context, NavDestination destination, Bundle arguments, String id) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.id = id;
    }

    public NavDestination getDestination() {
        return destination;
    }

    /**
     * Hands back the stored bundle itself, where the navigation library returns a new copy of it.
     */
    public Bundle getArguments() {
        return arguments;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "NavBackStackEntry(" + id + ") " + destination;
    }
}
