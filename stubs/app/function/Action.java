// Stand-in for kotlin.jvm.functions.Function0 (a click action), under the name the app files use.
package app.function;

public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
