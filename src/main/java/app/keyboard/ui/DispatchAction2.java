/*
 * Deferred callback that, when run, hands onEvent a PunctuationPreferenceCheck built from the
 * captured actions and language.
 */
package app.keyboard.ui;

import app.ime.UiLanguage;
import base.VoidResult;
import callbacks.ActionCallback;
import kotlin.jvm.functions.Function1;

public final class DispatchAction2 implements C3.a_2 {
    public final SurfaceActions actions;
    public final Function1 onEvent;
    public final int variant;
    public final UiLanguage language;

    public DispatchAction2(Function1 function1, SurfaceActions surfaceActions, UiLanguage uiLanguage, int i) {
        this.variant = i;
        this.onEvent = function1;
        this.actions = surfaceActions;
        this.language = uiLanguage;
    }

    @Override
    public final Object b() {
        // The flag given to PunctuationPreferenceCheck is inverted from the variant: variant 0
        // passes 1 and any other variant passes 0. Either way the result is VoidResult.INSTANCE.
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(new PunctuationPreferenceCheck(this.actions, this.language, 1));
                return VoidResult.INSTANCE;
            default:
                this.onEvent.invoke(new PunctuationPreferenceCheck(this.actions, this.language, 0));
                return VoidResult.INSTANCE;
        }
    }
}
