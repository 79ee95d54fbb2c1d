// Stand-in for kotlin.jvm.functions.Function0 (a click action), under the name the app files use; as one Function0 it
// is also C3.ActionCallback, the name the same values are handed on under.
package app.function;

public interface Action<R> extends kotlin.jvm.functions.Function0<R>, C3.ActionCallback<R> {
}
