// Stand-in for kotlin.jvm.functions.Function0, under the name the app files use.
package app.ui2;

public interface ActionCallback<R> extends kotlin.jvm.functions.Function0<R> {
}
