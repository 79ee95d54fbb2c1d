package app.lexicon.staging;

import app.asr.ProviderConfig;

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
                // an ActionLambda, run as the Function1 it is
                this.target.invoke(obj);
                return;
            case 1:
                ((ProviderConfig) this.target).invoke(obj);
                return;
            case 2:
                ((ValueCallback) this.target).invoke(obj);
                return;
            // Every variant other than 0, 1 and 2 takes its step as a plain Function1 (a DispatchLambda or a lambda).
            default:
                this.target.invoke(obj);
                return;
        }
    }
}
