package effects;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.keyboard.ui.NineGridHintLambda;
import app.quicknote2.VoiceNoteScreens;

/**
 * The locked area's window guard: while the app lock is on (enabled), the hosting activity's window
 * is marked secure through NineGridHintLambda's DisposableEffect (case 1), which counts the marks
 * per window and clears them on dispose.
 */
public final class AuthRequirementEffect {
    private AuthRequirementEffect() {
    }

    public static void apply(int changed, int defaults, R.p_2 composer, boolean enabled) {
        Activity activity = VoiceNoteScreens.findActivity((Context) composer.l(AndroidCompositionLocals_androidKt.b));
        Window window = activity != null ? activity.getWindow() : null;
        composer.Y(-1150452907);
        boolean keysChanged = composer.h(enabled) | composer.i(window);
        Object effect = composer.O();
        if (keysChanged || effect == R.l_2.a) {
            effect = new NineGridHintLambda(window, enabled);
            composer.i0(effect);
        }
        composer.q(false);
        R.d_2.d(window, enabled, effect, composer);
    }
}
