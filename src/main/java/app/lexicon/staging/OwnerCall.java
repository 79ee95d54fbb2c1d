package app.lexicon.staging;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/**
 * Runs {@link #function} with {@link #owner} as its argument.
 */
public final class OwnerCall implements Callable {

    public final int kind;
    public final Function1 function;
    public final RimeSessionOwner owner;

    public OwnerCall(final Function1 function, final RimeSessionOwner owner, final int kind) {
        this.kind = kind;
        this.function = function;
        this.owner = owner;
    }

    public Object call() {
        switch (kind) {
            case 0:
                return function.invoke(owner);
            default:
                // kind 1: a TypingLambda, run as the Function1 it is
                return function.invoke(owner);
        }
    }
}
