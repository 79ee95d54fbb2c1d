/*
 * Builds footer content. When invoked with a composer and a flag int, it reuses or creates a
 * SectionClickDispatcher over the seven stored callbacks and passes it, with the two enable flags,
 * to AsrSettingsUi.buildMenuList. WizardScaffold creates a new instance from its own fields each
 * time its body runs.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class WizardFooter implements C3.d_2 {
    public final boolean enableBack;
    public final boolean enableNext;
    public final C3.a_2 onBack;
    public final C3.a_2 onNext;
    public final C3.a_2 onCancel;
    public final C3.a_2 onFinish;
    public final C3.a_2 onSkip;
    public final C3.a_2 titleContent;
    public final C3.a_2 bodyContent;

    public WizardFooter(boolean z, boolean z2, C3.a_2 actionCallback, C3.a_2 actionCallback2, C3.a_2 actionCallback3, C3.a_2 actionCallback4, C3.a_2 actionCallback5, C3.a_2 actionCallback6, C3.a_2 actionCallback7) {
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

    @Override
    public Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        // Content is produced unless the flags masked with 3 equal 2 and composer.E() is true.
        // Flags 0 or 3 always produce it, while flags 2 leave the choice to composer.E().
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            composer.Y(-121279808);
            // The click dispatcher is rebuilt only when one of the callbacks changed
            boolean commonMemoEqual = (((((composer.g(this.onBack) | composer.g(this.onNext)) | composer.g(this.onCancel)) | composer.g(this.onFinish)) | composer.g(this.onSkip)) | composer.g(this.titleContent)) | composer.g(this.bodyContent);
            // The non-short-circuit | above makes every composer.g call run on each pass, even
            // after one returns true. The two enable flags are not among those checks; they go
            // straight to buildMenuList.
            Object a2 = composer.O();
            // A new dispatcher is also built when the stored value is R.l_2.a, and the new object
            // is handed to composer.i0. Otherwise the object returned by composer.O() is cast to
            // Function1 and used as is.
            if (commonMemoEqual || a2 == R.l_2.a) {
                a2 = new SectionClickDispatcher(this.onBack, this.onNext, this.onCancel, this.onFinish, this.onSkip, this.titleContent, this.bodyContent);
                composer.i0(a2);
            }
            Function1 function1 = (Function1) a2;
            composer.q(false);
            AsrSettingsUi.buildMenuList(this.enableBack, this.enableNext, function1, composer, 0);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
