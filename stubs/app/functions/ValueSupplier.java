// Stand-in for kotlin.jvm.functions.Function0, under the name the app files use.
package app.functions;

public interface ValueSupplier<R> extends kotlin.jvm.functions.Function0<R> {
}
