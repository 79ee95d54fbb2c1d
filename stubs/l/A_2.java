// Stands in for androidx.appcompat.view.menu.MenuWrapperICS under its minified name: the support menu
// (a) as the framework Menu a platform ActionMode.Callback is given, here the framework's own menu.
package l;

import android.content.Context;

public class A_2 extends com.android.internal.view.menu.MenuBuilder {
    public final l_2 a;

    public A_2(Context context, l_2 supportMenu) {
        super(context);
        this.a = supportMenu;
    }
}
