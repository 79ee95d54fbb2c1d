// Stands in for androidx.navigation.NavController under its minified name: the back stack of route entries over the graph (c graph, g back stack, r host lifecycle state; g() current destination, h() graph, m = navigate(route, block), static n = navigate$default, p = popBackStack$default; a pop that leaves no destination gives false, as the library's does).
package O1;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import navigation.NavDestination;

public abstract class C_2 extends nav.NavController {
    public final Context context;
    /** The graph (setGraph). */
    public z_2 c;
    /** The back stack, the graph's entry first. */
    public final p3.k_2<l_2> g = new p3.k_2<>();
    /** The host's lifecycle state, handed to every entry. */
    public androidx.lifecycle.o_2 r = androidx.lifecycle.o_2.INITIALIZED;
    public final MutableStateFlow<List<l_2>> currentBackStack = StateFlowKt.MutableStateFlow(Collections.emptyList());
    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public C_2(Context context) {
        this.context = context;
    }

    /** currentDestination */
    public NavDestination g() {
        return getCurrentDestination();
    }

    /** graph */
    public z_2 h() {
        return getGraph();
    }

    /** navigate(route, builder) */
    public void m(String route, Function1 builder) {
        navigate(route, builder);
    }

    /** navigate$default(controller, route, navOptions, mask) */
    public static void n(C_2 controller, String route, app.nav.NavOptionsBuilder options, int mask) {
        controller.navigate(route, options);
    }

    /** popBackStack$default(controller, route, inclusive) */
    public static boolean p(C_2 controller, String route, boolean inclusive) {
        return controller.popBackStack(route, inclusive);
    }

    @Override
    public z_2 getGraph() {
        if (c == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return c;
    }

    @Override
    public void setGraph(z_2 graph) {
        for (l_2 entry : g) {
            entry.clear();
        }
        g.clear();
        c = graph;
        g.add(newEntry(graph, new Bundle()));
        navigate(graph.startDestinationRoute, (app.nav.NavOptionsBuilder) null);
    }

    private l_2 newEntry(NavDestination destination, Bundle arguments) {
        return new l_2(context, destination, arguments, r.real(), null, UUID.randomUUID().toString(), null);
    }

    @Override
    public List<l_2> getBackStack() {
        return Collections.unmodifiableList(new ArrayList<>(g));
    }

    @Override
    public l_2 getCurrentBackStackEntry() {
        return g.isEmpty() ? null : g.get(g.size() - 1);
    }

    @Override
    public l_2 getPreviousBackStackEntry() {
        for (int i = g.size() - 2; i >= 0; i--) {
            if (!(g.get(i).e instanceof z_2)) {
                return g.get(i);
            }
        }
        return null;
    }

    @Override
    public NavDestination getCurrentDestination() {
        l_2 entry = getCurrentBackStackEntry();
        return entry == null ? null : entry.e;
    }

    @Override
    public void navigate(String route, app.nav.NavOptionsBuilder options) {
        z_2 graph = getGraph();
        NavDestination destination = graph.findNode(route);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination that matches route " + route
                    + " cannot be found in the navigation graph " + graph);
        }
        Bundle arguments = route.equals(destination.route)
                ? destination.toArguments(Collections.emptyMap()) : destination.matchRoute(route);
        // Only popUpTo and its inclusive flag are read from the options. Save-state and
        // restore-state settings are ignored, whereas the library saves and restores the popped
        // entries' state when they are set.
        if (options != null) {
            if (options.popUpToRoute != null) {
                popInternal(options.popUpToRoute, -1, options.popInclusive());
            } else if (options.popUpId() != -1) {
                popInternal(null, options.popUpId(), options.popInclusive());
            }
        }
        l_2 top = getCurrentBackStackEntry();
        if (options != null && options.singleTop() && top != null && top.e == destination) {
            g.set(g.size() - 1,
                    new l_2(context, destination, arguments, r.real(), top.viewModelStoreProvider, top.id, null));
        } else {
            if (g.isEmpty()) {
                g.add(newEntry(graph, new Bundle()));
            }
            // Only the root graph's entry sits under the destinations. The library also pushes an
            // entry for each nested graph that encloses the destination.
            g.add(newEntry(destination, arguments));
        }
        changed();
    }

    private boolean popInternal(String route, int id, boolean inclusive) {
        int found = -1;
        for (int i = g.size() - 1; i >= 0; i--) {
            l_2 entry = g.get(i);
            if (route != null ? entry.e.d(route, entry.d()) : entry.e.id == id) {
                found = i;
                break;
            }
        }
        if (found < 0) {
            return false;
        }
        int keep = inclusive ? found : found + 1;
        if (keep >= g.size()) {
            return false;
        }
        while (g.size() > keep) {
            g.remove(g.size() - 1).clear();
        }
        if (g.size() == 1 && g.get(0).e instanceof z_2) {
            g.remove(0).clear();
        }
        return true;
    }

    @Override
    public boolean popBackStack() {
        l_2 top = getCurrentBackStackEntry();
        if (top == null || top.e instanceof z_2) {
            return false;
        }
        g.remove(g.size() - 1).clear();
        if (g.size() == 1 && g.get(0).e instanceof z_2) {
            g.remove(0).clear();
        }
        changed();
        return !g.isEmpty();
    }

    /** True when the pop leaves a destination to show: popping the last one empties the stack and gives false. */
    @Override
    public boolean popBackStack(String route, boolean inclusive) {
        boolean popped = popInternal(route, -1, inclusive);
        if (popped) {
            changed();
        }
        return popped && !g.isEmpty();
    }

    /** Hands the host's lifecycle state to every entry. */
    public void setHostLifecycleState(Lifecycle.State state) {
        r = androidx.lifecycle.o_2.of(state);
        // Every entry gets the host's state, so entries under the top one also reach it, such as
        // RESUMED. The library caps entries hidden under the top one at CREATED.
        for (l_2 entry : g) {
            entry.g = r;
            entry.f();
        }
    }

    @Override
    public void addOnBackStackChangedListener(Runnable listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnBackStackChangedListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void changed() {
        currentBackStack.setValue(getBackStack());
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
