// Stands in for androidx.navigation.compose.NavHost: builds the graph once, then shows the content registered for the current entry's route (a dialog over the screen below it), each entry in its own group keyed by the entry's id with the entry as its LocalViewModelStoreOwner; a change of the back stack recomposes it; while more than one destination stands, system back pops the stack.
package androidx.navigation.compose;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StateObservation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavHostKt {
    private static final Set<O1.C_2> observed = Collections.newSetFromMap(new WeakHashMap<>());

    private NavHostKt() {
    }

    /** NavHost(navController, startDestination, route) { builder }; each destination's content gets the AnimatedContentScope s.g_2.a. */
    public static void NavHost(O1.C_2 navController, String startDestination, String route, Function1 builder, Composer composer) {
        if (navController.c == null) {
            navigation.NavigatorRegistry provider = navController instanceof navigation.NavigationController
                    ? ((navigation.NavigationController) navController).navigatorProvider : new navigation.NavigatorRegistry();
            app.nav.NavGraphBuilder graphBuilder = new app.nav.NavGraphBuilder(provider, startDestination, route);
            builder.invoke(graphBuilder);
            navController.setGraph(graphBuilder.build());
        }
        synchronized (observed) {
            if (observed.add(navController)) {
                navController.addOnBackStackChangedListener(() -> StateObservation.written(navController));
            }
        }
        StateObservation.read(navController);
        int destinations = 0;
        for (O1.l_2 entry : navController.getBackStack()) {
            if (!(entry.e instanceof O1.z_2)) {
                destinations++;
            }
        }
        BackHandlerKt.BackHandler(destinations > 1, navController::popBackStack, composer, 0, 0);
        for (O1.l_2 entry : visibleEntries(navController)) {
            // Each entry composes in its own group, and is the view model store owner of what its destination composes.
            composer.startMovableGroup(-1579360880, entry.id);
            composer.startProviders(new Object[] {L1.b_2.LocalViewModelStoreOwner.a(entry)});
            ((Function4) entry.e.content).invoke(s.g_2.a, entry, composer, 0);
            composer.endProviders();
            composer.endMovableGroup();
        }
    }

    /** The top screen entry, and the dialog entries above it. */
    public static List<O1.l_2> visibleEntries(O1.C_2 navController) {
        List<O1.l_2> backStack = navController.getBackStack();
        int start = backStack.size() - 1;
        while (start >= 0 && "dialog".equals(backStack.get(start).e.navigatorName)) {
            start--;
        }
        List<O1.l_2> visible = new ArrayList<>();
        for (int i = Math.max(start, 0); i < backStack.size(); i++) {
            O1.l_2 entry = backStack.get(i);
            if (!(entry.e instanceof O1.z_2) && entry.e.content != null) {
                visible.add(entry);
            }
        }
        return visible;
    }
}
