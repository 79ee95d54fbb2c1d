/*
 * Places a WizardFooter inside padding. Invoked with padding values, a composer and a flag int, it
 * wraps a new WizardFooter holding all nine stored values through Z.f_2.b and passes it to
 * ComposeHelpers.PaddedContainer. The fields mirror WizardFooter's positional constructor one to
 * one, so adding or reordering a callback needs the same change in both classes.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;

public final class WizardScaffold implements Function3 {
    public final boolean enableBack;
    public final boolean enableNext;
    public final C3.a_2 onBack;
    public final C3.a_2 onNext;
    public final C3.a_2 onCancel;
    public final C3.a_2 onFinish;
    public final C3.a_2 onSkip;
    public final C3.a_2 titleContent;
    public final C3.a_2 bodyContent;

    public WizardScaffold(boolean z, boolean z2, C3.a_2 actionCallback, C3.a_2 actionCallback2, C3.a_2 actionCallback3, C3.a_2 actionCallback4, C3.a_2 actionCallback5, C3.a_2 actionCallback6, C3.a_2 actionCallback7) {
        this.enableBack = z;
        this.enableNext = z2;
        this.onBack = actionCallback;
        this.onNext = actionCallback2;
        this.onCancel = actionCallback3;
        this.onFinish = actionCallback4;
        this.onSkip = actionCallback5;
        this.titleContent = actionCallback6;
        this.bodyContent = actionCallback7;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        z.b0_2 paddingValues = (z.b0_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        D3.l_2.f(paddingValues, "padding");
        // If neither the bit worth 2 nor the bit worth 4 is set, composer.g(paddingValues) fills
        // one in: 4 when it returns true, 2 when it returns false.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(paddingValues) ? 4 : 2;
        }
        // Mask 19 is compared against 18. Flags 18 give 18 & 19 = 18, which defers to
        // composer.E(); flags 20 give 20 & 19 = 16, which always builds the content.
        if ((intValue & 19) != 18 || !composer.E()) {
            C3.a_2 titleContent = this.titleContent;
            C3.a_2 bodyContent = this.bodyContent;
            boolean enableBack = this.enableBack;
            boolean enableNext = this.enableNext;
            C3.a_2 onBack = this.onBack;
            C3.a_2 onNext = this.onNext;
            C3.a_2 onCancel = this.onCancel;
            C3.a_2 onFinish = this.onFinish;
            C3.a_2 onSkip = this.onSkip;
            // Only the bits worth 2, 4 and 8 are forwarded, and 384 is ORed in at the call; flags
            // 20 give 4 | 384 = 388.
            int i2 = intValue & 14;
            // A fresh WizardFooter is created on every pass through this branch and handed, with
            // the fixed key 2082277539 and the composer, to Z.f_2.b.
            ComposeHelpers.PaddedContainer(paddingValues, null, Z.f_2.b(2082277539, new WizardFooter(enableBack, enableNext, onBack, onNext, onCancel, onFinish, onSkip, titleContent, bodyContent), composer), composer, i2 | 384);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
