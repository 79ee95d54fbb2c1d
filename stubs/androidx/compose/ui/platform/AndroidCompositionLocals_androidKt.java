// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: LocalConfiguration (a), LocalContext (b), LocalView (f), defaulting to the running application's.
package androidx.compose.ui.platform;

import android.content.Context;

public final class AndroidCompositionLocals_androidKt {
    /** LocalContext */
    public static final R.R0_2 b = new R.R0_2(AndroidCompositionLocals_androidKt::application);
    /** LocalConfiguration */
    public static final R.R0_2 a = new R.R0_2(() -> application().getResources().getConfiguration());
    /** LocalView */
    public static final R.R0_2 f = new R.R0_2(() -> new android.view.View(application()));

    private AndroidCompositionLocals_androidKt() {
    }

    static Context application() {
        return android.app.ActivityThread.currentApplication();
    }

    public static R.R0_2 getLocalView() {
        return f;
    }

    public static R.R0_2 getLocalContext() {
        return b;
    }

    public static R.R0_2 getLocalConfiguration() {
        return a;
    }
}
