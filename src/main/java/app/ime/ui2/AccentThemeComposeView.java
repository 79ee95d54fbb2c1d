/*
 * Keyboard view on D0.a_2 that pairs its content with an accent chosen from the current
 * ThemeColor. The constructor rejects a null lifecycle owner or theme flow. On window attach the
 * view hands the IME lifecycle owner to its root view before the base class attaches. Each call of
 * a reads accentTheme, maps it to an AccentColors entry and passes that entry along with the
 * content built from ContentLambda kind 7.
 */
package app.ime.ui2;

import android.view.View;

import androidx.lifecycle.W_2;

import app.keyboard.ui.ContentLambda;
import app.keyboard.ui2.AccentColorLocals;
import app.keyboard.ui2.AccentColors;
import app.quicknote2.KeyboardUtils;
import app.settings.ThemeColor;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.lifecycle.ImeLifecycleOwner;

import Z.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class AccentThemeComposeView extends D0.a_2 {
    public boolean renderedPendingLetters;
    public final ImeLifecycleOwner lifecycleOwner;
    public final R3.e0_2 accentTheme;
    public final Z.a_2 stateHolder;

    public AccentThemeComposeView(VImeInputMethodService service, ImeLifecycleOwner keyboardAwareLifecycleOwner, R3.e0_2 stateFlow, Z.a_2 stateHolder) {
        super(service);
        Intrinsics.checkNotNullParameter(keyboardAwareLifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(stateFlow, "accentTheme");
        this.lifecycleOwner = keyboardAwareLifecycleOwner;
        this.accentTheme = stateFlow;
        this.stateHolder = stateHolder;
    }

    public final boolean getRenderedPendingLetters() {
        return this.renderedPendingLetters;
    }

    @Override
    public final void onAttachedToWindow() {
        // getRootView must be non-null or checkNotNull throws. The owner is attached three ways,
        // by W_2.l, by a view tag and through KeyboardUtils, all before super.onAttachedToWindow,
        // so they are in place when the base attach code runs.
        View rootView = getRootView();
        Intrinsics.checkNotNull(rootView);
        ImeLifecycleOwner lifecycleOwner = this.lifecycleOwner;
        W_2.l(rootView, lifecycleOwner);
        rootView.setTag(2131296445, lifecycleOwner);
        KeyboardUtils.setCompositionContext(rootView, lifecycleOwner);
        super.onAttachedToWindow();
    }

    public final void setRenderedPendingLetters(boolean z) {
        this.renderedPendingLetters = z;
    }

    @Override
    public final void a(int i, R.p_2 composer) {
        composer.Y(-566361300);
        // The ThemeColor in the state from R.d_2.y picks the accent: ordinal 0 keeps ACCENT_0,
        // ordinals 1 to 4 select ACCENT_1 to ACCENT_4, and any later ordinal throws F1.v_2, so a
        // new ThemeColor constant needs its own case here.
        R.Q0_2 themeState = R.d_2.y(this.accentTheme, composer, 0);
        R.R0_2 accentProvider = AccentColorLocals.localAccentColors;
        AccentColors accentVariant = AccentColors.ACCENT_0;
        switch (((ThemeColor) themeState.getValue()).ordinal()) {
            case 0:
                break;
            case 1:
                accentVariant = AccentColors.ACCENT_1;
                break;
            case 2:
                accentVariant = AccentColors.ACCENT_2;
                break;
            case 3:
                accentVariant = AccentColors.ACCENT_3;
                break;
            case 4:
                accentVariant = AccentColors.ACCENT_4;
                break;
            default:
                throw new F1.v_2(0);
        }
        R.d_2.a(accentProvider.a(accentVariant), f_2.b(-162437524, new ContentLambda(7, this), composer), composer, 56);
        composer.q(false);
    }
}
