/*
 * Given a destination string, publishes a new MissingContext to the activity's launchState. It is
 * built from the stored start time, the destination, the intent's quicknote_id extra and a flag,
 * and the callback then returns Unit.
 */
package app.host;

import android.content.Intent;

import com.prirofen.android.MainActivity;

import kotlin.jvm.functions.Function1;

public final class NavigationCallback implements Function1 {
    public final Intent intent;
    public final MainActivity activity;
    public final long startTime;

    public NavigationCallback(Intent intent, MainActivity mainActivity, long j) {
        this.intent = intent;
        this.activity = mainActivity;
        this.startTime = j;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        int i = MainActivity.DEFAULT_FLAGS;
        D3.l_2.f(str, "destination");

        // Is 1 only for an intent with the MAIN action and the LAUNCHER category.
        int isStartup = (!D3.l_2.a(intent.getAction(), "android.intent.action.MAIN")
                || !intent.hasCategory("android.intent.category.LAUNCHER")) ? 0 : 1;
        int isQuickReply = (D3.l_2.a(intent.getStringExtra("nav_target"), "quicknote")
                && str.equals("settings")) ? 1 : 0;
        // The flag is true only when the destination is "settings" and the launch was a launcher
        // start or carried nav_target "quicknote"; for example, a launcher intent going to "home"
        // gives false.
        this.activity.launchState.setValue(new MissingContext(
                this.startTime,
                str,
                intent.getStringExtra("quicknote_id"),
                str.equals("settings") && (isStartup != 0 || isQuickReply != 0)
        ));
        return kotlin.Unit.INSTANCE;
    }
}
