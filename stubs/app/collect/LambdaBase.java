// Stand-in for kotlin.jvm.internal.Lambda, under the name the app files use.
package app.collect;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
