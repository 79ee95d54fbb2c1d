package app.lexicon.staging;

import app.asr.ActionLambda;
import app.asr.ProviderConfig;
import app.quicknote2.DispatchLambda;

import callback.ValueCallback;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each value to target. variant fixes the type target is cast to, so a target of another
 * type throws ClassCastException on accept.
 */
public final class DispatchingConsumer implements Consumer {
    public final int variant;
    public final Function1 target;

    public DispatchingConsumer(int i, Function1 function1) {
        this.variant = i;
        this.target = function1;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                ((ActionLambda) this.target)
                        .invoke(obj);
                return;
            case 1:
                ((ProviderConfig) this.target).invoke(obj);
                return;
            case 2:
                ((ValueCallback) this.target).invoke(obj);
                return;
            // Every variant other than 0, 1 and 2 expects a DispatchLambda target.
            default:
                ((DispatchLambda) this.target)
                        .invoke(obj);
                return;
        }
    }
}
