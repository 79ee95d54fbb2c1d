// Stand-in for kotlin.jvm.internal.Lambda, under the name the app files use.
package app.collect;

import kotlin.jvm.internal.Lambda;

public abstract class ArityLambda<R> extends Lambda<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
