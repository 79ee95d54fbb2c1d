// Stand-in for kotlin.jvm.functions.Function0 (some classes implement it as execute(); each hands on to the other), under the name the app files use.
package app.collect;

public interface ActionCallback<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    default R invoke() {
        return execute();
    }

    default R execute() {
        return invoke();
    }
}
