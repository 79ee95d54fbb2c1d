package app.keyboard.ui2;

import app.ui2.ComposeUtils;

/**
 * VoiceOverlayKt's shared content holder: retryContent is the retry button's content (VoiceOverlayKt.retryIcon
 * puts it in its accent-tinted circle), a refresh icon in the accent colour, labelled "重试".
 */
public abstract class Segment {
    public static final Z.a_2 retryContent = new Z.a_2(1262070127, (C3.d_2) (composerArg, changed) -> {
        R.p_2 composer = (R.p_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            O.D0_2.a(ComposeUtils.getRefreshIcon(), "重试", androidx.compose.foundation.layout.a_2.i(d0.n_2.a, 6), KeyColors.primaryColor(composer), composer, 48, 0);
        }
        return kotlin.Unit.INSTANCE;
    }, false);
}
