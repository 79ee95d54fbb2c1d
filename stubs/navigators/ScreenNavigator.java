// Stands in for androidx.navigation.compose.ComposeNavigator: the navigator of composable destinations, which the NavHost shows.
package navigators;

@navigation.NavigatorName("composable")
public class ScreenNavigator {
}
