// Stands in for androidx.appcompat.widget.ActionMenuView (appcompat): the action menu's view, with its
// item-click listener (C) and menu callback (x).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public m.o_2 C;
    public m.U0_2 x;

    public ActionMenuView(Context context) {
        super(context);
    }
}
