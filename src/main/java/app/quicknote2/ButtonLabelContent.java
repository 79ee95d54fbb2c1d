/*
 * Lays out a button label: an optional symbol icon named by $caption, a spacer, then the $label
 * text. ActionButtonContent passes its title as $caption and its subtitle as $label, so the
 * subtitle is the text shown.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function3;

public final class ButtonLabelContent implements Function3 {
    public final String $caption;
    public final boolean $compact;
    public final String $label;

    public ButtonLabelContent(String caption, String label, boolean compact) {
        this.$caption = caption;
        this.$compact = compact;
        this.$label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        R.p_2 composer = (R.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        int compactSize = 16;
        // The body runs unless changed & 17 equals 16 and composer.E() is true; changed 16 may
        // skip it, while 17 or 0 always runs it.
        if ((changed & 17) != 16 || !composer.E()) {
            composer.Y(-919379366);
            String str = this.$caption;
            if (str != null) {
                d0.n_2 modifier = d0.n_2.a;
                // The icon is 16 when $compact is true and 20 otherwise; its color is field a of
                // the value composer.l reads for O.d0_2.a.
                VoiceNoteScreens.SymbolIcon(str, null, androidx.compose.foundation.layout.c_2.k(modifier, !this.$compact ? 20 : compactSize), ((k0.t_2) composer.l(O.d0_2.a)).a, composer, 48, 0);
                z.f_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 7));
            }
            composer.q(false);
            long fontSize = W2.A0_2.v(15);
            long lineHeight = W2.A0_2.v(21);
            Q0.k_2 weight = Q0.k_2.g;
            O.e3_2.b(this.$label, null, 0L, fontSize, null, weight, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130006);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
