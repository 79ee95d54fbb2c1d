package d3;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * The secure-window effect the import screen starts (the backup's password and contents stay out of
 * screenshots and the recents preview): while it is composed, its activity's window holds
 * FLAG_SECURE through NineGridHintLambda's window case, counted per window. secure defaults to true.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(int changed, int defaults, R.p_2 composer, boolean secure) {
        if ((defaults & 1) != 0) {
            secure = true;
        }
        Activity activity = app.quicknote2.VoiceNoteScreens.findActivity((Context) composer.l(AndroidCompositionLocals_androidKt.b));
        Window window = activity != null ? activity.getWindow() : null;
        R.d_2.d(window, secure, new app.keyboard.ui.NineGridHintLambda(window, secure), composer);
    }
}
