// Stands in for androidx.navigation.compose.DialogNavigator: the navigator of dialog destinations, which the NavHost shows over the screen below.
package navigators;

@navigation.NavigatorName("dialog")
public class PopupNavigator {
}
