// Stands in for kotlin.jvm.internal.Lambda; extends it.
package D3;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
