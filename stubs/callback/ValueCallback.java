// Stand-in for kotlin.jvm.functions.Function1, under the name the app files use.
package callback;

public interface ValueCallback<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
