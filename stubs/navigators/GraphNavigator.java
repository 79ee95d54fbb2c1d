// Stands in for androidx.navigation.compose.ComposeNavGraphNavigator (NavGraphNavigator): the navigator of nested graphs.
package navigators;

@navigation.NavigatorName("navigation")
public class GraphNavigator {
    public final navigation.NavigatorRegistry registry;

    public GraphNavigator(navigation.NavigatorRegistry registry) {
        this.registry = registry;
    }
}
