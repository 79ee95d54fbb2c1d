// Stands in for androidx.navigation.NavOptionsBuilder: the receiver of navigate's block (single top, pop up to a route or id).
package app.nav;

import kotlin.jvm.functions.Function1;

public class NavOptionsBuilder {
    public boolean launchSingleTop;
    public boolean restoreState;
    public int popUpToId = -1;
    public String popUpToRoute;
    public boolean popUpToInclusive;
    public boolean popUpToSaveState;

    public void popUpTo(String route, Function1 popUpToBuilder) {
        O1.T_2 builder = new O1.T_2();
        popUpToBuilder.invoke(builder);
        popUpToRoute = route;
        popUpToId = -1;
        popUpToInclusive = builder.isInclusive();
        popUpToSaveState = builder.isSaveState();
    }

    public boolean singleTop() {
        return launchSingleTop;
    }

    public int popUpId() {
        return popUpToId;
    }

    public boolean popInclusive() {
        return popUpToInclusive;
    }
}
