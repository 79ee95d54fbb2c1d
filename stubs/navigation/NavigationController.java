// Stands in for androidx.navigation.NavHostController: the controller a NavHost shows, with its navigators.
package navigation;

import android.content.Context;

public class NavigationController extends O1.C_2 {
    public final NavigatorRegistry navigatorProvider = new NavigatorRegistry();

    public NavigationController(Context context) {
        super(context);
    }
}
